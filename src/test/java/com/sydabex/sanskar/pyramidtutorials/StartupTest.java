/*
 * Robolectric tests of sign-in on the splash screen. A helper types a user name and password, taps
 * enter, and waits for an outcome. One test checks that valid credentials start MainActivity,
 * store the student id, and show three tabs. The other checks that a wrong password gives a toast
 * and starts nothing.
 */
package com.sydabex.sanskar.pyramidtutorials;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.widget.EditText;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import support.SharedValues;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class StartupTest {
    @Rule
    public SchoolServiceRule school = new SchoolServiceRule();

    private SplashScreen_Activity signIn(String user, String password) throws Exception {
        final SplashScreen_Activity splash = Robolectric.buildActivity(SplashScreen_Activity.class).setup().get();
        ((EditText) splash.findViewById(R.id.etUserName)).setText(user);
        ((EditText) splash.findViewById(R.id.etUserPassword)).setText(password);
        splash.findViewById(R.id.btnEnter).performClick();
        // Both outcomes end the wait: the splash finishing covers the success test, and a toast
        // covers the refusal test.
        SchoolServiceRule.waitFor(() -> splash.isFinishing() || ShadowToast.getLatestToast() != null);
        return splash;
    }

    @Test
    public void signInOpensHomeWithThreeTabs() throws Exception {
        // The intent the splash started is reused below to build MainActivity, so the home screen
        // gets the same extras.
        Intent next = shadowOf(signIn("aarav", "aarav123")).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // The student id 101 for aarav must already be in SharedValues before the home screen is
        // built.
        assertEquals("101", SharedValues.getInstance(org.robolectric.RuntimeEnvironment.getApplication()).getData(SharedValues.studentId));
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        TabLayout tabs = main.findViewById(R.id.tabs);
        assertEquals(3, tabs.getTabCount());
    }

    @Test
    public void wrongPasswordIsRefused() throws Exception {
        SplashScreen_Activity splash = signIn("aarav", "wrong");
        assertEquals("Invalid Username or Password", ShadowToast.getTextOfLatestToast());
        // A null intent shows that the splash stayed open after the refusal.
        assertNull(shadowOf(splash).getNextStartedActivity());
    }
}
