/*
 * Stand-in for the Google Mobile Ads SDK, which is not rebuilt here (see README.md): only the
 * members the app calls.
 */
package com.google.android.gms.ads.initialization;

public final class InitializationStatus {
}
