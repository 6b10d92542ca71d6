/*
 * Central static settings for the ad, payment and feature code: named ad-unit tables for banner,
 * interstitial, video and native placements, then on/off flags and store settings. Each table
 * pairs the placement name the game passes in with the unit id sent to the ad network.
 * GucciAdManager builds one ad object per banner and interstitial entry and keys it by name, so
 * names must be unique within a table. GucciPay copies SKU_MAP and publicKey into its own static
 * fields when it loads. Reassigning publicKey afterwards therefore has no effect there, while
 * entries put into SKU_MAP do show up because the map object is shared.
 */
package com.zentaro;

import java.util.HashMap;
import java.util.Map;

/**
 * All fields are public, static and mutable. The banner and interstitial tables are read when the
 * ad objects are built and again by ShowBanner and OnDestory, so they must not change after
 * GucciApi.init.
 */
public class GameConfig {

    //广告
    public static UnitId BannerCodes[] =
            {
                    //主界面
                    new UnitId("Banner_Main", "YOUR_BANNER_MAIN_UNIT_ID"),
                    //选择关卡界面
                    new UnitId("Banner_Map", "YOUR_BANNER_MAP_UNIT_ID"),
                    //每日奖励
                    new UnitId("Banner_Daily", "YOUR_BANNER_DAILY_UNIT_ID"),
                    //幸运转盘
                    new UnitId("Banner_Spin", "YOUR_BANNER_SPIN_UNIT_ID"),
                    //游戏界面
                    new UnitId("Banner_Game", "YOUR_BANNER_GAME_UNIT_ID"),
                    //获胜界面
                    new UnitId("Banner_Success", "YOUR_BANNER_SUCCESS_UNIT_ID"),
                    //失败界面
                    new UnitId("Banner_Fail", "YOUR_BANNER_FAIL_UNIT_ID"),
                    //暂停界面
                    new UnitId("Banner_Pause", "YOUR_BANNER_PAUSE_UNIT_ID")

            };

    /**
     * Success and Fail each have two entries, and each gets its own interstitial that loads on its
     * own; the game chooses one by name.
     */
    public static UnitId InterstitialCodes[] =
            {
                    //主界面
                    new UnitId("Interstitial_Main", "YOUR_INTERSTITIAL_MAIN_UNIT_ID"),
                    //选择关卡界面
                    new UnitId("Interstitial_Map", "YOUR_INTERSTITIAL_MAP_UNIT_ID"),
                    //每日奖励
                    new UnitId("Interstitial_Daily", "YOUR_INTERSTITIAL_DAILY_UNIT_ID"),
                    //幸运转盘
                    new UnitId("Interstitial_Spin", "YOUR_INTERSTITIAL_SPIN_UNIT_ID"),
                    //获胜界面  1
                    new UnitId("Interstitial_Success_1", "YOUR_INTERSTITIAL_SUCCESS_1_UNIT_ID"),
                    //获胜界面  2
                    new UnitId("Interstitial_Success_2", "YOUR_INTERSTITIAL_SUCCESS_2_UNIT_ID"),
                    //失败界面 1
                    new UnitId("Interstitial_Fail_1", "YOUR_INTERSTITIAL_FAIL_1_UNIT_ID"),
                    //失败界面 2
                    new UnitId("Interstitial_Fail_2", "YOUR_INTERSTITIAL_FAIL_2_UNIT_ID"),
                    //暂停界面
                    new UnitId("Interstitial_Pause", "YOUR_INTERSTITIAL_PAUSE_UNIT_ID")

            };

    public static UnitId VideoCodes[] =
            {
                    //广告获得金币
                    new UnitId("Video_Coin", "YOUR_VIDEO_COIN_UNIT_ID"),
                    new UnitId("Video_Step", "YOUR_VIDEO_STEP_UNIT_ID"),
                    //获取幸运转盘视频
                    new UnitId("Video_Spin", "YOUR_VIDEO_SPIN_UNIT_ID")
            };

    /**
     * ExitView does not read this table; it passes its own placement id to the native ads manager.
     */
    public static UnitId NativeCodes[] =
            {
                    //开机广告
                    new UnitId("Native_Start", ""),
                    //返回上层广告
                    new UnitId("Native_Back", ""),
                    //退出游戏广告
                    new UnitId("Native_Exit", "YOUR_NATIVE_EXIT_UNIT_ID")
            };


    //是否加载广告
    public static boolean OPEN_ADS = true;

    public static boolean OPEN_LOCALTION_ADS = false;

    //leaderboard id
    public static String GOOGLEGAME_LEADERBIADRD_ID_LEVEL = "";
    public static boolean OPEN_NOT_HERT_MSG = false;
    //控制台log
    public static boolean OPEN_LOG = false;

    //是否打开目前Banner广告

    public static boolean OPEN_BANNER = true;

    //是否使用了排行榜
    public static boolean OPEN_GAME_CENTER = true;

    //是否开推送
    public static boolean OPEN_NOTIFICATION = true;

    //json 文件内容默认
    public static String DEFAULT_CONFIG = "";
    //首次游戏爱显示广告
    public static boolean OPEN_FIRST_GAME_SHOW_ADS = false;

    //是否使用了谷歌内购
    public static boolean OPEN_GOOGLE_BUY = false;
    // 填写商城需要的物品信息
    public static Map<Integer, String> SKU_MAP = new HashMap<>();
    // google商店的公钥
    public static String publicKey = "";
    /**
     * GucciApi checks its own instance field of the same name, not this one, when deciding whether
     * to set up payment.
     */
    public static boolean OPEN_PAY_MODE = false;


}
