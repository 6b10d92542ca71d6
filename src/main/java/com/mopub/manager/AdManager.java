/*
 * Wraps the MoPub SDK in static methods so that one Activity can show a banner, an interstitial
 * and a rewarded video. AdInit must run first. It stores the Activity that later methods use,
 * builds the banner and the interstitial, and starts the rewarded-video SDK with its first load.
 * The interstitial and rewarded-video listeners call load again after a failure, a dismissal or a
 * close, so the Show methods usually find an ad ready. All state lives in static fields shared
 * across the process, and OnDestory releases the two object-based ads.
 */
package com.mopub.manager;

import android.app.Activity;
import android.util.Log;
import android.view.Gravity;
import android.widget.FrameLayout;

import com.mopub.common.MoPub;
import com.mopub.common.MoPubReward;
import com.mopub.mobileads.MoPubErrorCode;
import com.mopub.mobileads.MoPubInterstitial;
import com.mopub.mobileads.MoPubRewardedVideoListener;
import com.mopub.mobileads.MoPubView;

import java.util.Set;

public class AdManager {
    //广告对象定义
    private static MoPubView moPubView1;    //banner
    private static MoPubInterstitial mopubinters1; //全屏

    /**
     * Set only by AdInit; InitBanner calls addContentView on it, so it must be assigned before any
     * Init method runs.
     */
    private static Activity mactivity;
    public  static String TAG = "admanager";
    /** ----------------(about banner init——————————————** */
    public static MoPubView.BannerAdListener bannerlistener = new MoPubView.BannerAdListener() {
        @Override
        public void onBannerLoaded(MoPubView moPubView) {
        }

        @Override
        public void onBannerFailed(MoPubView moPubView, MoPubErrorCode moPubErrorCode) {

        }

        @Override
        public void onBannerExpanded(MoPubView moPubView) {

        }

        @Override
        public void onBannerCollapsed(MoPubView moPubView) {

        }

        @Override
        public void onBannerClicked(MoPubView moPubView) {

        }
    };

    /** ----------------(about interstitial init——————————————** */
    public static MoPubInterstitial.InterstitialAdListener minterstitiallistener = new MoPubInterstitial.InterstitialAdListener() {
        @Override
        public void onInterstitialLoaded(MoPubInterstitial interstitial) {
            Log.i(TAG,"onInterstitialLoaded");
        }

        @Override
        public void onInterstitialFailed(MoPubInterstitial interstitial, MoPubErrorCode errorCode) {
            Log.i(TAG,"onInterstitialFailed : "+ errorCode.toString());
            // Reloads at once after a failure, so a later Showinterstitial can find an ad; there
            // is no delay or retry count here.
            mopubinters1.load();
        }

        @Override
        public void onInterstitialShown(MoPubInterstitial interstitial) {
            Log.i(TAG,"onInterstitialShown");
            // Showinterstitial, this callback and onInterstitialDismissed all call load, so one
            // display issues several load requests in a row.
            mopubinters1.load();
        }

        @Override
        public void onInterstitialClicked(MoPubInterstitial interstitial) {
            Log.i(TAG,"onInterstitialClicked");

        }

        @Override
        public void onInterstitialDismissed(MoPubInterstitial interstitial) {
            Log.i(TAG,"onInterstitialDismissed");
            mopubinters1.load();
        }
    };
    /** ----------------(about rewardedvideo init——————————————** */
    public static MoPubRewardedVideoListener rewardedVideoListener = new MoPubRewardedVideoListener() {
        @Override
        public void onRewardedVideoLoadSuccess(String adUnitId) {
            Log.i(TAG,"onRewardedVideoLoadSuccess");
        }

        @Override
        public void onRewardedVideoLoadFailure(String adUnitId, MoPubErrorCode errorCode) {
            Log.i(TAG,"onRewardedVideoLoadFailure : "+errorCode.toString());
            // Same immediate reload as the interstitial path, keeping a rewarded video queued
            // after a failed request.
            MoPub.loadRewardedVideo("YOUR_REWARDED_VIDEO_AD_UNIT_ID");
        }

        @Override
        public void onRewardedVideoStarted(String adUnitId) {
            Log.i(TAG,"onRewardedVideoStarted");
        }

        @Override
        public void onRewardedVideoPlaybackError(String adUnitId, MoPubErrorCode errorCode) {
            Log.i(TAG,"onRewardedVideoPlaybackError");
        }

        @Override
        public void onRewardedVideoClosed(String adUnitId) {
            Log.i(TAG,"onRewardedVideoClosed");
            // Queues the next video as soon as one closes, so the next ShowrewardvideoAD can play
            // it without waiting.
            MoPub.loadRewardedVideo("YOUR_REWARDED_VIDEO_AD_UNIT_ID");
        }

        @Override
        public void onRewardedVideoCompleted(Set<String> adUnitIds, MoPubReward reward) {
            Log.i(TAG,"onRewardedVideoCompleted");
        }
    };
    /** ----------------(Basis Init and load init——————————————** */
    public static void AdInit(Activity context) {
        mactivity = context;

        //横幅
        InitBanner();
        //全屏
        InitInterstitial();
        //视频广告
        MoPub.initializeRewardedVideo(mactivity);
        // initializeRewardedVideo runs just before this call, so the SDK is set up before the
        // first load is requested; the listener is attached only after the request starts.
        LoadrewardvideoAD();
        MoPub.setRewardedVideoListener(rewardedVideoListener);
    }


    /** ----------------(about banner init——————————————** */
    public static void InitBanner(){
        //Banner Logical processing
        moPubView1 = new MoPubView(mactivity);
        moPubView1.setAdUnitId("YOUR_BANNER_AD_UNIT_ID");

        // The banner wraps its content and sits at the bottom centre; addContentView lays it over
        // the Activity's existing layout, so no slot for it is needed.
        final FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.BOTTOM | Gravity.CENTER;
        mactivity.addContentView(moPubView1,params);
        // The banner is now in the view tree, but it requests no ad until ShowBanner(1) calls
        // loadAd.
        moPubView1.setBannerAdListener(bannerlistener);
    }

    public static void ShowBanner(int location){
        //choose banner location
        switch (location){
            //下方居中
            case 1:
                // Only location 1 loads an ad; it then falls through to the empty default, and any
                // other value does nothing.
                moPubView1.loadAd();
            default:
        }

    }

    public static void HideBanner(int withoutlocation){
        //choose banner location
        switch (withoutlocation){
            default:
        }
    }

    /** ----------------(about interstitial init——————————————** */
    public static void InitInterstitial(){
        mopubinters1 = new MoPubInterstitial(mactivity, "YOUR_INTERSTITIAL_AD_UNIT_ID");
        mopubinters1.setInterstitialAdListener(minterstitiallistener);
        mopubinters1.load();
    }

    public static void Showinterstitial(int location){
        Log.i(TAG,"Showinterstitial ");
        switch (location){
            case 1:
                // show is only called once the ad is ready; otherwise the request is just logged
                // and nothing is displayed.
                if(mopubinters1.isReady()){
                    Log.i(TAG,"Showinterstitial isready ");
                    mopubinters1.show();
                    // Starts fetching the next interstitial right after show, so a following call
                    // can display again.
                    mopubinters1.load();
                }else{
                    Log.i(TAG,"Showinterstitial is not ready ");
                }
                break;
            default:
        }
    }
    /** ----------------(about rewardedvideo init——————————————** */
    public static void LoadrewardvideoAD(){
        MoPub.loadRewardedVideo("YOUR_REWARDED_VIDEO_AD_UNIT_ID");
    }

    public static void ShowrewardvideoAD(){
        // If no video is cached, the call starts a load instead of showing, so the caller sees
        // nothing this time, but a later call may succeed.
        if (MoPub.hasRewardedVideo("YOUR_REWARDED_VIDEO_AD_UNIT_ID")) {
            MoPub.showRewardedVideo("YOUR_REWARDED_VIDEO_AD_UNIT_ID");
        } else {
            MoPub.loadRewardedVideo("YOUR_REWARDED_VIDEO_AD_UNIT_ID");
        }
    }

    /**
     * The banner and the interstitial are released here. Calling this before AdInit throws a
     * NullPointerException.
     */
    public static void OnDestory(){
        moPubView1.destroy();
        // The rewarded video is not released here, because it is driven through static MoPub calls
        // rather than an object held in this class.
        mopubinters1.destroy();
    }

}
