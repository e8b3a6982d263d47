/*
 * Robolectric tests for the Download screen, which is reached through the home screen's install
 * card just as a user reaches it. The helpers open the screen, tap a card and take the latest
 * dialog, press a dialog button and then run the work it posted, and read dialog text. Because the
 * latest dialog, latest toast and queue of started intents are shared shadow state, each check
 * reads whatever came last, so taps and assertions must stay in order. The tests cover the storage
 * permission request, the listing link, the theme copies, the theme manager launch and the retry
 * after a failed copy.
 */
package themes.emui.colorsdark;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Environment;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class DownloadTest {

    /**
     * Opening Download with the intent that MainActivity actually starts keeps the extras and
     * flags real. Clearing the started-activity queue afterwards makes later
     * getNextStartedActivity calls see only what the Download screen itself starts.
     */
    private static Download open() {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        home.findViewById(R.id.install_btn).performClick();
        Download screen = Robolectric.buildActivity(Download.class, shadowOf(home).getNextStartedActivity()).setup().get();
        shadowOf(screen).clearNextStartedActivities();
        return screen;
    }

    /**
     * Returns the last dialog shown anywhere, so if the tapped card opens none, the caller gets an
     * earlier dialog instead.
     */
    private static AlertDialog tap(Download screen, int card) {
        screen.findViewById(card).performClick();
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    /**
     * Idling the main looper runs the work the click posted, such as a dismissal or a started
     * intent, before the caller asserts.
     */
    private static void press(AlertDialog dialog, int which) {
        dialog.getButton(which).performClick();
        ShadowLooper.idleMainLooper();
    }

    private static String text(AlertDialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    private static String message(AlertDialog dialog) {
        return text(dialog, android.R.id.message);
    }

    /**
     * Compares the bundled asset byte for byte with its copy at folder/theme under the external
     * storage root, then checks the success toast and the title of the latest dialog. For example,
     * folder Huawei/Themes and theme dark_colors.hwt mean the file
     * <external>/Huawei/Themes/dark_colors.hwt.
     */
    private static void assertInstalled(Download screen, String folder, String theme) throws Exception {
        try (InputStream asset = screen.getAssets().open(theme)) {
            File copy = new File(Environment.getExternalStorageDirectory(), folder + "/" + theme);
            assertArrayEquals(asset.readAllBytes(), Files.readAllBytes(copy.toPath()));
        }
        assertEquals("Theme Installed Successfully !", ShadowToast.getTextOfLatestToast());
        assertEquals("Succesfully Applied !", text((AlertDialog) ShadowDialog.getLatestDialog(), androidx.appcompat.R.id.alertTitle));
    }

    @Test
    public void asksForStorageOnlyWhenNotGrantedAndUpCloses() {
        Download screen = open();
        assertTrue((screen.getSupportActionBar().getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP) != 0);
        ShadowActivity.PermissionsRequest request = shadowOf(screen).getLastRequestedPermission();
        // Without the permission, a freshly opened screen asks for WRITE_EXTERNAL_STORAGE with
        // request code 1.
        assertEquals(1, request.requestCode);
        assertArrayEquals(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, request.requestedPermissions);
        shadowOf(screen).clickMenuItem(android.R.id.home);
        assertTrue(screen.isFinishing());

        // After the grant, a second screen makes no request at all, so its last request stays
        // null.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        assertNull(shadowOf(open()).getLastRequestedPermission());
    }

    @Test
    public void lightEditionCardOffersItsListing() {
        Download screen = open();
        AlertDialog dialog = tap(screen, R.id.colors_theme);
        assertEquals("Colors Light Theme", text(dialog, androidx.appcompat.R.id.alertTitle));
        ImageView icon = dialog.findViewById(android.R.id.icon);
        // getCreatedFromResId ties the dialog icon to that exact drawable resource, not just to
        // any image.
        assertEquals(R.drawable.colors_pic, shadowOf(icon.getDrawable()).getCreatedFromResId());
        press(dialog, DialogInterface.BUTTON_POSITIVE);
        Intent listing = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, listing.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=themes.emui.colors", listing.getDataString());
    }

    @Test
    public void emui9CardCopiesTheThemeAndOpensTheThemeManager() throws Exception {
        Download screen = open();
        AlertDialog success = tap(screen, R.id.theme9);
        assertInstalled(screen, "Huawei/Themes", "dark_colors.hwt");
        press(success, DialogInterface.BUTTON_POSITIVE);
        // No activity is registered for the theme manager yet, so the success dialog's positive
        // button starts nothing.
        assertNull(shadowOf(screen).getNextStartedActivity());

        ComponentName manager = new ComponentName("com.huawei.android.thememanager", "com.huawei.android.thememanager.Home");
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        // Adding the activity together with a MAIN/LAUNCHER filter makes it resolvable, and the
        // same button is now expected to start exactly that component.
        shadowOf(screen.getPackageManager()).addActivityIfNotPresent(manager);
        shadowOf(screen.getPackageManager()).addIntentFilterForActivity(manager, launcher);
        success = tap(screen, R.id.theme9);
        press(success, DialogInterface.BUTTON_POSITIVE);
        assertEquals(manager, shadowOf(screen).getNextStartedActivity().getComponent());

        success = tap(screen, R.id.theme9);
        press(success, DialogInterface.BUTTON_NEGATIVE);
        assertFalse(success.isShowing());
    }

    @Test
    public void failedInstallAsksForStorageAgain() throws Exception {
        Download screen = open();
        // Creating a plain file where the themes folder belongs means no directory can be made at
        // that path, so the install is expected to fail.
        File themes = new File(Environment.getExternalStorageDirectory(), "Huawei/Themes");
        themes.getParentFile().mkdirs();
        assertTrue(themes.createNewFile());
        // The request made when the screen opened is kept so that assertNotSame can prove the
        // note's positive button makes a new request rather than returning the first one again.
        ShadowActivity.PermissionsRequest first = shadowOf(screen).getLastRequestedPermission();

        AlertDialog note = tap(screen, R.id.theme9);
        assertEquals("Failed to Install Theme !", ShadowToast.getTextOfLatestToast());
        press(note, DialogInterface.BUTTON_POSITIVE);
        ShadowActivity.PermissionsRequest again = shadowOf(screen).getLastRequestedPermission();
        assertNotSame(first, again);
        assertEquals(1, again.requestCode);
    }

    @Test
    public void emui91And10CardsOnThisSdk() throws Exception {
        Download screen = open();
        // On the default SDK the 9.1 card shows a notice first: the negative button only dismisses
        // it, and the positive button goes on with the install.
        AlertDialog note = tap(screen, R.id.theme91);
        assertTrue(message(note).startsWith("This theme is only for Emui 9.1"));
        press(note, DialogInterface.BUTTON_NEGATIVE);
        assertFalse(note.isShowing());
        press(tap(screen, R.id.theme91), DialogInterface.BUTTON_POSITIVE);
        assertInstalled(screen, "Huawei/Themes", "dark_colors91.hwt");

        // The 10 card installs with no notice, so the dialog it returns is ignored, and
        // assertInstalled reads the success dialog itself.
        tap(screen, R.id.theme10);
        assertInstalled(screen, "Huawei/Themes", "dark_colors10.hwt");
    }

    @Test
    public void olderSdksGetTheNoticesAndTheOldFolder() throws Exception {
        Download screen = open();
        // The screen is opened before SDK_INT is lowered, so only the card handlers see the new
        // value. At 28 both the 10 and the 9.1 cards show notices.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 28);
        assertTrue(message(tap(screen, R.id.theme10)).contains("only for Emui-10"));
        assertTrue(message(tap(screen, R.id.theme91)).startsWith("This theme is only for Emui 9.1"));

        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 25);
        // At 25 the 9.1 card shows a different notice, and the 9 card copies into the HwThemes
        // folder instead of Huawei/Themes.
        assertTrue(message(tap(screen, R.id.theme91)).contains("only for Emui 9.X"));
        tap(screen, R.id.theme9);
        assertInstalled(screen, "HwThemes", "dark_colors.hwt");
    }
}
