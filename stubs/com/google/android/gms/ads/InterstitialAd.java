// Stand-in for the ad service's InterstitialAd (not served here): it fetches and shows nothing, but is
// loaded after loadAd and no longer loaded once shown, as an interstitial shows once. It logs each show.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

public class InterstitialAd {

    private boolean loaded;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void loadAd(AdRequest request) {
        loaded = true;
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void show() {
        loaded = false;
        Log.d("InterstitialAd", "show");
    }
}
