/*
 * Stand-in for the Audience Network SDK's error (see InterstitialAd); the stand-in never fails,
 * so it never makes one.
 */
package com.facebook.ads;

public class AdError {
    private final String errorMessage;

    AdError(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
