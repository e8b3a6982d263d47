// Stand-in for AndroidX ActivityCompat: permission requests through the Activity.
package androidx.core.app;

import android.app.Activity;

public class a_2 {

    // whether the activity should show a rationale before asking for that permission
    public static boolean r(Activity activity, String permission) {
        return activity.shouldShowRequestPermissionRationale(permission);
    }

    // asks for the permissions; the answer comes to onRequestPermissionsResult with that code
    public static void o(Activity activity, String[] permissions, int requestCode) {
        activity.requestPermissions(permissions, requestCode);
    }
}
