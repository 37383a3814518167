/*
 * Changes columns of existing STUDENT_TABLE rows, either for one student matched by STUDENT_ID or
 * for every row at once. Each method follows the same steps: open the database for writing, fill
 * the shared values field, call update through the static CreateDatabase.sqLiteDatabase handle,
 * log the number of rows changed, and close the database in finally. No method returns a result,
 * so a caller cannot tell whether any row matched. Exceptions are printed and swallowed.
 */
package db.update;

import android.content.ContentValues;
import android.content.Context;
import android.util.Log;

import db.create.CreateDatabase;

public class UpdateData
{
    /**
     * Replaced with a fresh ContentValues at the start of every method, so only the columns set by
     * that call are written.
     */
    private ContentValues values;
    private CreateDatabase database;

    public UpdateData(Context context)
    {
        database = new CreateDatabase(context);
    }

    public void updateFcmRegister(String studentId,int fcmRegister)
    {
        try {
            database.openWritable();

            int updatedValue;

            values = new ContentValues();

            values.put("FCM_REGISTER", fcmRegister);

            // The id is bound to the ? placeholder rather than joined into the clause. update
            // returns how many rows matched, which is 0 for an unknown id.
            updatedValue= CreateDatabase.sqLiteDatabase.update("STUDENT_TABLE", values, "STUDENT_ID" + "=?", new String[]{studentId});

            Log.e("", "updateFcmRegister: "+updatedValue );
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            database.closeDatabase();
        }
    }

    /**
     * Writes all five name and contact columns together, so a null argument writes NULL into its
     * column rather than leaving the old value.
     */
    public void updateStudentData(String studentId,String fatherName,String motherName,String lastName,
                                  String mobileNo,String studentName)
    {
        try {
            database.openWritable();

            int updatedValue;

            values = new ContentValues();

            values.put("FATHER_NAME", fatherName);
            values.put("MOTHER_NAME", motherName);
            values.put("LAST_NAME", lastName);
            values.put("MOBILE_NO", mobileNo);
            values.put("STUDENT_NAME", studentName);
            updatedValue = CreateDatabase.sqLiteDatabase.update("STUDENT_TABLE", values, "STUDENT_ID" + "=?", new String[]{studentId});

            Log.e("", "updateFcmRegister: " + updatedValue);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            database.closeDatabase();
        }
    }

    public void updateCount()
    {
        try {
            database.openWritable();
            int updatedValue;

            values = new ContentValues();

            values.put("NOTIFICATION_COUNT", 0);

            // A null where clause applies the update to every row in the table, so every student's
            // count becomes 0, not just one account's.
            updatedValue = CreateDatabase.sqLiteDatabase.update("STUDENT_TABLE", values, null, null);

            Log.e("", "updateFcmRegister: " + updatedValue);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            database.closeDatabase();
        }
    }
    /**
     * Sets STATUS to 0 on every row. If this runs first and updateActiveStatus then runs with an
     * id, only that student's rows end at 1 and all others stay at 0.
     */
    public void updateInActiveStatus()
    {
        try {
            database.openWritable();
            int updatedValue;

            values = new ContentValues();

            values.put("STATUS", 0);

            updatedValue = CreateDatabase.sqLiteDatabase.update("STUDENT_TABLE", values, null, null);

            Log.e("", "updateFcmRegister: " + updatedValue);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            database.closeDatabase();
        }
    }

    public void updateActiveStatus(String studentId)
    {
        try {
            database.openWritable();

            int updatedValue;

            values = new ContentValues();

            values.put("STATUS", 1);

            updatedValue = CreateDatabase.sqLiteDatabase.update("STUDENT_TABLE", values, "STUDENT_ID" + "=?", new String[]{studentId});

            Log.e("", "updateFcmRegister: " + updatedValue);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            database.closeDatabase();
        }
    }

    public void updateNotificationCount(String studentId, int count) {
        try {
            database.openWritable();

            int updatedValue;

            values = new ContentValues();

            values.put("NOTIFICATION_COUNT", count);

            updatedValue = CreateDatabase.sqLiteDatabase.update("STUDENT_TABLE", values, "STUDENT_ID" + "=?", new String[]{studentId});

            Log.e("", "updateNotificationCount: " + updatedValue);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            database.closeDatabase();
        }
    }
}
