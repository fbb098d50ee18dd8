// Stand-in for the ad service's request. Ads are not rebuilt: it carries nothing.
package com.google.ads;

public final class AdRequest {
}
