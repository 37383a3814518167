/*
 * Reads the student table and turns its rows into booleans, counts, StudentBean lists or
 * PostStudentId lists. One lazily created GetData and one CreateDatabase are kept in static fields
 * and shared by every caller of getInstance. Every query method opens a readable handle, runs
 * rawQuery on the shared sqLiteDatabase, closes the cursor, and closes the database in finally.
 * Errors are printed and turned into the method's empty result (false, 0, an empty list or a blank
 * bean), so callers cannot tell a failure apart from no matching rows.
 */
package db.get;

import android.content.Context;
import android.database.Cursor;
import android.util.Log;

import db.create.CreateDatabase;

import java.util.ArrayList;
import java.util.List;

import models.PostStudentId;
import models.StudentBean;

public class GetData
{
    private static GetData getData;
    /**
     * Static and created once, so the Context passed to the first getInstance call is the one the
     * database keeps; contexts passed later are ignored.
     */
    private static CreateDatabase database;

    private GetData()
    {

    }

    /**
     * The private constructor makes this the only way to get an instance, so database is always
     * set before any query method runs.
     */
    public static GetData getInstance(Context mContext)
    {
        if (getData == null)
        {
            getData = new GetData();
        }
        if (database == null)
        {
            database = new CreateDatabase(mContext);
        }
        return getData;
    }

    public boolean getStudent(String studId)
    {
        try
        {
            database.openReadable();
            // The ID is bound as a query argument rather than concatenated. STUDENT_ID is UNIQUE,
            // so count is 0 or 1 here.
            Cursor cursor = database.sqLiteDatabase.rawQuery("SELECT * FROM " + database.STUDENT_TABLE +
                    " where " + database.STUDENT_ID + "=?", new String[]{studId});
            int count = cursor.getCount();
            // The cursor is closed before count is tested, so the early return does not leave it
            // open; finally still closes the database on that path.
            cursor.close();
            if (count > 0)
            {
                return true;
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        finally
        {
            database.closeDatabase();
        }
        return false;
    }

    public boolean getActiveStatus(String studId)
    {
        try
        {
            database.openReadable();
            // True only when the same row also has PRIMARY_ACCOUNT = 1 and STATUS = 1. For
            // example, a matching row with STATUS 0 gives count 0 and so false.
            Cursor cursor = database.sqLiteDatabase.rawQuery("SELECT * FROM " + database.STUDENT_TABLE +
                    " where " + database.STUDENT_ID + "=? and " + database.PRIMARY_ACCOUNT + "=1" + " and " + database.STATUS + "=1", new String[]{studId});
            int count = cursor.getCount();
            cursor.close();
            if (count > 0)
            {
                return true;
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        finally
        {
            database.closeDatabase();
        }
        return false;
    }

    public boolean getStudentCount()
    {
        int count;
        try
        {
            database.openReadable();
            Cursor cursor = database.sqLiteDatabase.rawQuery("SELECT * FROM " + database.STUDENT_TABLE, null);
            count = cursor.getCount();
            cursor.close();
            Log.e("", "getStudentCount: "+ count);
            // Threshold is two rows: one stored student gives false, two or more give true.
            if (count >= 2)
            {
                return true;
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        finally
        {
            database.closeDatabase();
        }
        return false;
    }

    public int getLimitCount()
    {
        int count;
        try
        {
            database.openReadable();
            Cursor cursor = database.sqLiteDatabase.rawQuery("SELECT * FROM " + database.STUDENT_TABLE, null);
            count = cursor.getCount();
            cursor.close();
            Log.e("", "getStudentCount: "+ count);
            // Returns the plain row count; an empty table and a failed query both give 0.
            if (count > 0)
            {
                return count;
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        finally
        {
            database.closeDatabase();
        }
        return 0;
    }

    public boolean getTableCount()
    {
        int count;
        try
        {
            database.openReadable();
            Cursor cursor = database.sqLiteDatabase.rawQuery("SELECT * FROM " + database.STUDENT_TABLE, null);
            count = cursor.getCount();
            cursor.close();
            Log.e("", "getStudentCount: "+ count);
            if (count > 0)
            {
                // True when the table holds any row at all, that is, when at least one student has
                // been saved.
                return true;
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        finally
        {
            database.closeDatabase();
        }
        return false;
    }

    public List<StudentBean> getStudentData()
    {
        // Rows are added one by one, so an exception partway through returns the rows read so far.
        // An empty table gives an empty list, never null.
        List<StudentBean> studentBeanArrayList = new ArrayList<>();

        try
        {
            database.openReadable();
            Cursor cursor = database.sqLiteDatabase.rawQuery("SELECT * FROM " + database.STUDENT_TABLE,
                    null);

            int count = cursor.getCount();
            Log.e("", "getStudentCount: "+ count);
            if (count > 0)
            {
                // moveToFirst runs only after count > 0, so the do-while body never reads from an
                // empty cursor.
                cursor.moveToFirst();
                do
                {
                    StudentBean studentBean = new StudentBean();
                    // Each column is found by the name constants in CreateDatabase, so the schema
                    // and these lookups change together. INTEGER columns are read with getInt and
                    // TEXT columns with getString.
                    studentBean.setStudentId(cursor.getString(cursor.getColumnIndex(database.STUDENT_ID)));
                    studentBean.setStudentName(cursor.getString(cursor.getColumnIndex(database.STUDENT_NAME)));

                    studentBean.setClassId(cursor.getString(cursor.getColumnIndex(database.CLASS_ID)));
                    studentBean.setClassName(cursor.getString(cursor.getColumnIndex(database.CLASS_NAME)));
                    studentBean.setDivisionId(cursor.getString(cursor.getColumnIndex(database.DIVISION_ID)));
                    studentBean.setDivisionName(cursor.getString(cursor.getColumnIndex(database.DIVISION_NAME)));

                    studentBean.setFatherName(cursor.getString(cursor.getColumnIndex(database.FATHER_NAME)));
                    studentBean.setMotherName(cursor.getString(cursor.getColumnIndex(database.MOTHER_NAME)));
                    studentBean.setLastName(cursor.getString(cursor.getColumnIndex(database.LAST_NAME)));

                    studentBean.setMobileNo(cursor.getString(cursor.getColumnIndex(database.MOBILE_NO)));

                    studentBean.setSchoolId(cursor.getString(cursor.getColumnIndex(database.SCHOOL_ID)));
                    studentBean.setSchoolName(cursor.getString(cursor.getColumnIndex(database.SCHOOL_NAME)));
                    studentBean.setBranchId(cursor.getString(cursor.getColumnIndex(database.BRANCH_ID)));
                    studentBean.setBranchName(cursor.getString(cursor.getColumnIndex(database.BRANCH_NAME)));

                    studentBean.setYearId(cursor.getString(cursor.getColumnIndex(database.YEAR_ID)));

                    studentBean.setUserName(cursor.getString(cursor.getColumnIndex(database.USER_NAME)));
                    studentBean.setPassword(cursor.getString(cursor.getColumnIndex(database.PASSWORD)));
                    studentBean.setFirstTime(cursor.getInt(cursor.getColumnIndex(database.FIRST_TIME)));
                    studentBean.setFcmRegister(cursor.getInt(cursor.getColumnIndex(database.FCM_REGISTER)));

                    studentBean.setPrimaryAccount(cursor.getInt(cursor.getColumnIndex(database.PRIMARY_ACCOUNT)));

                    studentBean.setStatus(cursor.getInt(cursor.getColumnIndex(database.STATUS)));

                    studentBean.setNotificationCount(cursor.getInt(cursor.getColumnIndex(database.NOTIFICATION_COUNT)));

                    studentBeanArrayList.add(studentBean);
                }
                while (cursor.moveToNext());
            }
            cursor.close();

        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        finally
        {
            database.closeDatabase();
        }
        return studentBeanArrayList;
    }

    public StudentBean getPrimaryStudentData()
    {
        // Created before the query. When no row has PRIMARY_ACCOUNT = 1, or the query fails, the
        // caller still gets a bean on which no setter has run, instead of null.
        StudentBean studentBean = new StudentBean();
        try
        {
            database.openReadable();
            // There is no ORDER BY, so if several rows have PRIMARY_ACCOUNT = 1, this query does
            // not fix which one moveToFirst lands on.
            Cursor cursor = database.sqLiteDatabase.rawQuery("SELECT * FROM " + database.STUDENT_TABLE +
                    " where " + database.PRIMARY_ACCOUNT + "=1", null);

            int count = cursor.getCount();
            Log.e("", "getStudentCount: "+ count);
            if (count > 0)
            {
                cursor.moveToFirst();

                studentBean.setStudentId(cursor.getString(cursor.getColumnIndex(database.STUDENT_ID)));
                studentBean.setStudentName(cursor.getString(cursor.getColumnIndex(database.STUDENT_NAME)));

                studentBean.setClassId(cursor.getString(cursor.getColumnIndex(database.CLASS_ID)));
                studentBean.setClassName(cursor.getString(cursor.getColumnIndex(database.CLASS_NAME)));
                studentBean.setDivisionId(cursor.getString(cursor.getColumnIndex(database.DIVISION_ID)));
                studentBean.setDivisionName(cursor.getString(cursor.getColumnIndex(database.DIVISION_NAME)));

                studentBean.setFatherName(cursor.getString(cursor.getColumnIndex(database.FATHER_NAME)));
                studentBean.setMotherName(cursor.getString(cursor.getColumnIndex(database.MOTHER_NAME)));
                studentBean.setLastName(cursor.getString(cursor.getColumnIndex(database.LAST_NAME)));

                studentBean.setMobileNo(cursor.getString(cursor.getColumnIndex(database.MOBILE_NO)));

                studentBean.setSchoolId(cursor.getString(cursor.getColumnIndex(database.SCHOOL_ID)));
                studentBean.setSchoolName(cursor.getString(cursor.getColumnIndex(database.SCHOOL_NAME)));
                studentBean.setBranchId(cursor.getString(cursor.getColumnIndex(database.BRANCH_ID)));
                studentBean.setBranchName(cursor.getString(cursor.getColumnIndex(database.BRANCH_NAME)));

                studentBean.setYearId(cursor.getString(cursor.getColumnIndex(database.YEAR_ID)));

                studentBean.setUserName(cursor.getString(cursor.getColumnIndex(database.USER_NAME)));
                studentBean.setPassword(cursor.getString(cursor.getColumnIndex(database.PASSWORD)));
                studentBean.setFirstTime(cursor.getInt(cursor.getColumnIndex(database.FIRST_TIME)));
                studentBean.setFcmRegister(cursor.getInt(cursor.getColumnIndex(database.FCM_REGISTER)));

                studentBean.setPrimaryAccount(cursor.getInt(cursor.getColumnIndex(database.PRIMARY_ACCOUNT)));

                studentBean.setStatus(cursor.getInt(cursor.getColumnIndex(database.STATUS)));

                studentBean.setNotificationCount(cursor.getInt(cursor.getColumnIndex(database.NOTIFICATION_COUNT)));


            }
            cursor.close();

        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        finally
        {
            database.closeDatabase();
        }
        return studentBean;
    }

    public int getNotificationCount()
    {
        // Starts at 0, so an empty result or an error returns 0.
        int count = 0 ;
        try
        {
            database.openReadable();
            Cursor cursor = database.sqLiteDatabase.rawQuery("SELECT * FROM " + database.STUDENT_TABLE +
                    " where " + database.STATUS + "=0", null);

            if (cursor.getCount() > 0)
            {
                cursor.moveToFirst();
                do
                {
                    // Sums NOTIFICATION_COUNT over rows with STATUS 0. For example, two such rows
                    // holding 2 and 3 give 5.
                    count = count + cursor.getInt(cursor.getColumnIndex(database.NOTIFICATION_COUNT));
                }
                while (cursor.moveToNext());
            }
            cursor.close();

        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        finally
        {
            database.closeDatabase();
        }
        return count;
    }
    public List<PostStudentId> getStudentIds(int what)
    {
        // Only STUDENT_ID, SCHOOL_ID, BRANCH_ID and YEAR_ID are copied into each PostStudentId;
        // the other columns are not read.
        List<PostStudentId> postStudentIdList = new ArrayList<>();

        try
        {
            database.openReadable();
            // Declared before the branches, so the single count check and mapping loop below serve
            // both queries.
            Cursor cursor = null;
            // what == 1: all students, otherwise only those with STATUS 0
            if (what == 1)
            {
                cursor = database.sqLiteDatabase.rawQuery("SELECT * FROM " + database.STUDENT_TABLE,
                        null);
            }
            else
            {
                cursor = database.sqLiteDatabase.rawQuery("SELECT * FROM " + database.STUDENT_TABLE +
                        " where " + database.STATUS + "=0", null);
            }


            int count = cursor.getCount();
            Log.e("", "getStudentCount: "+ count);
            if (count > 0)
            {
                cursor.moveToFirst();
                do
                {
                    PostStudentId postStudentId = new PostStudentId();

                    postStudentId.setStudentId(cursor.getString(cursor.getColumnIndex(database.STUDENT_ID)));

                    postStudentId.setSchoolId(cursor.getString(cursor.getColumnIndex(database.SCHOOL_ID)));
                    postStudentId.setBranchId(cursor.getString(cursor.getColumnIndex(database.BRANCH_ID)));
                    postStudentId.setYearId(cursor.getString(cursor.getColumnIndex(database.YEAR_ID)));

                    postStudentIdList.add(postStudentId);
                }
                while (cursor.moveToNext());
            }
            // Reached only when no exception was thrown; the database itself is closed in finally
            // on every path.
            cursor.close();

        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        finally
        {
            database.closeDatabase();
        }
        return postStudentIdList;
    }

}
