/*
 * Walks the launch chain as a device would and prints each screen's visible texts instead of
 * asserting. Each screen is built with its launch intent and its main looper is drained. The test
 * then looks for the next started intent, advancing the clock one simulated second at a time for
 * up to fifteen seconds. The second pass runs in the same process, so the privacy choice stored by
 * the first pass is already there.
 */
package app.elradex.harpchristwhatsapp;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/**
 * The start: runs the app as a phone would, from the manifest's launcher, accepts the policy when
 * it is asked for, lets each screen's timers run and prints every screen reached with its texts;
 * then starts it once more, as after the policy was accepted.
 * Run it with: mvn -q test -Dtest=AppStart
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void run() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        for (String run : new String[] {"first run", "next run"}) {
            System.out.println("#### " + run);
            launch(app);
        }
    }

    private static void launch(Application app) throws Exception {
        Intent next = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // Ten screens at most, so a chain that loops back on itself still ends.
        for (int screens = 0; next != null && screens < 10; screens++) {
            Class<? extends Activity> type =
                    Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
            Activity screen = Robolectric.buildActivity(type, next).setup().get();
            ShadowLooper.idleMainLooper();
            System.out.println("== " + type.getSimpleName());
            print(screen.getWindow().getDecorView());
            if (screen instanceof PrivacyVision) {
                System.out.println("-> accepting the policy");
                screen.findViewById(R.id.accept_button).performClick();
            }
            next = started(app, screen);
            for (int second = 0; next == null && second < 15; second++) {
                ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
                // The real sleep gives background threads a chance to post before the next check.
                Thread.sleep(50);
                next = started(app, screen);
            }
            // An intent with no component, such as a chooser, names no screen to build, so the
            // walk ends there.
            if (next != null && next.getComponent() == null) {
                next = null;
            }
        }
    }

    private static Intent started(Application app, Activity screen) {
        Intent intent = shadowOf(screen).getNextStartedActivity();
        // The screen's own record is read first, then the application's, since a start may go
        // through either context.
        return intent != null ? intent : shadowOf(app).getNextStartedActivity();
    }

    private static void print(View view) {
        // A hidden view hides its whole subtree, so its children are skipped too.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.toString().trim().length() > 0) {
                System.out.println("   " + text.toString().trim().replace("\n", "\n   "));
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i));
            }
        }
    }
}
