// Stand-in for Audience Network's NativeAdView (ad service): only its size type is used.
package com.facebook.ads;

public class NativeAdView {

    public enum Type {
        HEIGHT_400
    }
}
