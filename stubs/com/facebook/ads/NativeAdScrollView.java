// Stand-in for Audience Network's NativeAdScrollView (ad service): a plain coloured block in place
// of the ads.
package com.facebook.ads;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

public class NativeAdScrollView extends View {

    public NativeAdScrollView(Context context, NativeAdsManager manager, NativeAdView.Type type) {
        super(context);
        setBackgroundColor(Color.rgb(60, 160, 90));
    }
}
