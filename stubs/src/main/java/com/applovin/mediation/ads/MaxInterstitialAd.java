// Plain stand-in for AppLovin MAX's interstitial: no ad server is here, so none is ever ready.
package com.applovin.mediation.ads;

import android.app.Activity;

public class MaxInterstitialAd {

    final String adUnitId;

    public MaxInterstitialAd(String adUnitId, Activity activity) {
        this.adUnitId = adUnitId;
    }

    public void loadAd() {
    }

    public boolean isReady() {
        return false;
    }

    public void showAd() {
    }
}
