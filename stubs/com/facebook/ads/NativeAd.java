// Stand-in for Audience Network's NativeAd (ad service): only its media cache flag is used.
package com.facebook.ads;

public class NativeAd {

    public enum MediaCacheFlag {
        ALL
    }
}
