/*
 * Thin access layer over one private SharedPreferences file. The string constants are the keys,
 * and each get or save method reads or writes a single value by key, using apply so writes are not
 * waited on. getInstance returns a new wrapper on each call, but every wrapper uses the
 * application context and the same file name, so all of them see the same data. countService is a
 * static flag held only in memory and is never written to the file.
 */
package support;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The signed-in student and the app's counters, kept in SharedPreferences.
 */
public class SharedValues {

    /**
     * Single file holding every key; changing the name makes previously saved sign-in data
     * unreachable.
     */
    private static final String PREFERENCE_NAME = "PyramidTutorials";

    /**
     * Static, so it resets to false whenever the process starts, unlike the values in the file.
     */
    public static boolean countService;

    /**
     * Each constant's value is the preference key, so changing a value orphans any data saved
     * under the old key.
     */
    public static final String schoolId = "schoolId";
    public static final String branchId = "branchId";
    public static final String studentId = "studentId";
    public static final String yearId = "yearId";
    public static final String password = "password";
    public static final String studentName = "studentName";
    public static final String fatherName = "fatherName";
    public static final String motherName = "motherName";
    public static final String lastName = "lastName";
    public static final String mobileNumber = "mobileNumber";
    public static final String classId = "classId";
    public static final String divisionId = "divisionId";
    public static final String classname = "classname";
    public static final String divisionname = "divisionname";
    public static final String classDivision = "classDivision";
    public static final String schoolName = "schoolName";
    public static final String branchName = "branchName";
    public static final String serverDate = "serverDate";
    public static final String tokenId = "tokenId";
    public static final String firstTime = "firstTime";
    public static final String isFcmRegister = "isFcmRegister";
    public static final String callWebservice = "callWebservice";
    public static final String isDialogShow = "isDialogShow";
    public static final String NOTIFICATION_ID = "NOTIFICATION_ID";
    /**
     * Keys for per-module counts. Reading a key with a different type than it was saved with makes
     * SharedPreferences throw ClassCastException.
     */
    public static final String ABSEN = "ABSEN";
    public static final String DIARY = "DIARY";
    public static final String COMMENT = "COMMENT";
    public static final String fragAlertCount = "fragAlertCount";
    public static final String fragDiaryCount = "fragDiaryCount";
    public static final String EVENT = "EVENT";
    public static final String GALLERY = "GALLERY";
    public static final String DAYCARE = "DAYCARE";
    public static final String FEEDBACK = "FEEDBACK";
    public static final String SUBCOMMUNICATION = "SUBCOMMUNICATION";
    public static final String SubjectWiseAbsentee = "SubjectWiseAbsentee";

    private SharedPreferences sharedPreferences;

    private SharedValues(Context context) {
        // Using the application context avoids holding on to the activity that was passed in.
        sharedPreferences = context.getApplicationContext().getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE);
    }

    public static SharedValues getInstance(Context context) {
        return new SharedValues(context);
    }

    public String getData(String key) {
        // A missing password reads as "NO", and any other missing string reads as ""; for example,
        // getData(schoolId) on a fresh install returns "".
        return sharedPreferences.getString(key, password.equals(key) ? "NO" : "");
    }

    public void saveData(String key, String value) {
        // apply returns at once and writes in the background, while reads see the new value
        // immediately.
        sharedPreferences.edit().putString(key, value).apply();
    }

    public int getIntData(String key) {
        // A missing int key reads as 0, and a missing boolean key reads as false below.
        return sharedPreferences.getInt(key, 0);
    }

    public void saveIntData(String key, int value) {
        sharedPreferences.edit().putInt(key, value).apply();
    }

    public boolean getBooleanData(String key) {
        return sharedPreferences.getBoolean(key, false);
    }

    public void saveBooleanData(String key, boolean value) {
        sharedPreferences.edit().putBoolean(key, value).apply();
    }

    public void clearShared() {
        // Removes every key in the file, including the signed-in student. countService is
        // untouched because it is not stored there.
        sharedPreferences.edit().clear().apply();
    }
}
