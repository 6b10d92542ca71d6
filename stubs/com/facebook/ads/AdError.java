// Stand-in for Audience Network's AdError (ad service).
package com.facebook.ads;

public class AdError {

    private final String errorMessage;

    public AdError(String message) {
        errorMessage = message;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
