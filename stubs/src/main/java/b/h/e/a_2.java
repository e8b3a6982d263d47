// Stand-in for AndroidX ContextCompat: drawables and permission checks through the Context.
package b.h.e;

import android.content.Context;
import android.graphics.drawable.Drawable;

public class a_2 {

    // the drawable of that resource id
    public static Drawable f(Context context, int id) {
        return context.getDrawable(id);
    }

    // PERMISSION_GRANTED or PERMISSION_DENIED for that permission
    public static int a(Context context, String permission) {
        return context.checkSelfPermission(permission);
    }
}
