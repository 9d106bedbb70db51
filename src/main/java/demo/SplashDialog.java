/*
 * Builds a full-screen, non-cancelable dialog with a black root and one white text line near the
 * bottom, and keeps that line as the current tip followed by the percent. setTips restarts a loop
 * on the main looper's handler that advances the tip every TIP_INTERVAL. setPercent rewrites the
 * text at once. dismissSplash removes any pending tip change before it closes the dialog.
 */
package demo;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * The loading screen that covers the engine view at start: a full-screen background with one
 * line of text showing the current tip and the loading percent. Several tips take turns.
 */
public class SplashDialog extends Dialog {
    private static final long TIP_INTERVAL = 3000; // ms each tip stays

    final FrameLayout mRoot;
    final TextView mText;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private String[] mTips = new String[0];
    private int mTipIndex = 0;
    private int mPercent = 0;

    /**
     * Wraps mTipIndex round modulo the tip count and reposts itself, so it keeps running until
     * removed; with three tips the index goes 0, 1, 2, 0. It is only posted when there are at
     * least two tips, so the modulo never divides by zero.
     */
    private final Runnable mNextTip = new Runnable() {
        @Override
        public void run() {
            mTipIndex = (mTipIndex + 1) % mTips.length;
            updateText();
            mHandler.postDelayed(this, TIP_INTERVAL);
        }
    };

    public SplashDialog(Context context) {
        super(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        setCancelable(false);
        mRoot = new FrameLayout(context);
        mRoot.setBackgroundColor(Color.BLACK);
        mText = new TextView(context);
        mText.setTextColor(Color.WHITE);
        FrameLayout.LayoutParams textParams = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        // This puts the text 48 dp above the bottom edge; at density 2.0 that is 96 px.
        textParams.bottomMargin = (int) (48 * context.getResources().getDisplayMetrics().density);
        mRoot.addView(mText, textParams);
        setContentView(mRoot);
        // Shows "0%" before any tips or progress arrive.
        updateText();
    }

    public void showSplash() {
        show();
    }

    public void dismissSplash() {
        mHandler.removeCallbacks(mNextTip);
        dismiss();
    }

    public void setFontColor(int color) {
        mText.setTextColor(color);
    }

    public void setBackgroundColor(int color) {
        mRoot.setBackgroundColor(color);
    }

    public void setTips(String[] tips) {
        // A pending rotation is dropped first, so replacing the tips never leaves two loops
        // running or an old index past the new array's end.
        mHandler.removeCallbacks(mNextTip);
        mTips = tips;
        mTipIndex = 0;
        updateText();
        if (tips.length > 1) {
            mHandler.postDelayed(mNextTip, TIP_INTERVAL);
        }
    }

    public void setPercent(int percent) {
        mPercent = percent;
        updateText();
    }

    public void showTextInfo(boolean isShow) {
        // INVISIBLE keeps the text's space in the layout, unlike GONE.
        mText.setVisibility(isShow ? View.VISIBLE : View.INVISIBLE);
    }

    private void updateText() {
        // With tips {"a", "b"}, index 1 and percent 42, this gives "b  42%"; with no tips it gives
        // "42%".
        String tip = mTips.length > 0 ? mTips[mTipIndex] + "  " : "";
        mText.setText(tip + mPercent + "%");
    }
}
