/*
 * A JUnit rule plus static helpers shared by the app tests. before() clears GetData's static
 * database field by reflection. It then starts SchoolService from the seed file with port 0 and
 * points CommunicationManager.finalUrl at the port the service reports; after() stops the service.
 * The static helpers let tests sign a seeded student in without the login screen, count log lines,
 * and pump the main looper until asynchronous results have arrived.
 */
package com.sydabex.sanskar.pyramidtutorials;

import android.content.Context;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.rules.ExternalResource;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import java.io.FileReader;
import java.io.IOException;
import java.io.Reader;
import java.lang.reflect.Field;
import java.util.concurrent.Callable;

import db.get.GetData;
import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;
import stubs.SchoolService;
import support.RetrofitBuilder;
import support.SharedValues;

/**
 * Starts the stand-in school service for a test, points the app at it and signs seeded students in.
 */
public class SchoolServiceRule extends ExternalResource {
    /**
     * A path relative to the working directory. The service and signIn both read this file, so the
     * session values match the records being served.
     */
    private static final String SEED = "stubs/school-service/seed.json";

    public SchoolService service;

    @Override
    protected void before() throws Throwable {
        // Setting a static field by reflection passes null as the instance. Clearing it means each
        // test starts without whatever object an earlier test left there.
        Field database = GetData.class.getDeclaredField("database");
        database.setAccessible(true);
        database.set(null, null);
        service = SchoolService.start(0, SEED);
        // Activities are built only after before() has run, so their requests use this address.
        // settle also looks up the Retrofit instance by this URL.
        CommunicationManager.finalUrl = "http://127.0.0.1:" + service.port() + "/api/";
    }

    @Override
    protected void after() {
        service.stop();
    }

    /** Writes the session keys SplashScreen_Activity stores after the seeded student with this id signs in. */
    public static SharedValues signIn(String studentId) throws IOException {
        // If the same id appears more than once, the last matching student wins. An unknown id
        // leaves st null, and the getAsJsonObject call below then throws NullPointerException.
        JsonObject st = null;
        try (Reader in = new FileReader(SEED)) {
            for (JsonElement e : new JsonParser().parse(in).getAsJsonObject().getAsJsonArray("students")) {
                if (text(e.getAsJsonObject(), "studentid").equals(studentId)) {
                    st = e.getAsJsonObject();
                }
            }
        }
        JsonObject p = st.getAsJsonObject("profile");
        Context context = RuntimeEnvironment.getApplication();
        SharedValues sharedValues = SharedValues.getInstance(context);
        sharedValues.saveBooleanData(SharedValues.firstTime, false);
        sharedValues.saveData(SharedValues.schoolId, context.getString(R.string.str_school_id));
        sharedValues.saveData(SharedValues.schoolName, context.getString(R.string.str_school_name));
        sharedValues.saveData(SharedValues.branchId, context.getString(R.string.str_branch_id));
        sharedValues.saveData(SharedValues.branchName, context.getString(R.string.str_branchName));
        sharedValues.saveData(SharedValues.studentId, studentId);
        sharedValues.saveData(SharedValues.yearId, text(st, "yearid"));
        // Class and division are joined with a space, and studentName joins first and last name.
        // fatherName is taken from the profile's middlename.
        sharedValues.saveData(SharedValues.classDivision, text(st, "classname") + " " + text(st, "divisionname"));
        sharedValues.saveData(SharedValues.classId, text(st, "classid"));
        sharedValues.saveData(SharedValues.divisionId, text(st, "divisionid"));
        sharedValues.saveData(SharedValues.classname, text(st, "classname"));
        sharedValues.saveData(SharedValues.divisionname, text(st, "divisionname"));
        sharedValues.saveData(SharedValues.studentName, text(p, "firstname") + " " + text(p, "lastname"));
        sharedValues.saveData(SharedValues.fatherName, text(p, "middlename"));
        sharedValues.saveData(SharedValues.motherName, text(p, "mothername"));
        sharedValues.saveData(SharedValues.mobileNumber, text(p, "primarymobile"));
        sharedValues.saveData(SharedValues.password, text(st, "password"));
        return sharedValues;
    }

    private static String text(JsonObject o, String key) {
        // A missing key makes get return null and this call throw NullPointerException, so every
        // key signIn reads must exist in the seed.
        return o.get(key).getAsString();
    }

    /** How many times the app has logged this message. */
    public static int logged(String message) {
        int times = 0;
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            // Counts exact, case-sensitive matches of the message over every recorded log item,
            // whatever its tag or level.
            times += message.equals(item.msg) ? 1 : 0;
        }
        return times;
    }

    /** Runs the main looper until every request sent so far is answered and its callback has run. */
    public static void settle() throws Exception {
        // Reaches OkHttp's dispatcher through the Retrofit instance for the current URL. Waiting
        // for zero running and zero queued calls, followed by one idle of the main looper, runs
        // the callbacks those responses posted.
        Dispatcher dispatcher = ((OkHttpClient) RetrofitBuilder.getInstance().getRetrofit(CommunicationManager.finalUrl)
                .callFactory()).dispatcher();
        waitFor(() -> dispatcher.runningCallsCount() == 0 && dispatcher.queuedCallsCount() == 0);
        ShadowLooper.idleMainLooper();
    }

    /** Runs the main looper until the condition holds, as the app's network callbacks arrive. */
    public static void waitFor(Callable<Boolean> condition) throws Exception {
        // The condition is checked before the first sleep, so one that already holds returns
        // immediately without idling the looper. Otherwise each 20 ms pause gives network threads
        // time to post results, which the following idle then runs, until the ten-second deadline
        // passes.
        long end = System.currentTimeMillis() + 10000;
        while (!condition.call()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
    }
}
