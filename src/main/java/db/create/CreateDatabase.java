/*
 * Defines the one-table SQLite schema for stored student records, and opens and closes the
 * database handle that the delete and read classes query. Column names are instance constants, so
 * callers read them through an instance. STUDENT_TABLE and the open handle sqLiteDatabase are
 * static and shared by every instance. The inner helper creates the table when the database is
 * first created and rebuilds it when the version rises. Callers must call openWritable or
 * openReadable before touching sqLiteDatabase, and closeDatabase afterwards.
 */
package db.create;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

public class CreateDatabase
{
    private final String DATABASE_NAME = "student.db";
    /**
     * Raising this above 1 makes the helper call onUpgrade on the next open, which drops and
     * recreates the student table and loses every stored row.
     */
    private final int DATABASE_VERSION = 1;
    private Context mContext;

    public final String ID = "ID";
    public final String FIRST_TIME = "FIRST_TIME";

    public final String SCHOOL_ID = "SCHOOL_ID";
    public final String SCHOOL_NAME = "SCHOOL_NAME";

    public final String BRANCH_ID = "BRANCH_ID";
    public final String BRANCH_NAME = "BRANCH_NAME";

    public final String STUDENT_ID = "STUDENT_ID";
    public final String YEAR_ID = "YEAR_ID";

    public final String CLASS_NAME = "CLASS_NAME";
    public final String DIVISION_NAME = "DIVISION_NAME";
    public final String CLASS_ID = "CLASS_ID";
    public final String DIVISION_ID = "DIVISION_ID";

    public final String PASSWORD = "PASSWORD";
    public final String TOKEN_ID = "TOKEN_ID";
    public final String FCM_REGISTER = "FCM_REGISTER";
    public final String STUDENT_NAME = "STUDENT_NAME";
    public final String USER_NAME = "USER_NAME";

    public final String STATUS = "STATUS";

    public final String MOBILE_NO = "MOBILE_NO";
    public final String MOTHER_NAME = "MOTHER_NAME";
    public final String FATHER_NAME = "FATHER_NAME";
    public final String LAST_NAME = "LAST_NAME";
    public final String PRIMARY_ACCOUNT = "PRIMARY_ACCOUNT";
    public final String NOTIFICATION_COUNT = "NOTIFICATION_COUNT";

    /**
     * Each instance owns its own helper, and closeDatabase closes only this helper's connection.
     */
    private SQLiteDB sqLiteHelper;

    public static final String STUDENT_TABLE = "STUDENT_TABLE";
    /**
     * Static, so it holds whichever handle any instance opened most recently; every open call
     * replaces it, and closeDatabase does not reset it.
     */
    public static SQLiteDatabase sqLiteDatabase;


    /**
     * STUDENT_ID is UNIQUE, so SQLite rejects a second row with the same student ID. ID is an
     * AUTOINCREMENT key whose counter DeleteData.resetAutoincrement rewrites. PRIMARY_ACCOUNT and
     * STATUS are matched against 1 or 0 by GetData's queries.
     */
    private String CREATE_TABLE_STUDENT =
            " CREATE TABLE IF NOT EXISTS " + STUDENT_TABLE + " ( "
                    + ID + " INTEGER PRIMARY KEY AUTOINCREMENT, "
                    + STUDENT_NAME + " TEXT, "
                    + STUDENT_ID + " TEXT UNIQUE, "
                    + CLASS_ID + " TEXT, "
                    + CLASS_NAME + " TEXT, "
                    + DIVISION_ID + " TEXT, "
                    + DIVISION_NAME + " TEXT, "
                    + FATHER_NAME + " TEXT, "
                    + MOTHER_NAME + " TEXT, "
                    + LAST_NAME + " TEXT, "
                    + MOBILE_NO + " TEXT, "
                    + SCHOOL_ID + " TEXT, "
                    + SCHOOL_NAME + " TEXT, "
                    + BRANCH_ID + " TEXT, "
                    + BRANCH_NAME + " TEXT, "
                    + YEAR_ID + " TEXT, "
                    + USER_NAME + " TEXT, "
                    + PASSWORD + " TEXT, "
                    + FIRST_TIME + " INTEGER, "
                    + FCM_REGISTER + " INTEGER, "
                    + PRIMARY_ACCOUNT + " INTEGER, "
                    + NOTIFICATION_COUNT + " INTEGER, "
                    + STATUS + " INTEGER); ";


    public CreateDatabase(Context mContext)
    {
        this.mContext = mContext;
        // The helper does not open the file here; the database is created or opened only on the
        // first openWritable or openReadable call.
        sqLiteHelper = new SQLiteDB(this.mContext);
    }

    /**
     * If opening throws, the error is printed and thrown on, so the caller's own catch reports the
     * failure instead of using a stale handle. Returns this so calls can be chained.
     */
    public CreateDatabase openWritable()
    {
        try
        {
            sqLiteDatabase = sqLiteHelper.getWritableDatabase();
        }
        catch (Exception e)
        {
            e.printStackTrace();
            throw e;
        }
        return this;
    }

    /**
     * Same contract as openWritable, but asks the helper for a readable handle; GetData uses this
     * before each query.
     */
    public CreateDatabase openReadable()
    {
        try
        {
            sqLiteDatabase = sqLiteHelper.getReadableDatabase();
        }
        catch (Exception e)
        {
            e.printStackTrace();
            throw e;
        }
        return this;
    }

    /**
     * Closes this instance's helper and the handle it opened. Errors are only printed, so callers
     * can use this in finally blocks without it throwing.
     */
    public CreateDatabase closeDatabase()
    {
        try
        {
            sqLiteHelper.close();
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        return this;
    }

    /**
     * Non-static inner class, so it reads the outer instance's name, version and CREATE statement
     * directly.
     */
    class SQLiteDB extends SQLiteOpenHelper
    {
        public SQLiteDB(Context mContext)
        {
            super(mContext, DATABASE_NAME, null, DATABASE_VERSION);
        }

        @Override
        public void onCreate(SQLiteDatabase db)
        {
            try
            {
                // Runs when the database is first created. A failure is printed and not thrown on,
                // so the open call that triggered it still returns a handle.
                db.execSQL(CREATE_TABLE_STUDENT);
                Log.i("CREATE DATABASE : ", "USER_LOGIN OK");
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion)
        {
            try
            {
                // Drops rather than migrates: every stored student row is discarded and the empty
                // table is rebuilt through onCreate.
                db.execSQL("drop table if exists " + STUDENT_TABLE);
                onCreate(db);
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }
        }
    }

}
