/*
 * Stand-in for the Google Mobile Ads SDK, which is not rebuilt here (see README.md): only the
 * members the app calls.
 */
package com.google.android.gms.ads;

public final class LoadAdError extends AdError {
    public LoadAdError(int code, String message) {
        super(code, message);
    }

    /** The answer of every ad request here: there is no ad server to fill it. */
    public static LoadAdError noFill() {
        return new LoadAdError(AdRequest.ERROR_CODE_NO_FILL, "No ad server: no fill");
    }
}
