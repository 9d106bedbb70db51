/*
 * Starts MainActivity under Robolectric, then calls JSBridge's static methods as the game's script
 * would. It checks the splash dialog, the banner container, the interstitial dialog and the
 * rewarded-video callbacks. Each check comes after an idle of the main looper, so posted work has
 * run first. Rewards are counted from the log lines that the ExportJavaFunction stub writes.
 */
package demo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import org.json.JSONArray;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** J6 to J9: the game's JavaScript calls JSBridge on the started app. */
@RunWith(RobolectricTestRunner.class)
public class JSBridgeTest {
    private MainActivity mActivity;

    @Before
    public void start() {
        // setup() takes the activity through create, start and resume. Idling then runs what those
        // steps posted to the main looper.
        mActivity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static int rewardsToJs() {
        int count = 0;
        // Counts exact matches of the stub bridge's reward call-back line; the expected text
        // matches a call back whose value prints as empty.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("ExportJavaFunction")) {
            count += item.msg.equals("CallBackToJS demo.JSBridge.showRewardedVideoAd()") ? 1 : 0;
        }
        return count;
    }

    @Test
    public void splashCallsChangeWhatItShows() throws Exception {
        SplashDialog splash = MainActivity.mSplashDialog;
        JSBridge.setFontColor("#FF0000");
        JSBridge.bgColor("#00FF00");
        // 42.9 must show as 42, so the percent is truncated rather than rounded.
        JSBridge.loading(42.9);
        JSBridge.setTips(new JSONArray().put("first").put("second"));
        idle();
        assertEquals(Color.RED, splash.mText.getCurrentTextColor());
        assertEquals(Color.GREEN, ((ColorDrawable) splash.mRoot.getBackground()).getColor());
        assertEquals("first  42%", splash.mText.getText().toString());
        // Advancing the clock by the 3000 ms tip interval fires one rotation, from index 0 to 1.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals("second  42%", splash.mText.getText().toString());

        // A tip array that holds null is expected to change nothing: the text below still shows
        // the earlier tips.
        JSBridge.setTips(new JSONArray().put("kept").put(null));
        JSBridge.showTextInfo(false);
        idle();
        assertEquals("second  42%", splash.mText.getText().toString());
        assertEquals(View.INVISIBLE, splash.mText.getVisibility());
        // An empty array clears the tips, which leaves only the percent.
        JSBridge.setTips(new JSONArray());
        JSBridge.showTextInfo(true);
        idle();
        assertEquals("42%", splash.mText.getText().toString());
        assertEquals(View.VISIBLE, splash.mText.getVisibility());

        JSBridge.hideSplash();
        idle();
        assertFalse(splash.isShowing());
    }

    @Test
    public void bannerShowsAndHidesAtTheBottom() {
        // The banner is the content frame's second child, after the engine view. It is laid out
        // bottom-centred and stays GONE until the script asks for it.
        FrameLayout banner = (FrameLayout) ((ViewGroup) mActivity.findViewById(android.R.id.content)).getChildAt(1);
        assertEquals(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, ((FrameLayout.LayoutParams) banner.getLayoutParams()).gravity);
        assertEquals(View.GONE, banner.getVisibility());
        JSBridge.showBannerAd(true);
        idle();
        assertEquals(View.VISIBLE, banner.getVisibility());
        assertEquals("AD", ((TextView) banner.getChildAt(0)).getText().toString());
        JSBridge.showBannerAd(false);
        idle();
        assertEquals(View.GONE, banner.getVisibility());
    }

    @Test
    public void interstitialShowsTheLoadedAd() {
        JSBridge.showInterstitialAd();
        idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The latest dialog must be a new one, not the splash, and it must be showing.
        assertTrue(dialog != MainActivity.mSplashDialog && dialog.isShowing());
        // The ad stub's placeholder view, whose text is AD, fills the dialog.
        assertEquals("AD", ((TextView) ((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0)).getText().toString());
    }

    @Test
    public void rewardedVideoRewardsOnceAndReloads() {
        JSBridge.showRewardedVideoAd();
        // Both calls come before the first ad's posted callbacks run, so only one reward follows.
        JSBridge.showRewardedVideoAd(); // pending: does nothing
        idle();
        assertEquals(1, rewardsToJs());
        // The ignored second call must not show the no-ad toast either.
        assertNull(ShadowToast.getLatestToast());

        JSBridge.showRewardedVideoAd();
        // Only the video's posted callbacks run here, and they give the reward. The next load has
        // not answered yet, so the following call finds no ad and shows the toast.
        shadowOf(Looper.getMainLooper()).runOneTask(); // reward given, the next ad not loaded yet
        JSBridge.showRewardedVideoAd();
        assertEquals("暂时没有可播放的广告，请稍后再试！", ShadowToast.getTextOfLatestToast());
        idle();
        JSBridge.showRewardedVideoAd();
        idle();
        // One reward in each of the three rounds makes 3.
        assertEquals(3, rewardsToJs());
    }
}
