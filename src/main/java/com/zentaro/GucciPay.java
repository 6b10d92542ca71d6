/*
 * Wraps the Google in-app billing flow and reports results to the native game. init builds the
 * payment object from publicKey and registers the SKU map. Purchase must come after init, and so
 * must onActivityResult, because mPayment stays null until then. Purchase hands the result to
 * mPurchaseListener, whose default sends a BuyCallBack JSON message to the native side on a new
 * thread.
 */
package com.zentaro;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import com.easyndk.classes.AndroidNDKHelper;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class GucciPay {

    public static final String TAG = "GucciApi";

    public static GucciPay _imaginecnPay;
    /**
     * Group name passed with every BuyCallBack message.
     */
    public static String TO_GROUP = "";
    public GucciPayment mPayment;

    //SKU_MAP
    public static Map<Integer, String> SKU_MAP = GameConfig.SKU_MAP;

    /**
     * Copied from GameConfig once, when this class loads.
     */
    public static String publicKey = GameConfig.publicKey;

    public GucciPayment.OnPurchaseListener mPurchaseListener = new GucciPayment.OnPurchaseListener() {
        @Override
        public void onPurchaseSuccess(final Integer productId) {

            GucciApi.showLog("buyCallBack" + " >>  productId : " + productId , null);
            // Product 7 gives {"BuyCallBack":{"resultCode":1,"sku":7}}; a null id becomes a JSON
            // null sku.
            String jsonStr = "{\"BuyCallBack\":{"
                    + "\"resultCode\":1,"
                    + "\"sku\":" + productId
                    + "}}";
            try {
                final JSONObject prmsToSend = new JSONObject(jsonStr);
                // Each result gets its own thread, so several results may reach the native side in
                // any order.
                Thread thread = new Thread(new Runnable() {
                    @Override
                    public void run() {
                        AndroidNDKHelper.SendMessageWithParameters(TO_GROUP,"BuyCallBack", prmsToSend);
                    }
                });
                thread.start();
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onPurchaseFail(final Integer productId) {
            GucciApi.showLog("buyCallBack" + "  onPurchaseFail productId : " + productId, null);
            // Same message shape as success, with resultCode -1 marking failure.
            String jsonStr = "{\"BuyCallBack\":{"
                    + "\"resultCode\":-1,"
                    + "\"sku\":" + productId
                    + "}}";
            try {
                final JSONObject prmsToSend = new JSONObject(jsonStr);
                Thread thread = new Thread(new Runnable() {
                    @Override
                    public void run() {
                        AndroidNDKHelper.SendMessageWithParameters(TO_GROUP,"BuyCallBack", prmsToSend);
                    }
                });
                thread.start();
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    };

    public static GucciPay getInterface() {
        if (_imaginecnPay == null) {
            _imaginecnPay = new GucciPay();
        }

        return _imaginecnPay;
    }

    /**
     * Returns true when the payment object consumed the result, which tells GucciApi to stop
     * there.
     */
    public static boolean onActivityResult(int requestCode, int responseCode, Intent intent) {
        return getInterface().mPayment.handleActivityResult(requestCode, responseCode, intent);
    }


    public static void init(Activity activity) {
        getInterface().mPayment = GucciPayment.getGooglePayment(activity, publicKey);

        getInterface().mPayment.initSku(SKU_MAP);

    }

    public static void Purchase(int goodId) {

        Log.i(TAG, "Buy Goods Purchase:" + goodId);

        getInterface().mPayment.purchase(goodId, getInterface().mPurchaseListener);
    }

    /**
     * Replacing the default listener also removes the BuyCallBack messages, unless the new
     * listener sends them itself.
     */
    public static void setPurchaseListener(GucciPayment.OnPurchaseListener listener) {
        getInterface().mPurchaseListener = listener;
    }

}
