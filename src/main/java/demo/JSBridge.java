/*
 * Static entry points that the game's script side calls through the engine's Java export bridge,
 * each forwarding to MainActivity. Splash-screen calls are posted to a main-looper Handler because
 * they change views, and they act on MainActivity.mSplashDialog, which MainActivity's onCreate
 * creates. Ad, tip and vibration calls go straight to MainActivity statics, which do their own
 * switch to the UI thread. rewardCallBack is the path back, reporting a verified rewarded video to
 * script.
 */
package demo;

import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import layaair.game.browser.ExportJavaFunction;

import org.json.JSONArray;
import org.json.JSONException;

public class JSBridge {
    /**
     * Bound to the main looper, so posted runnables run on the UI thread whatever thread the
     * script call arrives on.
     */
    public static Handler m_Handler = new Handler(Looper.getMainLooper());
    public static Activity mMainActivity = null;
    public static String TAG = "-----------AppActivity";

    public static void hideSplash(){
        m_Handler.post(new Runnable() {
            @Override
            public void run() {
                MainActivity.mSplashDialog.dismissSplash();
            }
        });
    }

    /**
     * The string is parsed inside the posted runnable, so "#FF0000" becomes 0xFFFF0000 (opaque
     * red) there and is then applied to the splash text.
     */
    public static void setFontColor(final String colorStr){
        m_Handler.post(new Runnable() {
            @Override
            public void run() {
                int color = Color.parseColor(colorStr);
                MainActivity.mSplashDialog.setFontColor(color);
            }
        });
    }

    public static void setTips(final JSONArray tips){
        m_Handler.post(new Runnable() {
            @Override
            public void run() {
                try {
                    // Copies the JSON array into a String[] for the splash, so an empty array
                    // gives an empty String[]. A JSONException at any index drops the whole
                    // update, and the tips already on the splash stay.
                    String[] strings = new String[tips.length()];
                    for (int i = 0; i < tips.length(); i++) {
                        strings[i] = tips.getString(i);
                    }
                    MainActivity.mSplashDialog.setTips(strings);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    public static void bgColor(final String colorStr){
        m_Handler.post(new Runnable() {
            @Override
            public void run() {
                int color = Color.parseColor(colorStr);
                MainActivity.mSplashDialog.setBackgroundColor(color);
            }
        });
    }

    public static void loading(final double percent){
        m_Handler.post(new Runnable() {
            @Override
            public void run() {
                // The cast truncates toward zero, so 42.9 is shown as 42.
                MainActivity.mSplashDialog.setPercent((int)percent);
            }
        });
    }

    public static void showTextInfo(final boolean isShow){
        m_Handler.post(new Runnable() {
            @Override
            public void run() {
                MainActivity.mSplashDialog.showTextInfo(isShow);
            }
        });
    }

    public static void shortVibrate() {
        MainActivity.vibrateShort();
    }

    public static void showBannerAd(boolean isShow) {
        Log.i(TAG, "showBannerAd: >>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>");
        MainActivity.showBannerAd(isShow);
    }

    public static void showInterstitialAd() {
        MainActivity.showInterstitialAd();
    }

    public static void showRewardedVideoAd() {
        MainActivity.showRewardedVideoAd();
    }


    public static void rewardCallBack(){
        Log.i(TAG, ">>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>: 哈哈哈");
        // The callback is keyed by the method name showRewardedVideoAd with an empty payload, so
        // it reaches the script side that called that method.
        ExportJavaFunction.CallBackToJS(JSBridge.class, "showRewardedVideoAd", "");
    }

    public static void showTips(String message) {
        MainActivity.showTips(message);
    }

}
