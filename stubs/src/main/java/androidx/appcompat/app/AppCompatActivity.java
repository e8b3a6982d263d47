// Stand-in for the AndroidX AppCompat activity: the framework Activity, with the action bar that
// getSupportActionBar() returns.
package androidx.appcompat.app;

import android.app.Activity;

public class AppCompatActivity extends Activity {

    public ActionBar getSupportActionBar() {
        android.app.ActionBar bar = getActionBar();
        return bar == null ? null : new ActionBar(bar);
    }
}
