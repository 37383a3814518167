/*
 * Copies every field of a StudentBean into a ContentValues row and inserts that row into
 * STUDENT_TABLE, returning whether the insert succeeded. The one method opens the database for
 * writing, builds the row, and inserts through the static CreateDatabase.sqLiteDatabase handle. It
 * closes the database in finally, so each call is self-contained.
 */
package db.insert;

import android.content.ContentValues;
import android.content.Context;
import android.util.Log;

import db.create.CreateDatabase;

import models.StudentBean;

public class InsertData {

    /**
     * Rebuilt on every studentData call, so no column from an earlier student carries into the
     * next insert.
     */
    private ContentValues contentValues;
    private CreateDatabase database;

    /*** Constructor  ***/
    public InsertData(Context mContext) {
        database = new CreateDatabase(mContext);
    }

    /*** it is used for save student data ***/
    public boolean studentData(StudentBean studentBean) {
        try {
            // Must run before the insert below, because the insert goes through the static handle
            // and not through this instance. The finally block closes the database on both success
            // and failure.
            database.openWritable();

            long insertValue;

            contentValues = new ContentValues();

            contentValues.put("STUDENT_ID", studentBean.getStudentId());
            contentValues.put("STUDENT_NAME", studentBean.getStudentName());
            contentValues.put("CLASS_ID", studentBean.getClassId());
            contentValues.put("CLASS_NAME", studentBean.getClassName());
            contentValues.put("DIVISION_ID", studentBean.getDivisionId());
            contentValues.put("DIVISION_NAME", studentBean.getDivisionName());
            contentValues.put("FATHER_NAME", studentBean.getFatherName());
            contentValues.put("MOTHER_NAME", studentBean.getMotherName());
            contentValues.put("LAST_NAME", studentBean.getLastName());
            contentValues.put("MOBILE_NO", studentBean.getMobileNo());
            contentValues.put("SCHOOL_ID", studentBean.getSchoolId());
            contentValues.put("SCHOOL_NAME", studentBean.getSchoolName());
            contentValues.put("BRANCH_ID", studentBean.getBranchId());
            contentValues.put("BRANCH_NAME", studentBean.getBranchName());
            contentValues.put("YEAR_ID", studentBean.getYearId());
            contentValues.put("USER_NAME", studentBean.getUserName());
            contentValues.put("PASSWORD", studentBean.getPassword());
            contentValues.put("FIRST_TIME", studentBean.getFirstTime());
            contentValues.put("FCM_REGISTER", studentBean.getFcmRegister());
            contentValues.put("STATUS", studentBean.getStatus());
            contentValues.put("PRIMARY_ACCOUNT", studentBean.getPrimaryAccount());
            contentValues.put("NOTIFICATION_COUNT", studentBean.getNotificationCount());

            // The null second argument is the nullColumnHack, which only matters for an empty row;
            // this row always has 22 keys.
            insertValue = CreateDatabase.sqLiteDatabase.insert("STUDENT_TABLE", null, contentValues);
            Log.e("", "studentData: "+insertValue );
            // insert returns -1 when the row could not be added.
            return insertValue != -1;
        } catch (Exception e) {
            // Any exception here, including one thrown by openWritable, ends in false. Finally
            // still closes the database before that value reaches the caller.
            e.printStackTrace();
            return false;
        } finally {
            database.closeDatabase();
        }
    }
}
