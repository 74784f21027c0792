// Stand-in for Facebook's ad SDK (an ad service, not rebuilt).
package com.facebook.ads;

import android.content.Context;

public class NativeAdsManager {
    private Listener listener;

    public NativeAdsManager(Context context, String placementId, int count) {
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    /**
     * In this stub, loadAds ignores the flag and calls onAdsLoaded at once. The Facebook SDK
     * instead fetches ads over the network and may report onAdError.
     */
    public void loadAds(NativeAd.MediaCacheFlag flag) {
        if (listener != null) {
            listener.onAdsLoaded();
        }
    }

    public interface Listener {
        void onAdsLoaded();

        void onAdError(AdError adError);
    }
}
