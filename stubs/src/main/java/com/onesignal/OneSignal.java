// Plain stand-in for the OneSignal push service, which is not rebuilt here: its set-up builder
// takes the settings it is given and connects to nothing.
package com.onesignal;

import android.content.Context;

public class OneSignal {

    public enum OSInFocusDisplayOption {
        Notification
    }

    public static class Builder {

        // how a notification shows while the app is open
        public Builder inFocusDisplaying(OSInFocusDisplayOption displayOption) {
            return this;
        }

        public Builder unsubscribeWhenNotificationsAreDisabled(boolean unsubscribe) {
            return this;
        }

        // ends the set-up
        public void init() {
        }
    }

    private OneSignal() {
    }

    public static Builder startInit(Context context) {
        return new Builder();
    }
}
