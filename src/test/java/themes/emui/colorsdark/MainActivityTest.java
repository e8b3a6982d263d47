/*
 * Robolectric tests for the home screen, each starting from the same launcher intent the system
 * would send. The helpers click a view and take the intent it starts, check VIEW, browsable and
 * share-chooser intents, and press dialog buttons. The drawer helpers then finish the drawer's
 * slide by hand. The tests cover the five cards, the banners, the toast shown when nothing can
 * open the listing, opening and closing the drawer, every drawer item, the about dialog, and the
 * back and exit flow. Toasts, dialogs and started intents are read from shared shadow state, so
 * the order of steps within a test matters.
 */
package themes.emui.colorsdark;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.drawerlayout.widget.DrawerLayout;

import com.applovin.mediation.ads.MaxAdView;
import com.google.android.material.navigation.NavigationView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * The share text expects the http form of this address, so that string is written out in full
     * rather than built from LISTING.
     */
    private static final String LISTING = "https://play.google.com/store/apps/details?id=themes.emui.colorsdark";
    private static final String DEVELOPER = "https://play.google.com/store/apps/developer?id=Example.Developer";

    private MainActivity activity;
    private DrawerLayout drawer;

    @Before
    public void startFromLauncher() {
        // setPackage limits the query to this app, so get(0) is its own launcher entry; the
        // assertion fails early if the manifest gives the launcher role to another activity.
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        String name = RuntimeEnvironment.getApplication().getPackageManager()
                .queryIntentActivities(launcher, 0).get(0).activityInfo.name;
        assertEquals(MainActivity.class.getName(), name);
        activity = Robolectric.buildActivity(MainActivity.class, launcher).setup().get();
        drawer = activity.findViewById(R.id.drawer_layout);
    }

    /**
     * Returns the next intent queued after the click, or null if the click started nothing.
     */
    private Intent click(int id) {
        activity.findViewById(id).performClick();
        return shadowOf(activity).getNextStartedActivity();
    }

    private static void assertView(String url, Intent intent) {
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(url, intent.getDataString());
    }

    /**
     * Requires CATEGORY_BROWSABLE on top of the VIEW action and the exact URL.
     */
    private static void assertBrowsable(String url, Intent intent) {
        assertView(url, intent);
        assertTrue(intent.hasCategory(Intent.CATEGORY_BROWSABLE));
    }

    /**
     * The chooser must carry its title and wrap an ACTION_SEND of text/plain whose text is the app
     * name, a newline and the listing address.
     */
    private static void assertShareChooser(Intent chooser) {
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("Share to Friends!", chooser.getStringExtra(Intent.EXTRA_TITLE));
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        assertEquals("Colors Dark Theme\nhttp://play.google.com/store/apps/details?id=themes.emui.colorsdark",
                send.getStringExtra(Intent.EXTRA_TEXT));
    }

    private static void press(AlertDialog dialog, int which) {
        dialog.getButton(which).performClick();
        ShadowLooper.idleMainLooper();
    }

    /**
     * Opens the drawer through the home button first, as a user would, and then fires the menu
     * item directly. Each item is expected to close the drawer, which is checked only after the
     * slide has settled.
     */
    private void tapDrawerItem(int id) {
        clickHome();
        NavigationView navigation = activity.findViewById(R.id.navigation_menu);
        navigation.getMenu().performIdentifierAction(id, 0);
        settleDrawer();
        assertFalse(drawer.isDrawerOpen(Gravity.START));
    }

    /**
     * Returns whether the activity consumed the home item, so a test can tell that the click was
     * handled and not just ignored.
     */
    private boolean clickHome() {
        boolean handled = shadowOf(activity).clickMenuItem(android.R.id.home);
        settleDrawer();
        return handled;
    }

    // Robolectric draws no frames, so the drawer's slide is run to its end here, as one frame would.
    private void settleDrawer() {
        // Advancing the looper clock by one second lets the drawer's posted animation steps run.
        // computeScroll then completes the slide, and the last idle runs whatever that step posts.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        drawer.computeScroll();
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void homeShowsFiveCardsAndBanners() {
        for (int id : new int[]{R.id.help_btn, R.id.install_btn, R.id.rate_btn, R.id.share_btn, R.id.more_btn}) {
            assertEquals(View.VISIBLE, activity.findViewById(id).getVisibility());
        }
        // The AdView shown in this document never calls its listener, so the test expects the
        // replacement view to stay visible and adView1 to stay gone.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ad_replacement).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.adView1).getVisibility());
        LinearLayout applovin = activity.findViewById(R.id.applovin1);
        assertTrue(applovin.getChildAt(0) instanceof MaxAdView);
    }

    @Test
    public void helpAndInstallCardsOpenTheirScreens() {
        assertEquals(How.class.getName(), click(R.id.help_btn).getComponent().getClassName());
        assertEquals(Download.class.getName(), click(R.id.install_btn).getComponent().getClassName());
    }

    @Test
    public void rateShareAndMoreCardsStartTheirIntents() {
        assertBrowsable(LISTING, click(R.id.rate_btn));
        assertShareChooser(click(R.id.share_btn));
        assertBrowsable(DEVELOPER, click(R.id.more_btn));
    }

    @Test
    public void rateCardToastsWhenNothingOpensTheListing() {
        // With checkActivities on, startActivity throws when nothing resolves the intent, and
        // since no app here handles the listing link, the rate card is expected to show the error
        // toast.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        activity.findViewById(R.id.rate_btn).performClick();
        assertEquals("Error, No network available", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void homeButtonOpensAndClosesTheDrawer() {
        assertFalse(drawer.isDrawerOpen(Gravity.START));
        // The first home click must be handled and must leave the drawer open; the second must
        // close it again.
        assertTrue(clickHome());
        assertTrue(drawer.isDrawerOpen(Gravity.START));
        clickHome();
        assertFalse(drawer.isDrawerOpen(Gravity.START));
    }

    @Test
    public void drawerItemsDoTheirJobAndCloseTheDrawer() {
        tapDrawerItem(R.id.nav_store);
        assertBrowsable(DEVELOPER, shadowOf(activity).getNextStartedActivity());
        tapDrawerItem(R.id.nav_share);
        assertShareChooser(shadowOf(activity).getNextStartedActivity());
        tapDrawerItem(R.id.nav_rate);
        assertBrowsable(LISTING, shadowOf(activity).getNextStartedActivity());
        // The about item opens a dialog whose version text is expected to read 4.8, and its
        // positive button only dismisses it.
        tapDrawerItem(R.id.nav_about);
        AlertDialog about = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(about.isShowing());
        assertEquals("4.8", ((TextView) about.findViewById(R.id.app_version)).getText().toString());
        press(about, DialogInterface.BUTTON_POSITIVE);
        assertFalse(about.isShowing());
    }

    @Test
    public void backClosesAnOpenDrawerBeforeAskingToExit() {
        // With the drawer open, back is expected to close the drawer and show no dialog, so the
        // exit prompt appears only once the drawer is shut.
        clickHome();
        activity.onBackPressed();
        settleDrawer();
        assertFalse(drawer.isDrawerOpen(Gravity.START));
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void exitDialogButtons() {
        activity.onBackPressed();
        AlertDialog exit = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Back ?", ((TextView) exit.findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString());
        // The exit dialog cannot be cancelled, so it closes only through its buttons, and those
        // buttons must use the cancel and positive colours.
        assertFalse(shadowOf(exit).isCancelable());
        assertEquals(activity.getColor(R.color.cancel),
                exit.getButton(DialogInterface.BUTTON_NEGATIVE).getCurrentTextColor());
        assertEquals(activity.getColor(R.color.positive),
                exit.getButton(DialogInterface.BUTTON_POSITIVE).getCurrentTextColor());

        // Positive only dismisses the dialog and keeps the activity running; neutral opens the
        // developer page as a plain VIEW with no browsable check, and negative alone finishes the
        // activity.
        press(exit, DialogInterface.BUTTON_POSITIVE);
        assertFalse(exit.isShowing());
        assertFalse(activity.isFinishing());

        activity.onBackPressed();
        press((AlertDialog) ShadowDialog.getLatestDialog(), DialogInterface.BUTTON_NEUTRAL);
        assertView(DEVELOPER, shadowOf(activity).getNextStartedActivity());
        assertFalse(activity.isFinishing());

        activity.onBackPressed();
        press((AlertDialog) ShadowDialog.getLatestDialog(), DialogInterface.BUTTON_NEGATIVE);
        assertTrue(activity.isFinishing());
    }
}
