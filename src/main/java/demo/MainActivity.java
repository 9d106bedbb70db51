/*
 * Hosts the game. On creation it shows a splash, reads config.ini, checks the network and an
 * optional APK update, and only when that check reports 1 builds the engine plugin and makes its
 * view the content. It also initialises the ad SDK, preloads rewarded and interstitial ads, and
 * adds a bottom-centred banner container. It then serves the JSBridge static calls through
 * sInstance, switching to the UI thread before touching views. Rewarded-video state is shared
 * across showingVideo, isLoadVideo and mttRewardVideoAd, and a verified reward goes back to script
 * through JSBridge.rewardCallBack.
 */
package demo;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Vibrator;
import android.provider.Settings;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.ValueCallback;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;

import java.io.InputStream;
import java.util.List;
import java.util.Locale;

import layaair.autoupdateversion.AutoUpdateAPK;
import layaair.game.IMarket.IPlugin;
import layaair.game.IMarket.IPluginRuntimeProxy;
import layaair.game.Market.GameEngine;
import layaair.game.config.config;

public class MainActivity extends Activity {

    private static final String TAG ="-----------AppActivity";
    private static Handler sHandler;
    /**
     * Set in onCreate just before initTTAds. The static methods called from script dereference it,
     * so they depend on onCreate having run.
     */
    private static MainActivity sInstance;
    private IPlugin mPlugin = null;
    private IPluginRuntimeProxy mProxy = null;
    /**
     * mPlugin and mProxy stay null until initEngine, and this flag is set only at its end. The
     * lifecycle overrides check it, so they skip the engine when the update check finishes the
     * activity instead.
     */
    boolean isLoad = false;
    boolean isExit = false;
    private long mExitTime; // 返回按钮的间隔时长的计算
    /**
     * Request code given to the network-settings screen. onActivityResult matches it to rerun the
     * whole config and update check.
     */
    public final static int AR_CHECK_UPDATE = 1;//检查更新的请求码
    //穿山甲广告
    private TTAdNative mTTAdNative;
    private TTAdManager ttAdManager = null;
    private static boolean isInitTTAd = false;
    private TTNativeExpressAd mttBanner; // banner广告
    private TTNativeExpressAd mttInterstitialAd; //插屏
    private TTRewardVideoAd mttRewardVideoAd;//激励
    /**
     * Looked up again on each vibration in vibrateFunc.
     */
    private Vibrator mVibrator;

    final private static String CSJ_APP_ID = "YOUR_CSJ_APP_ID"; //穿山甲AndroidId
    final private static String CSJ_BANNER_ID = "YOUR_CSJ_BANNER_ID"; //穿山甲横幅ID
    final private static String CSJ_INTER_ID = "YOUR_CSJ_INTER_ID"; //穿山甲插屏ID
    final private static String CSJ_REWARDEDVIDEO_ID = "YOUR_CSJ_REWARDEDVIDEO_ID"; // 穿山甲激励视频ID

    private FrameLayout mBannerView;
    private boolean isShowBanner = false; // what JS last asked for, kept when a banner renders

    /**
     * Guard against overlapping rewarded requests. It is set before a show is posted and cleared
     * when the ad closes, when the reward callback arrives, or when no ad is ready.
     */
    static boolean showingVideo = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // 无标题，全屏
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // JSBridge and the splash are wired first, so script calls and the update flow can reach
        // the splash.
        JSBridge.mMainActivity = this;
        mSplashDialog = new SplashDialog(this);
        mSplashDialog.showSplash();

        // This can call initEngine synchronously, when the network is up and no app-managed update
        // is configured. In that case the engine view exists before initTTAds adds the banner
        // container on top of it.
        checkApkUpdate(this);

        // Assigned before initTTAds, which passes sInstance to the SDK init and later reads it in
        // ad callbacks.
        sInstance = this;
        // 初始化穿山甲广告
        initTTAds();

        // The cutout attribute set in setfullSplash exists from API 28, hence the version gate.
        if(Build.VERSION.SDK_INT>=28){
            setfullSplash();
        }
    }

    public void initEngine() {
        // The runtime proxy is attached before options and init, and the view is fetched only
        // after init.
        mProxy = new RuntimeProxy(this);
        mPlugin = new GameEngine(this);

        mPlugin.game_plugin_set_runtime_proxy(mProxy);
        mPlugin.game_plugin_set_option("localize","true");
        mPlugin.game_plugin_set_option("gameUrl","http://stand.alone.version/index.js");
        // 运行时初始化
        mPlugin.game_plugin_init(3);
        // This replaces the activity content with the engine view. A banner container that
        // initTTAds added before this is put back over it.
        setContentView(mPlugin.game_plugin_get_view());
        if (mBannerView != null) addContentView(mBannerView, mBannerView.getLayoutParams());

        isLoad = true;
    }

    //------------------------------检查网络、更新插件----------------------------------------
    //检测网络连接
    @SuppressLint("MissingPermission")
    public boolean isOpenNetwork(Context context) {
        //如果配置文件中不需要检查网络，则跳过
        if(!config.GetInstance().m_bCheckNetwork)
        {
            return true;
        }
        // Returns true only when an active network exists and reports itself both available and
        // connected. With no active network it returns false.
        ConnectivityManager connManager = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        //返回当前网络是否可用且已连接
        return connManager.getActiveNetworkInfo() != null
                && connManager.getActiveNetworkInfo().isAvailable() && connManager.getActiveNetworkInfo().isConnected();
    }

    //进入网络设置Dialog
    public void settingNetwork(final Context context, final int type) {
        // A modal dialog that touching outside does not dismiss, so the user must choose. "Yes"
        // opens wireless settings for a result, and "no" finishes the activity.
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle("连接失败，请检查网络或与开发商联系");
        builder.setMessage("是否对网络进行设置?");

        builder.setPositiveButton("是", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                try {
                    final Intent intent;
                    // Build.VERSION.SDK is the API level as a string. Above 10, the public
                    // settings action is used; otherwise the settings component is named directly.
                    if (Integer.valueOf(android.os.Build.VERSION.SDK) > 10) {
                        intent = new Intent(Settings.ACTION_WIRELESS_SETTINGS);
                    } else {
                        intent = new Intent();
                        ComponentName component = new ComponentName("com.android.settings", "com.android.settings.WirelessSettings");
                        intent.setComponent(component);
                        intent.setAction("android.intent.action.VIEW");
                    }
                    ((Activity) context).startActivityForResult(intent, type);
                } catch (Exception e) {
                    // If settings cannot be started, the error is only printed. No result comes
                    // back, so onActivityResult does not rerun the check.
                    e.printStackTrace();
                }
            }
        });
        builder.setNegativeButton("否", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Declining ends the activity, because the engine starts only after the network
                // check passes.
                dialog.cancel();
                ((Activity) context).finish();
            }
        });
        AlertDialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    /**
     * Reports 1 to the callback when the engine may start. That happens directly when
     * IsHandleUpdateAPK is "0"; otherwise the callback gets whatever AutoUpdateAPK reports. With
     * no network it shows the settings dialog and never calls the callback, and the flow resumes
     * through onActivityResult.
     */
    public void checkApkUpdate(Context context, final ValueCallback<Integer> callback){
        //1.网络检测
        if (isOpenNetwork(context)) {
            //2.自动更新Apk
            if(!"0".equals(config.GetInstance().getProperty("IsHandleUpdateAPK", "0")))
            {
                Log.e("0","==============Java流程 checkApkUpdate");

                // AutoUpdateAPK's value is passed through unchanged. The one-argument overload
                // then starts the engine only for 1 and finishes for anything else.
                new AutoUpdateAPK(context,new ValueCallback<Integer>(){
                    @Override
                    public void onReceiveValue(Integer value){
                        Log.e("",">>>>>>>>>>>>>>>>>>");
                        callback.onReceiveValue(value);
                    }
                });
            }
            else
            {
                //否则走项目自身到自动更新流程
                Log.e("0","==============Java流程 checkApkUpdate 不许要自己管理update");
                callback.onReceiveValue(1);
            }
        } else {
            //网络未开启 提示进入设置网络
            settingNetwork(context, AR_CHECK_UPDATE);
        }
    }

    public void checkApkUpdate(Context context){

        //config对象初始化
        InputStream inputStream = this.getClass().getResourceAsStream("/assets/config.ini");
        config.GetInstance().init(inputStream);

        checkApkUpdate(context, new ValueCallback<Integer>(){
            @Override
            public void onReceiveValue(Integer value){
                // A value of 1 starts the engine; any other value, such as 0, closes the activity.
                if(value.intValue() == 1){
                    //初始化视图
                    initEngine();
                }else{
                    //退出
                    finish();
                }
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the settings-screen return is handled, and resultCode is ignored, so the network is
        // rechecked whatever the user did there.
        switch (requestCode) {
            case AR_CHECK_UPDATE:
                //执行网络检测、更新检测工作
                checkApkUpdate(MainActivity.this);

                break;
        }

    }

    //------------------------------生命周期----------------------------------------


    @Override
    protected void onPause() {
        super.onPause();
        // mPlugin exists only after initEngine, so pause, resume and destroy reach the engine only
        // once isLoad is true.
        if (isLoad) mPlugin.game_plugin_onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (isLoad) mPlugin.game_plugin_onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (isLoad) mPlugin.game_plugin_onDestory();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        Log.i(TAG, "-------------->>onKeyDown: "+System.currentTimeMillis() +","+mExitTime);
        // The first press only shows a hint and records the time, and a second press within
        // 2000 ms finishes. mExitTime starts at 0, so the first press always shows the hint.
        if (keyCode == KeyEvent.KEYCODE_BACK){// 按下的如果是BACK
            if (System.currentTimeMillis() - mExitTime > 2000) {// 两次按返回时长大于2秒时
                if("zh".equals(Locale.getDefault().getLanguage())){
                    showTips("再按一次退出APP");
                }else {
                    showTips("Tap again to exit.");
                }
                mExitTime = System.currentTimeMillis();
            } else {
                this.finish();
            }
            return true; // 不再执行后面的了
        }

        return super.onKeyDown(keyCode, event);
    }

    /*
         穿山甲广告
      */

    private void initTTAds() {
        // With asyncInit(true) the SDK finishes initialising in the background. The success and
        // fail callbacks only log, and the code below asks for the manager right away without
        // waiting for them.
        TTAdSdk.init(sInstance,
                new TTAdConfig.Builder()
                        .appId(CSJ_APP_ID)
                        .useTextureView(true) //使用TextureView控件播放视频,默认为SurfaceView,当有SurfaceView冲突的场景，可以使用TextureView
                        .appName("当铺模拟器")
                        .titleBarTheme(1)
                        .allowShowNotify(true) //是否允许sdk展示通知栏提示
                        .debug(false) //是否输出调试日志
                        .directDownloadNetworkType(4) //允许直接下载的网络状态集合
                        .supportMultiProcess(false)//是否支持多进程，true支持
                        .asyncInit(true)//异步初始化穿山甲sdk
                        .build(), new TTAdSdk.InitCallback() {
                    @Override
                    public void success() {
                        Log.i(TAG, "InitCallback: ");
                    }

                    @Override
                    public void fail(int code, String msg) {
                        Log.i(TAG, "fail:  code = " + code + " msg = " + msg);
                    }
                });

        ttAdManager = TTAdSdk.getAdManager();
        Log.i(TAG, "-------->>initTTAds: "+ttAdManager);
        // If there is no manager, no ad is loaded, but the banner container is still added.
        if (ttAdManager != null) {
            // mTTAdNative is created only here. Each loader therefore also checks ttAdManager, so
            // it never uses mTTAdNative while it is null.
            mTTAdNative = ttAdManager.createAdNative(this);
            createCSJRewardVideo();
            createCSJInterstitialAd();
        }
        createCSJBannerAd();
        Log.i(TAG, "ttAdManager: "+ttAdManager);
    }

    //激励
    private void createCSJRewardVideo(){
        Log.i(TAG, "-------->>createCSJRewardVideo: ");
        // Loads only when no ad is held and there is a manager. Showing clears the field, so a new
        // load can start.
        if(mttRewardVideoAd == null && ttAdManager != null) {
            AdSlot adSlot = new AdSlot.Builder()
                    .setCodeId(CSJ_REWARDEDVIDEO_ID)
                    .setExpressViewAcceptedSize(500, 500)
                    .setOrientation(2)
                    .build();
            // Loading takes two steps. onRewardVideoAdLoad stores the ad but clears isLoadVideo,
            // and only onRewardVideoCached sets it again, so showCSJRewardVideo refuses an ad
            // whose media is not yet cached.
            mTTAdNative.loadRewardVideoAd(adSlot, new TTAdNative.RewardVideoAdListener() {
                @Override
                public void onError(int code, String message) {
                    Log.i(TAG, "loadRewardVideoAd err: " + code + " message:" + message);
                }

                @Override
                public void onRewardVideoCached() {
                    // 当视频广告的素材加载完毕，比如视频下载完成后，该方法会被回调
                    Log.e(TAG, "Callback --> onRewardVideoCached");
                    isLoadVideo = true;
                }

                @Override
                public void onRewardVideoAdLoad(TTRewardVideoAd ttRewardVideoAd) {
                    // 广告加载完成回调，视频素材缓存完成前暂不可播放
                    Log.e(TAG, "Callback --> onRewardVideoAdLoad");
                    isLoadVideo = false;
                    mttRewardVideoAd = ttRewardVideoAd;
                    // The listener belongs to this ad object. After it is shown, mttRewardVideoAd
                    // is already null, so the reward callback below finds null and starts the next
                    // load.
                    mttRewardVideoAd.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {

                        @Override
                        public void onAdShow() {

                        }

                        @Override
                        public void onAdVideoBarClick() {

                        }

                        @Override
                        public void onAdClose() {
                            // Closing releases the guard even when no reward callback came, so the
                            // next request from script is not ignored.
                            showingVideo = false;
                        }

                        @Override
                        public void onVideoComplete() {

                        }

                        @Override
                        public void onVideoError() {

                        }

                        @Override
                        public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int code, String msg) {
                            Log.i(TAG, "onRewardVerify code: " + code + " message: " + msg + " showCSJRewardVideo:" + mttRewardVideoAd);
                            showingVideo = false;
                            // Normally null here, because showCSJRewardVideo cleared it after
                            // showing. A new ad is requested so one can be ready for the next
                            // request.
                            if(mttRewardVideoAd ==null){
                                createCSJRewardVideo();
                            }
                            // Only a verified view grants the reward through JSBridge. Otherwise
                            // the player gets a toast, and nothing is sent to script.
                            if(rewardVerify){
                                nativeOnAdRewardDismissed();
                            }else{
                                sInstance.showToast("观看完整广告才能获得奖励");
                            }
                        }

                        @Override
                        public void onSkippedVideo() {

                        }
                    });
                }
            });
        }
    }

    //展示激励视频，没有可用广告时提示并重新加载
    private void showCSJRewardVideo(){
        Log.i(TAG, "showCSJRewardVideo: " + mttRewardVideoAd +" load:" + isLoadVideo);
        // Both conditions are needed. Example: an ad that has loaded but is not cached takes the
        // else branch, which releases showingVideo and calls createCSJRewardVideo, and that call
        // does nothing while the uncached ad is still held.
        if(mttRewardVideoAd != null && isLoadVideo) {
            mttRewardVideoAd.showRewardVideoAd(sInstance, TTAdConstant.RitScenes.CUSTOMIZE_SCENES, "scenes_test");
            // Cleared right after showing, so the same ad is never shown twice and the next load
            // is allowed.
            mttRewardVideoAd = null;
        }else {
            sInstance.showToast("暂时没有可播放的广告，请稍后再试！");
            showingVideo = false;
            createCSJRewardVideo();
        }
    }

    //banner
    private void createCSJBannerAd(){
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
        // The container is created and added even without a manager, so showCSJBannerAd always has
        // a view to toggle. It sits at the bottom centre over whatever content is set.
        mBannerView = new FrameLayout(this);
        addContentView(mBannerView, layoutParams);

        if(ttAdManager != null){
            AdSlot adSlot = new AdSlot.Builder()
                    .setCodeId(CSJ_BANNER_ID)
                    .setSupportDeepLink(true)
                    .setAdCount(1)
                    .setExpressViewAcceptedSize(350,45)
                    .build();

            mTTAdNative.loadBannerExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
                @Override
                public void onError(int code, String message) {
                    Log.i(TAG, "loadBannerExpressAd err: " + code + " message:" + message);
                }

                @Override
                public void onNativeExpressAdLoad(List<TTNativeExpressAd> list) {
                    Log.i(TAG, "Baner成功回调");
                    // A null or empty list leaves the container empty, so a later show request
                    // makes only an empty frame visible.
                    if (list == null || list.size() == 0) {
                        Log.i(TAG, "onNativeExpressAdLoad AD is null");
                        return;
                    }
                    // With one ad requested, the loop normally runs once. mttBanner ends up
                    // holding the last ad in the list, and each ad is rendered.
                    for (TTNativeExpressAd ad : list) {
                        mttBanner = ad;
                        mttBanner.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
                            @Override
                            public void onAdClicked(View view, int type) {
                                Log.i(TAG, "onAdClicked");
                            }

                            @Override
                            public void onAdShow(View view, int type) {
                                Log.i(TAG, "onAdShow");
                            }

                            @Override
                            public void onRenderFail(View view, String msg, int code) {
                                Log.i(TAG, "onRenderFail:"+code + " message: "+msg);
                            }

                            @Override
                            public void onRenderSuccess(View view, float width, float height) {
                                Log.i(TAG, "onRenderSuccess: width "+ width + " height: "+height+"          "+mttBanner);
                                // The rendered view replaces any earlier banner in the container,
                                // so repeated renders do not stack.
                                mBannerView.removeAllViews();
                                mBannerView.addView(view);
                                // The rendered banner stays hidden until JS asks to show it, and
                                // stays shown on a refresh once it has.
                                mBannerView.setVisibility(isShowBanner ? View.VISIBLE : View.GONE);
                            }
                        });
                        mttBanner.setSlideIntervalTime(30 * 1000);//设置间隔30秒再请求

                        mttBanner.render();
                    }
                }
            });
        }
    }

    private void showCSJBannerAd(boolean isShow){
        Log.i(TAG, "失败关闭: "+mttBanner);
        // The request is recorded before toggling, so a banner that renders later follows it.
        // Before any banner has rendered, this shows or hides the empty container.
        isShowBanner = isShow;
        mBannerView.setVisibility(isShow? View.VISIBLE : View.GONE );

    }

    //插屏
    private void createCSJInterstitialAd(){
        if(ttAdManager != null){
            AdSlot interSlot = new AdSlot.Builder()
                    .setCodeId(CSJ_INTER_ID)
                    .setSupportDeepLink(true)
                    .setAdCount(1)
                    .setExpressViewAcceptedSize(300,300)
                    .build();

            // Loading only stores the ad and its listener. Nothing appears until
            // showCSJInterstitialAd calls render, and a successful render shows the ad at once.
            mTTAdNative.loadInteractionExpressAd(interSlot, new TTAdNative.NativeExpressAdListener() {
                @Override
                public void onError(int code, String message) {
                    Log.i(TAG, "loadInteractionExpressAd onError: " + code + " message: " + message);
                }

                @Override
                public void onNativeExpressAdLoad(List<TTNativeExpressAd> list) {
                    // Nothing is stored here, so the next showCSJInterstitialAd call requests
                    // again instead of rendering.
                    if (list == null || list.size() == 0) {
                        Log.i(TAG, "onNativeExpressAdLoad interstitial is null");
                        return;
                    }
                    for (TTNativeExpressAd ad : list) {
                        mttInterstitialAd = ad;
                        mttInterstitialAd.setExpressInteractionListener(new TTNativeExpressAd.AdInteractionListener() {

                            @Override
                            public void onAdDismiss() {

                            }

                            @Override
                            public void onAdClicked(View view, int type) {

                            }

                            @Override
                            public void onAdShow(View view, int type) {
                                Log.i(TAG, "InterstitialAd show");
                            }

                            @Override
                            public void onRenderFail(View view, String msg, int code) {
                                Log.i(TAG, "InterstitialAd onRenderFail");
                            }

                            @Override
                            public void onRenderSuccess(View view, float width, float height) {
                                isLoadInterstitial = true;
                                mttInterstitialAd.showInteractionExpressAd(sInstance);
                                Log.i(TAG, "InterstitialAd onRenderSuccess");
                            }
                        });
                    }
                }
            });
        }
    }

    /**
     * With an ad held, it renders and so shows that ad, and later calls render the same held ad
     * again. With none, the call only starts a load and shows nothing this time.
     */
    private void showCSJInterstitialAd(){
        if (mttInterstitialAd!=null) {
            Log.i(TAG, "---------11>>showCSJInterstitialAd: " + mttInterstitialAd);
            mttInterstitialAd.render();
        }else{
            Log.i(TAG, "---------22>>showCSJInterstitialAd: ");
            createCSJInterstitialAd();
        }
    }


    // 变量标识是否有插屏出现
    private boolean isLoadInterstitial = false;

    // js 调用banner
    public static void showBannerAd(final boolean isShow) {
        // Called on the script's thread, so the view change is moved to the UI thread through
        // sInstance.
        Log.i(TAG, "showBannerAd: " + isShow);
        sInstance.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Log.i(TAG, "---------11>>showBannerAd: ");
                sInstance.showCSJBannerAd(isShow);
            }
        });
    }

    // js 调用插屏广告
    public static void showInterstitialAd() {
        Log.i(TAG,"---------11>>showInterstitialAd: ");
        sInstance.runOnUiThread(new Runnable() {
          @Override
          public void run() {
            Log.i(TAG, "---------22>>showInterstitialAd: ");
            sInstance.showCSJInterstitialAd();
          }
        });
    }

    // js 调用激励视频广告
    private boolean isLoadVideo = false;
    public static void showRewardedVideoAd() {

            // The guard is checked and set on the calling thread before posting. A second request
            // while one is pending or playing returns with no feedback to script.
            if(showingVideo){
                return;
            }
            Log.i(TAG,"-----11------>>showRewardedVideoAd: start");
            showingVideo = true;
            sInstance.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Log.i(TAG, "-----22------>>showRewardedVideoAd: end");

                    sInstance.showCSJRewardVideo();
                }
            });
    }

    // 提示展示与后台
    public static void showTips(final  String showStr) {
        // Toasts are created and shown on the UI thread, hence the hop through runOnUiThread.
        sInstance.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                sInstance.showToast(showStr);
            }
        });
    }

    //短震动
    public static void vibrateShort(){
        sInstance.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                sInstance.vibrateFunc();
            }
        });
    }

    //激励回调，通知JS发放奖励
    public void nativeOnAdRewardDismissed() {
        // Called from onRewardVerify only when the reward is verified, and it hands the result to
        // script.
        JSBridge.rewardCallBack();
    }

    public void nativeUpdateInterAdsTime() {

    }

    //提示展示
    private void showToast(String msg) {
        Toast toast = Toast.makeText(sInstance, null, Toast.LENGTH_SHORT);
        toast.setText(msg);
        toast.show();
    }
    //短震动
    @SuppressLint("MissingPermission")
    private void vibrateFunc(){
        //震动服务
        mVibrator = (Vibrator) getApplication().getSystemService(Context.VIBRATOR_SERVICE);
        //震动500毫秒
        mVibrator.vibrate(new long[]{0, 500}, -1);
    }

    //适配刘海屏，全面屏
    @SuppressLint("NewApi")
    public void setfullSplash() {
        // 全屏布局，隐藏状态栏
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_FULLSCREEN);
        WindowManager.LayoutParams attributes = getWindow().getAttributes();
        // Short-edge cutout mode lets the window draw into the cutout area on the short edges,
        // matching the fullscreen flags set just before.
        attributes.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
        getWindow().setAttributes(attributes);
    }

    private void initTool() {

    }

    /**
     * Created in onCreate and shared statically. The JSBridge splash calls dereference it, so they
     * rely on onCreate having run.
     */
    public static SplashDialog mSplashDialog;
}
