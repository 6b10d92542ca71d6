// Stand-in for Google Play's purchase screen (billing service): it answers unpaid,
// RESULT_CANCELED with no purchase data.
package com.android.vending.billing;

import android.app.Activity;
import android.os.Bundle;

public class PurchaseActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_CANCELED);
        finish();
    }
}
