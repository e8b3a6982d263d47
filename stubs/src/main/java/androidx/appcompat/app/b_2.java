// Stand-in for the AndroidX drawer toggle: the action bar's home item opens and closes the drawer
// at start, and the home item's description follows the drawer's state.
package androidx.appcompat.app;

import android.app.Activity;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;

public class b_2 implements DrawerLayout.DrawerListener {

    private final Activity activity;
    private final DrawerLayout drawerLayout;
    private final int openDescription;
    private final int closeDescription;

    public b_2(Activity activity, DrawerLayout drawerLayout, int openDescription, int closeDescription) {
        this.activity = activity;
        this.drawerLayout = drawerLayout;
        this.openDescription = openDescription;
        this.closeDescription = closeDescription;
    }

    // toggles the drawer for the home item; false for any other item
    public boolean f(MenuItem item) {
        if (item.getItemId() != android.R.id.home) {
            return false;
        }
        if (drawerLayout.C(Gravity.START)) {
            drawerLayout.d(Gravity.START);
        } else {
            drawerLayout.openDrawer(Gravity.START);
        }
        return true;
    }

    // syncs the home item's description with the drawer's state
    public void j() {
        android.app.ActionBar bar = activity.getActionBar();
        if (bar != null) {
            bar.setHomeActionContentDescription(drawerLayout.C(Gravity.START) ? closeDescription : openDescription);
        }
    }

    @Override
    public void onDrawerOpened(View drawer) {
        j();
    }

    @Override
    public void onDrawerClosed(View drawer) {
        j();
    }
}
