/*
 * Serves as the single bridge between the game and the Android SDKs. init starts the Facebook and
 * Umeng SDKs, then runs the singleton's onCreate, which stores the activity and starts the native
 * helper, Admeng, the banner and interstitial manager, video and, if enabled, payment. Last, it
 * builds the exit dialog and hides it. Static lifecycle wrappers forward the activity's callbacks
 * to the singleton. onApi turns a command type plus a string parameter into a call on the matching
 * manager. One result callback can be registered and is called by sendImagiencnCallBack.
 */
package com.zentaro;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.ads.Admeng;
import com.ads.GameHelper;
import com.facebook.FacebookSdk;
import com.facebook.appevents.AppEventsLogger;
import com.umeng.analytics.game.UMGameAgent;

public class GucciApi {

    /**
     * These flags, not the same-named ones in GameConfig, are the ones this class checks.
     */
    public static Boolean OPEN_GAME_CENTER = false;
    public static Boolean OPEN_LOG = true;
    public static String TAG = "admanager";
    public static int ADNUM_FAIL = 0;
    public static int ADNUM_WIN = 0;

    /**
     * Created lazily by getInterface.
     */
    private static GucciApi _gucciApi;
    /**
     * Static, although set by the instance onCreate, so the static onApi can pass it to Admeng
     * calls.
     */
    private static Activity _activity;

    /**
     * Holds one callback at most; registering another replaces it.
     */
    private GucciCallBack _callback = null;



    /**
     * Read in onCreate and activityResult; it defaults to on.
     */
    public Boolean OPEN_PAY_MODE = true;

    // 命令类型
    public enum Gucci_Type{
        /**
         * Each constant matches one branch in onApi. Buy_Type expects a numeric parameter, and
         * ADmeng_Type expects RATE, EXIT or MORE.
         */
        Banner_Type, Interstitial_Type , Video_Type , Buy_Type , Load_Interstitial_Type , Load_Banner_Type , ADmeng_Type,HasVideo
    }

    //返回action
    public enum Gucci_BackItem{
        BACK_GOOGLE_IPA_SUCCESS ,BACK_GOOGLE_IPA_FAIL,BACK_ERROR
    }

    //返回调用
    public interface GucciCallBack {
        public void onResult(Gucci_BackItem item,String msg,Exception e);
    }

    /**
     * Adds views to the activity, so call it once from the UI thread before any onApi call. The
     * exit dialog is hidden at once and appears only through an EXIT command.
     */
    public static void init(Activity activity) {

        showLog("GuccApi init", null);
        FacebookSdk.sdkInitialize(activity);
        AppEventsLogger.activateApp(activity.getApplication());
        UMGameAgent.init(activity);
        getInterface().onCreate(activity);

        ExitView.init(activity);
        ExitView.setVisible(View.GONE);
    }

    /**
     * Synchronized so that two first calls at the same time still create a single instance.
     */
    public static synchronized GucciApi getInterface() {
        if (_gucciApi == null) {
            _gucciApi = new GucciApi();
        }

        return _gucciApi;
    }

    private void onCreate(Activity activity) {
        _activity = activity;
        NDKUtil.init();
        Admeng.onCreate(_activity , true);
        GucciAdManager.AdInit(_activity);
        GucciVideo.AdInit(_activity);
        // With payment off, GucciPay is never set up and activityResult skips it too.
        if(OPEN_PAY_MODE){
            GucciPay.init(_activity);
        }

    }

    public void resume() {
        UMGameAgent.onResume(_activity);
    }

    public void start() {
        if(OPEN_GAME_CENTER) {
            GameHelper.getInterface().onStart(_activity);
        }
    }

    public void pause() {
        UMGameAgent.onPause(_activity);
    }

    public void stop() {
        if(OPEN_GAME_CENTER) {
            GameHelper.getInterface().onStop();
        }
    }

    public void destroy() {
        Admeng.onDestroy();
        GucciAdManager.OnDestory();
    }

    /**
     * Always false, so the caller's own back-key handling always runs.
     */
    public boolean backPressed() {
        return false;
    }

    /**
     * Payment sees the result first; if it claims the result, game services never receives it.
     */
    public void activityResult(int requestCode, int responseCode, Intent intent) {

        if (OPEN_PAY_MODE && GucciPay.onActivityResult(requestCode, responseCode, intent)) {
            return;
        }

        if (OPEN_GAME_CENTER) {
            GameHelper.getInterface().onActivityResult(requestCode, responseCode, intent);
        }
    }

    public static void onResume() {
        getInterface().resume();
    }

    public static void onStart() {
        getInterface().start();
    }

    public static void onPause() {
        getInterface().pause();
    }

    public static void onStop() {
        getInterface().stop();
    }

    public static void onDestroy() {
        getInterface().destroy();
    }

    public static void onActivityResult(int requestCode, int responseCode, Intent intent) {
        getInterface().activityResult(requestCode, responseCode, intent);
    }

    public static boolean onBackPressed() {
        return getInterface().backPressed();
    }

    /**
     * Prints to standard output rather than Log, and only while OPEN_LOG is on. A null or empty
     * message is skipped, but a throwable is still printed.
     */
    public static void showLog(String logString, Throwable throwable) {

        if (OPEN_LOG) {
            if (!TextUtils.isEmpty(logString))
                System.out.println(logString);
            if (throwable != null)
                throwable.printStackTrace();
        }
    }

    /**
     * Delegates with zero as the second parameter.
     */
    public static void onApi(Gucci_Type type, String params) {
        onApi(type, params, 0);
    }

    public static void addImaginecnCallBack(GucciCallBack callBack) {
        getInterface()._callback = callBack;
    }

    public static void sendImagiencnCallBack(Gucci_BackItem result, String s, Exception e) {
        if (getInterface()._callback != null) {
            getInterface()._callback.onResult(result, s, e);
        }
    }

    /**
     * Every exception from the managers is caught and printed, so a bad command never reaches the
     * caller. For example, onApi(Buy_Type, "3") calls Purchase(3), while "abc" throws
     * NumberFormatException inside the try. An ADmeng_Type parameter other than RATE, EXIT or MORE
     * does nothing.
     */
    public static void onApi(Gucci_Type type, String params, long params2) {
        try {
            if (type == Gucci_Type.Banner_Type) {
                GucciAdManager.ShowBanner(params);
            } else if (type == Gucci_Type.Interstitial_Type) {
                GucciAdManager.ShowInterstitial(params);
            } else if (type == Gucci_Type.Video_Type) {
               GucciVideo.ShowVideo(params);
            } else if (type == Gucci_Type.Buy_Type) {
               GucciPay.Purchase (Integer.parseInt(params));
            }else if (type == Gucci_Type.Load_Interstitial_Type) {
               GucciAdManager.loadInterstitialAd(params);
            }else if (type == Gucci_Type.Load_Banner_Type) {
                GucciAdManager.loadBannerAd(params);
            }else if(type == Gucci_Type.HasVideo){
                GucciVideo.hasReward(params);
            }else if(type == Gucci_Type.ADmeng_Type){

                if("RATE".equals(params)){
                    Admeng.toRating(_activity);}
                else if("EXIT".equals(params)){
                    // Toggles the dialog, so a second EXIT command hides it again.
                    ExitView.show();
                }else if("MORE".equals(params)){
                    Admeng.toMore(_activity);
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
