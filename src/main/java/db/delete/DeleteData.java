/*
 * Deletes student rows, either one row by student ID or every row of a named table, and can reset
 * a table's autoincrement counter. Each method opens a writable handle, runs one statement and
 * closes the handle in finally. Each method returns false only when an exception is thrown.
 */
package db.delete;

import android.content.Context;

import db.create.CreateDatabase;

public class DeleteData
{
    private CreateDatabase database;

    public DeleteData(Context mContext)
    {
        database = new CreateDatabase(mContext);
    }

    //Delete student record by student ID
    public boolean deleteStudent(String studentId)
    {
        try
        {
            database.openWritable();
            // Returns true even when no row matched, because the number of deleted rows is not
            // checked.
            database.sqLiteDatabase.delete(CreateDatabase.STUDENT_TABLE, database.STUDENT_ID + "=?", new String[]{studentId});
        }
        catch (Exception e)
        {
            e.printStackTrace();
            return false;
        }
        finally
        {
            database.closeDatabase();
        }
        return true;
    }

    //Delete all records by table name
    public boolean allRecords(String tablename)
    {
        try
        {
            database.openWritable();
            // Passing null as the where clause deletes every row but keeps the table itself.
            database.sqLiteDatabase.delete(tablename, null, null);
        }
        catch (Exception e)
        {
            e.printStackTrace();
            return false;
        } finally
        {
            database.closeDatabase();
        }
        return true;
    }

    public boolean resetAutoincrement(String tablename) {
        try {

            database.openWritable();
            // SQLITE_SEQUENCE keeps the last ID handed out for each AUTOINCREMENT table. After
            // allRecords empties STUDENT_TABLE, setting it to 0 makes the next inserted row get ID
            // 1 again.
            database.sqLiteDatabase.execSQL("UPDATE SQLITE_SEQUENCE SET SEQ=0 WHERE NAME=?", new Object[]{tablename});
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        } finally {
            database.closeDatabase();
        }
        return true;
    }
}
