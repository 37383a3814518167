package com.sydabex.sanskar.pyramidtutorials;

import org.junit.rules.ExternalResource;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.Callable;

import stubs.SchoolService;

/**
 * Starts the stand-in school service for a test and points the app at it.
 */
public class SchoolServiceRule extends ExternalResource {
    public SchoolService service;

    @Override
    protected void before() throws Throwable {
        service = SchoolService.start(0, "stubs/school-service/seed.json");
        CommunicationManager.finalUrl = "http://127.0.0.1:" + service.port() + "/api/";
    }

    @Override
    protected void after() {
        service.stop();
    }

    /** Runs the main looper until the condition holds, as the app's network callbacks arrive. */
    public static void waitFor(Callable<Boolean> condition) throws Exception {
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
