/*
 * Creates and controls MoPub banner and interstitial ads for every entry in the game's configured
 * code lists, each stored under its configured name. `AdInit` stores the activity and then builds
 * both kinds. Banners are attached to the bottom of the screen and start hidden, and `ShowBanner`
 * makes at most one visible. Interstitials are loaded at once and reloaded after being shown,
 * dismissed or failing. `OnDestory` destroys everything that was built, so it must follow
 * `AdInit`.
 */
package com.zentaro;

import android.app.Activity;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.mopub.mobileads.MoPubErrorCode;
import com.mopub.mobileads.MoPubInterstitial;
import com.mopub.mobileads.MoPubView;

import java.util.HashMap;
import java.util.Map;

public class GucciAdManager {

    public static String TAG = "gucciadmanager";
    public static int ABC = 1;
    //根据位置找广告
    private static Map<String ,MoPubView> BannersMap;
    private static Map<String , MoPubInterstitial> InterstitialsMap;
    public static String TO_GROUP = "group_1";
    private static Activity mactivity;


    /**
     * One listener shared by every banner; it only logs, using the ad unit id to tell banners
     * apart.
     */
    public static MoPubView.BannerAdListener bannerlistener = new MoPubView.BannerAdListener() {
        @Override
        public void onBannerLoaded(MoPubView banner) {
            Log.i(TAG, "onBannerLoaded " + banner.getAdUnitId());
        }

        @Override
        public void onBannerFailed(MoPubView banner, MoPubErrorCode errorCode) {
            Log.i(TAG, "onBannerFailed "+ banner.getAdUnitId());
        }

        @Override
        public void onBannerClicked(MoPubView banner) {
            Log.i(TAG, "onBannerClicked " + banner.getAdUnitId());
        }

        @Override
        public void onBannerExpanded(MoPubView banner) {
            Log.i(TAG, "onBannerExpanded " + banner.getAdUnitId());
        }

        @Override
        public void onBannerCollapsed(MoPubView banner) {

        }
    };

    /**
     * Shared by every interstitial. Calling `load()` after a failure, a show or a dismissal keeps
     * each placement requesting a fresh ad without the game asking for one.
     */
    public static MoPubInterstitial.InterstitialAdListener minterstitiallistener = new MoPubInterstitial.InterstitialAdListener() {
        @Override
        public void onInterstitialLoaded(MoPubInterstitial interstitial) {
            Log.i(TAG, "onInterstitialLoaded : " + interstitial);
        }

        @Override
        public void onInterstitialFailed(MoPubInterstitial interstitial, MoPubErrorCode errorCode) {
            Log.i(TAG, "onInterstitialFailed : " + errorCode.toString() + " " + interstitial );
            interstitial.load();
        }

        @Override
        public void onInterstitialShown(MoPubInterstitial interstitial) {
            Log.i(TAG, "onInterstitialShown");
            interstitial.load();
        }

        @Override
        public void onInterstitialClicked(MoPubInterstitial interstitial) {
            Log.i(TAG, "onInterstitialClicked");
        }

        @Override
        public void onInterstitialDismissed(MoPubInterstitial interstitial) {
            Log.i(TAG, "onInterstitialDismissed");
            interstitial.load();

        }
    };

    /**
     * The activity is stored before the init calls because both create their ads with it.
     */
    public static void AdInit(Activity activity) {
        mactivity = activity;
        InitBanner();
        InitInterstitial();
    }

    public static void InitBanner() {
        GucciApi.showLog("<<<<<<<<<<<<<<初始化广告条 >>>>>>>>>>>>>>>> " , null);
        // A single params object is shared by all banners, so they all sit at bottom center on top
        // of each other; visibility decides which one is seen.
        FrameLayout.LayoutParams mLayoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        mLayoutParams.gravity = Gravity.BOTTOM | Gravity.CENTER;
        BannersMap = new HashMap<String, MoPubView>();
        // Loading starts as soon as each view is attached, before any banner is made visible.
        for(int i = 0 ;i < GameConfig.BannerCodes.length; i++) {
           MoPubView view = new MoPubView( mactivity);
            view.setAdUnitId(GameConfig.BannerCodes[i].getId());
            mactivity.addContentView(view, mLayoutParams);
            view.loadAd();
            view.setBannerAdListener(bannerlistener);
            BannersMap.put(GameConfig.BannerCodes[i].getName(), view);
        }
        //启动时先隐藏所有banner
        ShowBanner("");

    }

    /**
     * Walks the configured names rather than the map. The matching banner becomes visible and
     * every other one becomes `GONE`, so a name that matches no entry hides them all, which is how
     * `InitBanner` uses it. Example: with names A and B, `ShowBanner("B")` hides A and shows B.
     */
    public static void ShowBanner(String location) {

        for (int i = 0; i < GameConfig.BannerCodes.length; i++) {
            if(location.equals(GameConfig.BannerCodes[i].getName())){
                BannersMap.get(location).setVisibility(View.VISIBLE);
                Log.i(TAG, "显示广告条 " + location);
            }else {
                BannersMap.get(GameConfig.BannerCodes[i].getName()).setVisibility(View.GONE);
            }
        }
    }

    public static void InitInterstitial() {

        GucciApi.showLog("<<<<<<<<<<<<<<初始化插屏广告 >>>>>>>>>>>>>>>> " , null);
        InterstitialsMap = new HashMap<String, MoPubInterstitial>();

        // Each configured entry gets its own interstitial with the shared listener, and loading
        // starts immediately.
        for (int i = 0 ;i < GameConfig.InterstitialCodes.length;i++) {
            MoPubInterstitial interstitial = new MoPubInterstitial(mactivity, GameConfig.InterstitialCodes[i].getId());
            interstitial.setInterstitialAdListener(minterstitiallistener);
            interstitial.load();
            InterstitialsMap.put(GameConfig.InterstitialCodes[i].getName(), interstitial);
        }

    }

    /**
     * An unknown location is ignored silently. If the ad is not ready, a new load is requested, so
     * a later call for the same location may succeed.
     */
    public static void ShowInterstitial(String location) {

        MoPubInterstitial interstitial = InterstitialsMap.get(location);
        if (interstitial != null) {
            if (interstitial.isReady()) {
                interstitial.show();
                interstitial.load();
                Log.i(TAG, "ShowInterstitial show " + location);

            }else {
                Log.i(TAG, "ShowInterstitial no ready " + location);
                interstitial.load();
            }
        }
    }

    /**
     * The location must be a configured name; otherwise the lookup returns null and the `load`
     * call throws.
     */
    public static void loadInterstitialAd(String location){
        Log.i(TAG, "loadInterstitialAd " + location);
        MoPubInterstitial moPubInterstitial = InterstitialsMap.get(location);
        moPubInterstitial.load();
    }

    /**
     * Same rule as for interstitials: an unconfigured location gives null and a
     * `NullPointerException`.
     */
    public static void loadBannerAd(String location){
        Log.i(TAG, "loadBannerAd " + location);
        MoPubView moPubView = BannersMap.get(location);
        moPubView.loadAd();
    }

    /**
     * Requires that `AdInit` has filled both maps. The maps keep their destroyed entries
     * afterward.
     */
    public static void OnDestory() {

        for (int i = 0 ;i < GameConfig.BannerCodes.length;i++) {
            BannersMap.get(GameConfig.BannerCodes[i].getName()).destroy();
        }

        for (int i = 0 ;i < GameConfig.InterstitialCodes.length;i++) {
            InterstitialsMap.get(GameConfig.InterstitialCodes[i].getName()).destroy();
        }

    }

}
