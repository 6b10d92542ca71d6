/*
 * Puts a full-screen exit dialog over the current activity and toggles its visibility. `init`
 * inflates the layout, wires the quit, cancel and more-games buttons, and fills a horizontal
 * container with a cover image. It then starts a native ad load whose callback swaps that image
 * for a scrolling ad strip. All state is static, and `setVisible` and `show` read the view that
 * `init` creates, so `init` must run first.
 */
package com.zentaro;

import android.app.Activity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.ads.Admeng;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdScrollView;
import com.facebook.ads.NativeAdView;
import com.facebook.ads.NativeAdsManager;
import com.gameserver.bubblestory.R;

import org.cocos2dx.cpp.MyApplication;

public class ExitView {

    /**
     * Set only in `init` and shared by the click handlers and the ad listener, which all run
     * later.
     */
    private static Activity _activity;
    private static View view;
    private static LinearLayout hscrollLayout;
    private static String TAG = "ExitView";
    private static NativeAdsManager manager;
    private static NativeAdScrollView scrollView;


    public static void init(Activity activity) {

        _activity = activity;

        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // With no parent given, the layout root's own params are not applied; `addContentView`
        // then stacks it above the existing content at full size.
        view = LayoutInflater.from(_activity).inflate(R.layout.hscroll, null);
        _activity.addContentView(view, layoutParams);

        // Children such as the buttons still receive their own touches first, because a parent's
        // touch listener runs only when no child consumed the event.
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;//拦截触摸事件，避免传到下层界面
            }
        });

        hscrollLayout = view.findViewById(R.id.hscrollContainer);

        Button yesButton = view.findViewById(R.id.exit_yes_button);
        Button cancelButton = view.findViewById(R.id.exit_cancel_button);
        Button moreButton = view.findViewById(R.id.more_game_button);

        // Serves as a placeholder until native ads arrive; it is final so the ad callback can
        // remove it, and clicking it does the same as the more-games button.
        final ImageView image = new ImageView(_activity);
        image.setImageResource(R.drawable.fengmian);
        image.setScaleType(ImageView.ScaleType.FIT_XY);
        hscrollLayout.addView(image);

        yesButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.i(TAG, "quit");
                MyApplication.getInstance().exit();
            }
        });

        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.i(TAG, "cancel");
                // Uses `GONE`, the state that `show()` switches back to `VISIBLE`.
                view.setVisibility(View.GONE);
            }
        });

        moreButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.i(TAG, "more");
                Admeng.toMore(_activity);
            }
        });

        image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.i(TAG, "image click");
                Admeng.toMore(_activity);
            }
        });

        // Asks for up to three native ads for the placement id and caches all of their media.
        manager = new NativeAdsManager(_activity, "YOUR_FB_PLACEMENT_ID" , 3);
        manager.loadAds(NativeAd.MediaCacheFlag.ALL);
        manager.setListener(new NativeAdsManager.Listener() {
            @Override
            public void onAdsLoaded() {
                Log.i(TAG, "onAdsLoaded");
                // Each load callback rebuilds the strip, so the old strip is removed first and
                // repeated callbacks never stack two of them. Removing the image again after it is
                // already gone has no effect.
                if (scrollView != null)
                    hscrollLayout.removeView(scrollView);

                hscrollLayout.removeView(image);

                scrollView = new NativeAdScrollView(_activity, manager, NativeAdView.Type.HEIGHT_400);
                hscrollLayout.addView(scrollView);

            }

            @Override
            public void onAdError(AdError error) {
                // Nothing is swapped on error, so the cover image stays in the container.
                Log.i(TAG, "AdError");
                // 当加载出错时，会回调此方法
            }
        });

    }

    public static void setVisible(int visibility){
        view.setVisibility(visibility);
    }

    /**
     * Flips between `GONE` and `VISIBLE`: after cancel (`GONE`) it shows the dialog, and a second
     * call hides it. `INVISIBLE` matches neither branch and is left as is.
     */
    public static void show(){
        if (view.getVisibility() == View.GONE){
            view.setVisibility(View.VISIBLE);
        } else if (view.getVisibility() == View.VISIBLE) {
            view.setVisibility(View.GONE);
        }
    }
}
