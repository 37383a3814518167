/*
 * Runs the app's launcher inside Robolectric against the SchoolService started by the rule and
 * reports what a user would see. With start.user set, it fills the login fields and taps enter. It
 * then waits until the splash finishes or a toast appears, and either builds MainActivity from the
 * started intent or prints the toast. Finally it prints the visible text of the current screen and
 * draws its decor view at the configured 411 by 731 dp size with native graphics.
 */
package com.sydabex.sanskar.pyramidtutorials;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

import static org.robolectric.Shadows.shadowOf;

/**
 * The README's start command: runs the launcher against the stand-in school service, prints what the screen shows and
 * saves it as target/screen.png. With -Dstart.user and -Dstart.password it signs in as a person would.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h731dp")
public class StartApp {
    @Rule
    public SchoolServiceRule school = new SchoolServiceRule();

    @Test
    public void start() throws Exception {
        Activity activity = Robolectric.buildActivity(SplashScreen_Activity.class).setup().get();
        String user = System.getProperty("start.user", "");
        // An empty or absent start.user skips login, so the splash screen itself is printed and
        // captured.
        if (user.length() > 0) {
            ((EditText) activity.findViewById(R.id.etUserName)).setText(user);
            ((EditText) activity.findViewById(R.id.etUserPassword)).setText(System.getProperty("start.password", ""));
            activity.findViewById(R.id.btnEnter).performClick();
            final Activity splash = activity;
            // Either event ends the wait. Whether an intent was started then decides which path is
            // taken.
            SchoolServiceRule.waitFor(() -> splash.isFinishing() || ShadowToast.getLatestToast() != null);
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next != null) {
                activity = Robolectric.buildActivity(MainActivity.class, next).setup().get();
                // A fixed 100 rounds of 20 ms, about two seconds, rather than a condition. This
                // gives MainActivity's requests time to be answered before the capture.
                for (int i = 0; i < 100; i++) {
                    Thread.sleep(20);
                    ShadowLooper.idleMainLooper();
                }
            } else {
                System.out.println("Toast: " + ShadowToast.getTextOfLatestToast());
            }
        }
        View root = activity.getWindow().getDecorView();
        System.out.println("Screen: " + activity.getClass().getSimpleName());
        print(root);
        // Uses the decor view's size after setup. The quality value of 100 has no effect on PNG,
        // which is lossless.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File png = new File("target/screen.png");
        // Creates the target directory when it does not exist yet.
        png.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Saved " + png.getAbsolutePath());
    }

    private static void print(View view) {
        // An invisible or gone view is skipped together with all of its children.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Prints non-empty text indented by two spaces. An empty field with a hint prints the hint
        // in brackets, so empty login fields still show up.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        } else if (view instanceof TextView && ((TextView) view).getHint() != null) {
            System.out.println("  [" + ((TextView) view).getHint() + "]");
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
