// Stand-in for Facebook's ad SDK (an ad service, not rebuilt).
package com.facebook.ads;

public class AdError {
}
