/*
 * Boots the app the way a launcher would and prints what it shows instead of asserting anything.
 * It resolves the launcher activity class from the package's launch intent and drives it through
 * setup with that intent. It then idles the main looper so posted start-up work runs. Last, it
 * dumps the activity's view tree, the splash dialog's view tree and every captured log line to
 * standard output.
 */
package demo;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/**
 * The start, not a test: does the host's part as Android would. It finds the launcher activity
 * in the manifest, creates, starts and resumes it, runs the main looper, and prints the screen.
 * Run: mvn -q test -Dtest=Launch
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {
    @Test
    public void launch() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // This is null if the manifest declares no launcher activity, and then the next line
        // throws.
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // asSubclass throws ClassCastException if the manifest names a class that is not an
        // Activity.
        Class<? extends Activity> start = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(start, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        System.out.println("== screen of " + start.getName());
        print(activity.getWindow().getDecorView(), "");
        System.out.println("== splash dialog showing: " + MainActivity.mSplashDialog.isShowing());
        print(MainActivity.mSplashDialog.getWindow().getDecorView(), "");
        System.out.println("== log");
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            System.out.println(item.tag + ": " + item.msg);
        }
    }

    private static void print(View view, String indent) {
        // Prints depth-first with two more spaces per level. For example, a FrameLayout holding a
        // TextView that shows AD prints FrameLayout, then TextView "AD" indented. Only the view's
        // own visibility is checked, so INVISIBLE and GONE both print as hidden.
        String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
        String shown = view.getVisibility() == View.VISIBLE ? "" : " (hidden)";
        System.out.println(indent + view.getClass().getSimpleName() + text + shown);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), indent + "  ");
            }
        }
    }
}
