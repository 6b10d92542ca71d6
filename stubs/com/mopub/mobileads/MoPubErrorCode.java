// Stand-in for MoPub's error codes (ad service). The stand-in's loads do not fail, so it names none.
package com.mopub.mobileads;

public enum MoPubErrorCode {
}
