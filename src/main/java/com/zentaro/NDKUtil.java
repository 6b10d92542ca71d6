/*
 * Receives JSON commands from the native side, registering one shared instance through
 * AndroidNDKHelper.SetNDKReciever. sendAdActions reads a type and an eventcode and forwards them
 * to GucciApi.onApi as a Gucci_Type, first copying to_group into the reply group of this class,
 * GucciPay and GucciVideo. userActions maps an eventcode and an info string to UMGameAgent
 * analytics calls. Each String overload parses the text and logs any failure, while the JSONObject
 * overload does the work.
 */
package com.zentaro;

import com.easyndk.classes.AndroidNDKHelper;
import com.umeng.analytics.game.UMGameAgent;

import org.json.JSONException;
import org.json.JSONObject;

public class NDKUtil {

    public static void init() {
        AndroidNDKHelper.SetNDKReciever(instance());
    }

    private static NDKUtil _instance;

    /**
     * Creates the instance on the first call and returns that same object on every later call.
     */
    public static NDKUtil instance() {

        if (_instance == null) {
            _instance = new NDKUtil();
        }

        return _instance;
    }

    /**
     * Reply group for messages to the native side; it starts empty, every sendAdActions call
     * replaces it, and userActions replaces it only when to_group is present.
     */
    static String TO_GROUP = "";

    /**
     * The eventcode values userActions matches exactly, case included.
     */
    public final String FinishLevel = "finish_level";
    public final String StartLevel = "start_level";
    public final String FailLevel = "fail_level";
    public final String Pay = "pay";
    public final String Use = "use";
    public final String Buy = "buy";
    public final String Bonus = "bonus";
    public final String Video = "video";

    /**
     * The broad catch also covers exceptions thrown inside the JSONObject overload, for example a
     * NullPointerException when type is missing.
     */
    public void sendAdActions(String json) {
        if (json != null) {
            try {
                GucciApi.showLog(json, null);
                JSONObject obj = new JSONObject(json);
                sendAdActions(obj);
            } catch (Exception e) {
                GucciApi.showLog("sendAdActions obj is error..", e);
            }
        } else {
            GucciApi.showLog("sendADActions obj is null..", null);
        }

    }

    public void sendAdActions(JSONObject actionCord) {
        GucciApi.showLog("<<<<<<<<<<<<<< >>>>>>>>>>>>>>>> ", null);
        String eventcode = null;
        String type = null;

        GucciApi.showLog("data >> " + actionCord.toString(), null);
        try {
            type = actionCord.getString("type");
            eventcode = actionCord.getString("eventcode");
            // The chained assignment gives all three reply groups the same value; because to_group
            // is read last, a missing type or eventcode leaves the groups unchanged.
            TO_GROUP = GucciPay.TO_GROUP = GucciVideo.TO_GROUP = actionCord.getString("to_group");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // A missing type is still null here, so this throws; a type that matches no branch does
        // nothing, and "Reward" maps to HasVideo.
        if (type.equals("Banner")) {
            GucciApi.onApi(GucciApi.Gucci_Type.Banner_Type, eventcode);
        } else if (type.equals("Interstitial")) {
            GucciApi.onApi(GucciApi.Gucci_Type.Interstitial_Type, eventcode);
        } else if (type.equals("Video")) {
            GucciApi.onApi(GucciApi.Gucci_Type.Video_Type, eventcode);
        } else if (type.equals("Buy")) {
            GucciApi.onApi(GucciApi.Gucci_Type.Buy_Type, eventcode);
        } else if (type.equals("Load_Interstitial")) {
            GucciApi.onApi(GucciApi.Gucci_Type.Load_Interstitial_Type,
                    eventcode);
        } else if (type.equals("Load_Banner")) {
            GucciApi.onApi(GucciApi.Gucci_Type.Load_Banner_Type, eventcode);
        } else if (type.equals("ADmeng")) {
            GucciApi.onApi(GucciApi.Gucci_Type.ADmeng_Type, eventcode);
        } else if (type.equals("Reward")) {
            GucciApi.onApi(GucciApi.Gucci_Type.HasVideo, eventcode);
        }
       
    }

    public void userActions(String json) {
        if (json != null) {
            try {
                GucciApi.showLog(json, null);
                JSONObject obj = new JSONObject(json);
                userActions(obj);
            } catch (Exception e) {
                GucciApi.showLog("userActions obj is error..", e);
            }
        } else {
            GucciApi.showLog("userActions obj is null..", null);
        }

    }

    public void userActions(JSONObject actionCord) {
        GucciApi.showLog("<<<<<<<<<<<<<< >>>>>>>>>>>>>>>> ", null);
        String eventcode = null;
        String info = null;

        GucciApi.showLog("data >> " + actionCord.toString(), null);
        try {
            eventcode = actionCord.getString("eventcode");
            // to_group is optional here and keeps the previous group; it is read before info, so
            // the group is updated even when info is missing.
            TO_GROUP = actionCord.optString("to_group", TO_GROUP);
            info = actionCord.getString("info");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Comparing constant.equals(eventcode) means a null eventcode falls through every branch
        // without throwing.
        if (FinishLevel.equals(eventcode)) {
            UMGameAgent.finishLevel(info);
        } else if (StartLevel.equals(eventcode)) {
            UMGameAgent.startLevel(info);
        } else if (FailLevel.equals(eventcode)) {
            UMGameAgent.failLevel(info);
        } else if (Pay.equals(eventcode)) {
            // Non-numeric or missing info throws NumberFormatException; only 0 to 4 are reported,
            // each with fixed amounts, e.g. "2" reports 15.99 and 10000.0.
            int sku_id = Integer.valueOf(info);
            switch (sku_id) {
                case 0:
                    UMGameAgent.pay(1.99, 1000.0, 1);
                    break;
                case 1:
                    UMGameAgent.pay(8.99, 5000.0, 1);
                    break;
                case 2:
                    UMGameAgent.pay(15.99, 10000.0, 1);
                    break;
                case 3:
                    UMGameAgent.pay(34.99, 25000.0, 1);
                    break;
                case 4:
                    UMGameAgent.pay(49.99, 50000.0, 1);
                    break;

                default:
                    break;
            }
        } else if (Use.equals(eventcode)) {
            System.out.println(" ************info : " + info);
            // Only these four item names are reported, each with a fixed value; the Buy branch
            // uses the same table.
            if ("hammer".equals(info)) {
                UMGameAgent.use(info, 1, 500.0);
            } else if ("paint".equals(info)) {
                UMGameAgent.use(info, 1, 520.0);
            } else if ("line".equals(info)) {
                UMGameAgent.use(info, 1, 850.0);
            } else if ("bomb".equals(info)) {
                UMGameAgent.use(info, 1, 1000.0);
            }

        } else if (Buy.equals(eventcode)) {
            if ("hammer".equals(info)) {
                UMGameAgent.buy(info, 1, 500.0);
            } else if ("paint".equals(info)) {
                UMGameAgent.buy(info, 1, 520.0);
            } else if ("line".equals(info)) {
                UMGameAgent.buy(info, 1, 850.0);
            } else if ("bomb".equals(info)) {
                UMGameAgent.buy(info, 1, 1000.0);
            }
        } else if (Bonus.equals(eventcode)) {
            // info must have at least four comma-separated fields, or indexing throws; the fields
            // are passed in the order 0, 2, 3, 1, so "a,5,100,1" becomes bonus("a", 100, 1, 5).
            String[] infos = info.split(",");

            UMGameAgent.bonus(infos[0], Integer.parseInt(infos[2]),
                    Integer.parseInt(infos[3]), Integer.parseInt(infos[1]));
        } else if (Video.equals(eventcode)) {
            // A video view is reported as a use of the info item with value 0.0.
            UMGameAgent.use(info, 1, 0.0);
        }
    }
}
