/*
 * Opens the help screen from the home screen's help card and checks it with Robolectric: the
 * action bar shows the up arrow, the first child of the applovin2 container is a MaxAdView whose
 * height and background come from the app's resources, and pressing up finishes the screen.
 */
package themes.emui.colorsdark;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.ColorDrawable;
import android.widget.LinearLayout;

import androidx.appcompat.app.ActionBar;

import com.applovin.mediation.ads.MaxAdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HowTest {

    @Test
    public void helpScreenShowsBannersAndUpClosesIt() {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        home.findViewById(R.id.help_btn).performClick();
        How how = Robolectric.buildActivity(How.class, shadowOf(home).getNextStartedActivity()).setup().get();

        assertTrue((how.getSupportActionBar().getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP) != 0);
        LinearLayout applovin = how.findViewById(R.id.applovin2);
        MaxAdView banner = (MaxAdView) applovin.getChildAt(0);
        // The banner's height is compared in pixels, because getDimensionPixelSize converts the
        // banner_height dimension for the current screen density.
        assertEquals(how.getResources().getDimensionPixelSize(R.dimen.banner_height), banner.getLayoutParams().height);
        assertEquals(how.getColor(R.color.colorPrimary), ((ColorDrawable) banner.getBackground()).getColor());

        shadowOf(how).clickMenuItem(android.R.id.home);
        assertTrue(how.isFinishing());
    }
}
