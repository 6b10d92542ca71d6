/*
 * Starts a Play Store purchase for a game product id and turns the store's reply into a success or
 * failure callback. initSku must run before purchase, because purchase looks the id up in mSkuMap
 * and the reply is checked against that SKU. purchase stores the product id and listener of the
 * one pending purchase, handleActivityResult reads them, and verify checks the reply. A second
 * purchase before the first is answered overwrites the stored pair, so only the later one is ever
 * answered.
 */
package com.zentaro;

import android.app.Activity;
import android.content.Intent;
import android.util.Base64;

import org.json.JSONObject;

import java.security.KeyFactory;
import java.security.Signature;
import java.security.spec.X509EncodedKeySpec;
import java.util.Map;

/**
 * Google Play purchases. purchase starts the store's purchase screen for the product's SKU, and
 * handleActivityResult takes its answer: a purchase counts only when it names that SKU and its
 * signature verifies against the store's public key.
 */
public class GucciPayment {

    /**
     * Sent with startActivityForResult; handleActivityResult claims only results that carry this
     * code.
     */
    public static final int REQUEST_CODE = 10001;
    public static final String ACTION_PURCHASE = "com.android.vending.billing.PURCHASE";
    public static final String ITEM_ID = "ITEM_ID";
    /**
     * The reply carries the purchase JSON and its base64 signature under these two keys, and the
     * tests build their replies with them.
     */
    public static final String PURCHASE_DATA = "INAPP_PURCHASE_DATA";
    public static final String DATA_SIGNATURE = "INAPP_DATA_SIGNATURE";

    public interface OnPurchaseListener {
        void onPurchaseSuccess(Integer productId);

        void onPurchaseFail(Integer productId);
    }

    private final Activity mActivity;
    private final String mPublicKey;
    /**
     * Stays null until initSku, and purchase's lookup needs it set.
     */
    private Map<Integer, String> mSkuMap;
    /**
     * Both fields are set only by a purchase that found a SKU, and are read back when the reply
     * arrives.
     */
    private Integer mProductId;
    private OnPurchaseListener mListener;

    private GucciPayment(Activity activity, String publicKey) {
        mActivity = activity;
        mPublicKey = publicKey;
    }

    public static GucciPayment getGooglePayment(Activity activity, String publicKey) {
        return new GucciPayment(activity, publicKey);
    }

    public void initSku(Map<Integer, String> skuMap) {
        mSkuMap = skuMap;
    }

    /**
     * An id with no SKU fails at once. Otherwise the answer comes through handleActivityResult.
     */
    public void purchase(int productId, OnPurchaseListener listener) {
        String sku = mSkuMap.get(productId);
        if (sku == null) {
            listener.onPurchaseFail(productId);
            return;
        }
        // Stored only after the SKU check, so an id that fails at once leaves an earlier pending
        // purchase untouched.
        mProductId = productId;
        mListener = listener;
        // setPackage limits the Intent to the Play Store app, so no other app can answer this
        // action.
        Intent intent = new Intent(ACTION_PURCHASE).setPackage("com.android.vending").putExtra(ITEM_ID, sku);
        mActivity.startActivityForResult(intent, REQUEST_CODE);
    }

    /**
     * Returns false for a result that is not this class's request.
     */
    public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != REQUEST_CODE) {
            return false;
        }
        // With no pending purchase, because none was started or it was already answered, the
        // result is taken and nothing is called.
        if (mListener == null) {
            return true;
        }
        // RESULT_OK and a non-null Intent are checked first, so verify only runs on a reply that
        // can carry data, and it compares against the SKU of the stored product id.
        if (resultCode == Activity.RESULT_OK && data != null
                && verify(mSkuMap.get(mProductId), data.getStringExtra(PURCHASE_DATA), data.getStringExtra(DATA_SIGNATURE))) {
            mListener.onPurchaseSuccess(mProductId);
        } else {
            mListener.onPurchaseFail(mProductId);
        }
        // Clearing the listener answers each purchase once; a repeated result then stops at the
        // check above.
        mListener = null;
        return true;
    }

    private boolean verify(String sku, String purchaseData, String signature) {
        try {
            // The SKU is checked before the signature, so a validly signed reply for another
            // product still fails.
            if (!sku.equals(new JSONObject(purchaseData).getString("productId"))) {
                return false;
            }
            // Verifies SHA1withRSA over the exact UTF-8 bytes of the purchase JSON string as
            // received, with mPublicKey decoded as a base64 X.509 key.
            Signature verifier = Signature.getInstance("SHA1withRSA");
            verifier.initVerify(KeyFactory.getInstance("RSA")
                    .generatePublic(new X509EncodedKeySpec(Base64.decode(mPublicKey, Base64.DEFAULT))));
            verifier.update(purchaseData.getBytes("UTF-8"));
            return verifier.verify(Base64.decode(signature, Base64.DEFAULT));
        } catch (Exception e) {
            GucciApi.showLog("purchase not verified", e);
            return false;
        }
    }
}
