// Stand-in for the Google Mobile Ads SDK (an ad service, not rebuilt): loading fills at once, nothing is shown.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdLoaded() {
    }

    public void onAdClosed() {
    }
}
