// Plain stand-in for Google AdMob's set-up status.
package com.google.android.gms.ads.initialization;

public interface InitializationStatus {
}
