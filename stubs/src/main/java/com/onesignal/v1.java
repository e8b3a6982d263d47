// Plain stand-in for the OneSignal push service, which is not rebuilt here: its set-up builder
// keeps the settings it is given and connects to nothing.
package com.onesignal;

import android.content.Context;

public class v1 {

    public enum b0 {
        Notification
    }

    final Context context;
    b0 displayOption;
    boolean unsubscribeWhenNotificationsDisabled;
    boolean initialized;

    private v1(Context context) {
        this.context = context;
    }

    // starts the set-up
    public static v1 r1(Context context) {
        return new v1(context);
    }

    // how a notification shows while the app is open
    public v1 a(b0 displayOption) {
        this.displayOption = displayOption;
        return this;
    }

    // unsubscribes when notifications are turned off
    public v1 c(boolean unsubscribe) {
        this.unsubscribeWhenNotificationsDisabled = unsubscribe;
        return this;
    }

    // ends the set-up
    public void b() {
        initialized = true;
    }
}
