/*
 * Tests MainActivity's start-up and the host calls that reach it. These cover the full-screen
 * splash over the engine view, the no-network dialog and both of its answers, the update check,
 * which lifecycle calls reach the engine, the back key, and the toast and vibrate calls from
 * JSBridge. The engine's behaviour is read back from the GameEngine stub's log lines through
 * engineLog. A missing network is simulated by clearing the active network info. The default
 * locale is put back after each test because the back-key test changes it.
 */
package demo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.os.Vibrator;
import android.provider.Settings;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.view.WindowManager;

import java.io.ByteArrayInputStream;
import java.util.Locale;

import layaair.game.config.config;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

/** J1 to J5, J10 and J11: the app as Android starts it, and the calls that reach MainActivity. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * JUnit makes a new instance for each test, so this captures the locale before each test runs.
     */
    private final Locale mLocale = Locale.getDefault();

    @After
    public void restoreLocale() {
        Locale.setDefault(mLocale);
    }

    static String engineLog() {
        StringBuilder out = new StringBuilder();
        // Joins the stub engine's log messages one per line, so a test can search them or compare
        // the whole sequence. The result is empty when the engine logged nothing.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("GameEngine")) {
            out.append(item.msg).append('\n');
        }
        return out.toString();
    }

    private static void setNetwork(boolean connected) {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network stands for no connection; otherwise this is a connected Wi-Fi
        // network.
        shadowOf(cm).setActiveNetworkInfo(connected ? ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true,
                NetworkInfo.State.CONNECTED) : null);
    }

    @Test
    public void startShowsSplashOverEngineViewWithBanner() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue((activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
        assertTrue(MainActivity.mSplashDialog.isShowing());
        assertTrue(activity.isLoad);
        ViewGroup content = activity.findViewById(android.R.id.content);
        // The first child must be exactly a plain View, the stub engine's view, and the second is
        // the banner container.
        assertEquals(android.view.View.class, content.getChildAt(0).getClass());
        assertEquals(2, content.getChildCount());
        // The stub logs "init <threadMode> proxy=<set>", so this proves thread mode 3 and a proxy
        // set before init.
        assertTrue(engineLog().contains("init 3 proxy=true"));
        assertTrue(engineLog().contains("localize=true"));
        assertTrue(engineLog().contains("gameUrl=http://stand.alone.version/index.js"));
    }

    @Test
    public void noNetworkAsksForSettingsAndStartsOnReturn() {
        setNetwork(false);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("连接失败，请检查网络或与开发商联系", shadowOf(dialog).getTitle().toString());
        assertFalse(activity.isLoad);

        // Tapping the positive button must open the wireless settings for a result under
        // AR_CHECK_UPDATE.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(MainActivity.AR_CHECK_UPDATE, started.requestCode);
        Intent settings = started.intent;
        assertEquals(Settings.ACTION_WIRELESS_SETTINGS, settings.getAction());

        setNetwork(true);
        // Coming back from the settings with the network now up must start the engine.
        shadowOf(activity).receiveResult(settings, 0, null);
        assertTrue(activity.isLoad);
        assertTrue(engineLog().contains("init 3"));
        // The banner container that initTTAds added before the engine is still over its view.
        assertEquals(2, ((ViewGroup) activity.findViewById(android.R.id.content)).getChildCount());
    }

    @Test
    public void noNetworkAndNoFinishes() {
        setNetwork(false);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void updateCheckAnswersThroughTheUpdater() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Loads an in-memory config with IsHandleUpdateAPK=1 into the shared config instance, so
        // checkApkUpdate goes to the updater. The updater stub answers 1 inside its constructor,
        // which is why answer is set with no idle.
        config.GetInstance().init(new ByteArrayInputStream("IsHandleUpdateAPK=1\n".getBytes()));
        // A one-element array lets the lambda write the result.
        final int[] answer = {0};
        activity.checkApkUpdate(activity, value -> answer[0] = value);
        assertEquals(1, answer[0]);
        boolean updaterRan = false;
        // Looks for the exact log line, under tag "0", that shows the updater ran.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("0")) {
            updaterRan |= item.msg.equals("==============Java流程 checkApkUpdate");
        }
        assertTrue(updaterRan);
    }

    @Test
    public void lifecycleReachesEngineOnlyOnceLoaded() {
        setNetwork(false);
        // With no network the engine never starts, so pause, resume and destroy must log nothing.
        Robolectric.buildActivity(MainActivity.class).setup().pause().resume().pause().stop().destroy();
        assertEquals("", engineLog());

        setNetwork(true);
        Robolectric.buildActivity(MainActivity.class).setup().pause().stop().destroy();
        // Init lines are stripped and the rest joined. Setup's resume gives onResume, and then
        // come pause and destroy; stop adds nothing.
        assertEquals("onResume onPause onDestroy", engineLog().replaceAll("init[^\n]*\n", "").trim().replace('\n', ' '));
    }

    @Test
    public void backKeyWarnsThenFinishesWithinTwoSeconds() {
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        // The back-key toast follows the default locale: English under US and Chinese under CHINA.
        Locale.setDefault(Locale.US);
        Robolectric.buildActivity(MainActivity.class).setup().get().onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertEquals("Tap again to exit.", ShadowToast.getTextOfLatestToast());

        Locale.setDefault(Locale.CHINA);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The first press is consumed and only warns; a second press right after it finishes the
        // activity.
        assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, back));
        assertEquals("再按一次退出APP", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void tipsShowAsToastAndVibrateRuns500Ms() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        JSBridge.showTips("hello");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("hello", ShadowToast.getTextOfLatestToast());

        JSBridge.shortVibrate();
        shadowOf(Looper.getMainLooper()).idle();
        Vibrator vibrator = (Vibrator) activity.getApplication().getSystemService(Context.VIBRATOR_SERVICE);
        // Element 1 of a vibration pattern is the first on-duration, here 500 ms.
        assertEquals(500, shadowOf(vibrator).getPattern()[1]);
    }
}
