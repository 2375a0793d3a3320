// Stand-in for the ad service's listener (not served in the version the app calls): the app
// overrides these; the stand-in never calls them, as no ad ever loads.
package com.google.android.gms.ads;

public abstract class AdListener {

    public void onAdClosed() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }
}
