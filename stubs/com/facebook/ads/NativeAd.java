// Stand-in for the Facebook Audience Network SDK (an ad service, not rebuilt): loading fills at once, nothing is shown.
package com.facebook.ads;

public class NativeAd {
    public enum MediaCacheFlag {ALL}
}
