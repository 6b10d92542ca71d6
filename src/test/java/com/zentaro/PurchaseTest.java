/*
 * Runs purchases end to end through the bridge's Buy message. A key pair made once per class signs
 * replies in paid, and setUp installs its public half as GucciPay.publicKey so those replies
 * verify. setUp also maps product ids 2 and 3 to SKUs, and tearDown restores the configured key
 * and clears the map for the next test. Answers are awaited as BuyCallBack with resultCode 1 or -1
 * and the numeric product id as sku.
 */
package com.zentaro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.util.Base64;

import com.android.vending.billing.PurchaseActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.Signature;

@RunWith(RobolectricTestRunner.class)
public class PurchaseTest {

    /**
     * One RSA key pair for the whole class, so every paid reply is signed with the key that setUp
     * installs.
     */
    private static final KeyPair KEYS = keys();

    private static KeyPair keys() {
        try {
            return KeyPairGenerator.getInstance("RSA").generateKeyPair();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** A purchase answer signed with the test's own key, standing for a paid one. */
    private static Intent paid(String sku) throws Exception {
        // verify reads productId from this JSON and must see the same string that was signed.
        String data = "{\"orderId\":\"1\",\"productId\":\"" + sku + "\"}";
        Signature signer = Signature.getInstance("SHA1withRSA");
        signer.initSign(KEYS.getPrivate());
        signer.update(data.getBytes("UTF-8"));
        // Encoded NO_WRAP, which Base64.DEFAULT decoding in GucciPayment accepts.
        return new Intent().putExtra(GucciPayment.PURCHASE_DATA, data)
                .putExtra(GucciPayment.DATA_SIGNATURE, Base64.encodeToString(signer.sign(), Base64.NO_WRAP));
    }

    @Before
    public void setUp() {
        GameConfig.SKU_MAP.put(2, "coins_2");
        GameConfig.SKU_MAP.put(3, "coins_3");
        GucciPay.publicKey = Base64.encodeToString(KEYS.getPublic().getEncoded(), Base64.NO_WRAP);
    }

    @After
    public void tearDown() {
        GucciPay.publicKey = GameConfig.publicKey;
        GameConfig.SKU_MAP.clear();
    }

    @Test
    public void unpaidPurchaseScreenAnswersMinusOne() throws Exception {
        // This test uses the configured key, which matters only if a signature is checked, and a
        // cancelled reply never gets that far.
        GucciPay.publicKey = GameConfig.publicKey;
        Game game = new Game();
        game.ad("Buy", "2", "shop");
        ShadowActivity.IntentForResult started = shadowOf(game.activity).getNextStartedActivityForResult();
        // The request to the store carries the SKU mapped from id 2, not the id.
        assertEquals("coins_2", started.intent.getStringExtra(GucciPayment.ITEM_ID));

        // The stub purchase screen answers RESULT_CANCELED with no Intent, like a purchase that
        // was not paid.
        ShadowActivity screen = shadowOf(Robolectric.buildActivity(PurchaseActivity.class, new Intent(started.intent)).setup().get());
        assertNull(screen.getResultIntent());
        // Passing that result to the game activity takes it through AppActivity.onActivityResult
        // to the payment layer, which answers -1.
        shadowOf(game.activity).receiveResult(started.intent, screen.getResultCode(), screen.getResultIntent());
        game.await("shop", "BuyCallBack", "{\"BuyCallBack\":{\"resultCode\":-1,\"sku\":2}}");
    }

    @Test
    public void onlyAVerifiedPurchaseOfTheSkuSucceeds() throws Exception {
        Game game = new Game();
        game.ad("Buy", "2", "paid");
        Intent request = shadowOf(game.activity).getNextStartedActivityForResult().intent;
        shadowOf(game.activity).receiveResult(request, Activity.RESULT_OK, paid("coins_2"));
        game.await("paid", "BuyCallBack", "{\"BuyCallBack\":{\"resultCode\":1,\"sku\":2}}");

        game.ad("Buy", "2", "other_sku");
        request = shadowOf(game.activity).getNextStartedActivityForResult().intent;
        // The reply is validly signed but names coins_3 while id 2 was bought, so the SKU check
        // fails it.
        shadowOf(game.activity).receiveResult(request, Activity.RESULT_OK, paid("coins_3"));
        game.await("other_sku", "BuyCallBack", "{\"BuyCallBack\":{\"resultCode\":-1,\"sku\":2}}");

        game.ad("Buy", "3", "bad_signature");
        request = shadowOf(game.activity).getNextStartedActivityForResult().intent;
        // A signature not made by the test's key fails even though the SKU matches.
        Intent forged = paid("coins_3").putExtra(GucciPayment.DATA_SIGNATURE, Base64.encodeToString(new byte[256], Base64.NO_WRAP));
        shadowOf(game.activity).receiveResult(request, Activity.RESULT_OK, forged);
        game.await("bad_signature", "BuyCallBack", "{\"BuyCallBack\":{\"resultCode\":-1,\"sku\":3}}");
    }

    @Test
    public void unknownOrNonNumericIdsAndOtherResults() throws Exception {
        Game game = new Game();
        // Id 7 has no SKU, so it fails at once without starting the store screen.
        game.ad("Buy", "7", "unknown");
        game.await("unknown", "BuyCallBack", "{\"BuyCallBack\":{\"resultCode\":-1,\"sku\":7}}");
        game.ad("Buy", "abc", "g");
        // A non-numeric id starts no purchase screen.
        assertNull(shadowOf(game.activity).getNextStartedActivityForResult());
        // A result with another request code is not claimed, and false lets the activity treat it
        // as someone else's.
        assertFalse(GucciPay.onActivityResult(GucciPayment.REQUEST_CODE + 1, Activity.RESULT_OK, paid("coins_2")));
    }
}
