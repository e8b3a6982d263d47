// Plain stand-in for the OneSignal push service, which is not rebuilt here: its set-up builder
// takes the settings it is given and connects to nothing.
package com.onesignal;

import android.content.Context;

public class v1 {

    public enum b0 {
        Notification
    }

    private v1() {
    }

    // starts the set-up
    public static v1 r1(Context context) {
        return new v1();
    }

    // how a notification shows while the app is open
    public v1 a(b0 displayOption) {
        return this;
    }

    // unsubscribes when notifications are turned off
    public v1 c(boolean unsubscribe) {
        return this;
    }

    // ends the set-up
    public void b() {
    }
}
