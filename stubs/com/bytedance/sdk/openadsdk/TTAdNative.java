// Stand-in for the ad service SDK's ad loader. Like a networked load, each one answers on the
// main thread after the call returns, here with placeholder ads of the slot's count.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class TTAdNative {
    private final Handler mMain = new Handler(Looper.getMainLooper());
    private final Context mContext;

    public interface RewardVideoAdListener {
        void onError(int code, String message);

        void onRewardVideoAdLoad(TTRewardVideoAd ad);

        void onRewardVideoCached();
    }

    public interface NativeExpressAdListener {
        void onError(int code, String message);

        void onNativeExpressAdLoad(List<TTNativeExpressAd> ads);
    }

    TTAdNative(Context context) {
        mContext = context;
    }

    /**
     * Always succeeds here, ignores the slot and never calls onError; the SDK requests ads from
     * its server and can report an error.
     */
    public void loadRewardVideoAd(AdSlot slot, final RewardVideoAdListener listener) {
        mMain.post(new Runnable() {
            @Override
            public void run() {
                listener.onRewardVideoAdLoad(new TTRewardVideoAd());
                listener.onRewardVideoCached();
            }
        });
    }

    public void loadBannerExpressAd(AdSlot slot, NativeExpressAdListener listener) {
        loadExpressAds(slot, listener);
    }

    public void loadInteractionExpressAd(AdSlot slot, NativeExpressAdListener listener) {
        loadExpressAds(slot, listener);
    }

    private void loadExpressAds(final AdSlot slot, final NativeExpressAdListener listener) {
        mMain.post(new Runnable() {
            @Override
            public void run() {
                List<TTNativeExpressAd> ads = new ArrayList<>();
                for (int i = 0; i < slot.adCount; i++) {
                    ads.add(new TTNativeExpressAd(mContext, slot));
                }
                listener.onNativeExpressAdLoad(ads);
            }
        });
    }
}
