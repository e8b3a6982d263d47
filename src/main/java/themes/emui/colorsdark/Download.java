/*
 * Lets the user copy bundled theme files from the app's assets into the device's external theme
 * folder. Three cards install a theme, directly or through a note dialog chosen by SDK level, and
 * the fourth offers a store page. After every card click the code tries the AdMob interstitial and
 * falls back to the AppLovin one if the first has no ad loaded. installTheme streams the asset
 * through copyStream. On success it offers to open the theme manager app; on any IOException it
 * asks for write-storage permission, which onCreate also requests up front.
 */
package themes.emui.colorsdark;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AlertDialog;
import androidx.cardview.widget.CardView;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.applovin.mediation.ads.MaxInterstitialAd;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Objects;

public class Download extends AppCompatActivity {

    /**
     * AppLovin fallback interstitial, shown only when interstitialAd has nothing loaded. It is
     * loaded once in onCreate, and nothing in this class loads it again after it is shown.
     */
    MaxInterstitialAd maxInterstitialAd;
    /**
     * AdMob interstitial used first by every card; the listener set in onCreate reloads it after
     * each close.
     */
    private InterstitialAd interstitialAd;
    CardView theme9Card;
    CardView theme91Card;
    CardView emui10Card;
    CardView colorsThemeCard;

    /**
     * Not cancelable, so back or an outside tap won't close it; the user has to pick Install or
     * Cancel. Install copies the 9.1 asset, and installTheme may then open its own success or
     * permission dialog on top.
     */
    private void showEmui91InstallDialog() {
        AlertDialog.Builder installDialog = new AlertDialog.Builder(this);
        installDialog.setTitle("Note !");
        installDialog.setMessage("This theme is only for Emui 9.1, don't install it on Other Emui versions");
        installDialog.setCancelable(false);
        installDialog.setPositiveButton("Install", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface installDialog, int id) {
                installTheme("dark_colors91.hwt");
                installDialog.cancel();
            }
        });
        installDialog.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface installDialog, int id) {
                installDialog.cancel();
            }
        });
        installDialog.show();
    }

    /**
     * Purely informational: nothing is copied when this notice is shown.
     */
    private void showEmui9OnlyNotice() {
        AlertDialog.Builder alertInstallDialog = new AlertDialog.Builder(this);
        alertInstallDialog.setTitle("Note !");
        alertInstallDialog.setMessage("Sorry !\nThis option is available only for Emui 9.X Based Phones");
        alertInstallDialog.setCancelable(false);
        alertInstallDialog.setNegativeButton("OK !", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface alertInstallDialog, int id) {
                alertInstallDialog.cancel();
            }
        });
        alertInstallDialog.show();
    }

    /**
     * Shown by the Emui-10 card on SDK levels up to P, instead of copying the asset.
     */
    private void showEmui10Notice() {
        AlertDialog.Builder emui10Notice = new AlertDialog.Builder(this);
        emui10Notice.setTitle("Note !");
        emui10Notice.setMessage("This option is only for Emui-10, Kindly try other option");
        emui10Notice.setCancelable(false);
        emui10Notice.setNegativeButton("OK !", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface emui10Notice, int id) {
                emui10Notice.cancel();
            }
        });
        emui10Notice.show();
    }

    /**
     * Gives a second route to the runtime permission after a failed copy. It is cancelable, so
     * dismissing it leaves the permission unchanged and the copy is not retried.
     */
    private void showStoragePermissionDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Note !");
        builder.setMessage("Kindly Allow the Storage permission to store this theme into your Phone's Storage");
        builder.setCancelable(true);
        builder.setPositiveButton("Allow Permission", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {
                requestStoragePermission();
            }
        });
        builder.show();
    }

    /**
     * Asks only while WRITE_EXTERNAL_STORAGE is not yet granted. Request code 1 is the one
     * onRequestPermissionsResult checks. The answer arrives asynchronously, so nothing here waits
     * for it or repeats an install.
     */
    private void requestStoragePermission() {
        int perm = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        if (perm != PackageManager.PERMISSION_GRANTED) {
            boolean doRequest = ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
            String[] permission = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE};
            if (doRequest) {
                ActivityCompat.requestPermissions(this, permission, 1);
            } else {
                ActivityCompat.requestPermissions(this, permission, 1);
            }
        }
    }

    /**
     * The folder depends on SDK level: API 26 (O) and above use the newer Themes path, and older
     * levels use the HwThemes path. For example, on API 28 "dark_colors.hwt" is written as
     * <external storage>/.../Themes/dark_colors.hwt. The result of mkdirs is ignored; if the
     * folder is still missing, the FileOutputStream constructor throws and the catch branch runs.
     * A file with the same name is overwritten, because FileOutputStream truncates by default.
     */
    private void installTheme(String themeName) {
        String themesPath = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ?
                Environment.getExternalStorageDirectory().getAbsolutePath() + "/Huawei/Themes" :
                Environment.getExternalStorageDirectory().getAbsolutePath() + "/HwThemes";
        File myDir = new File(themesPath);
        if (!myDir.exists()) {
            myDir.mkdirs();
        }
        AssetManager assetManager = getAssets();
        InputStream in_s = null;
        OutputStream out = null;
        try {
            in_s = assetManager.open(themeName);
            File outFile = new File(themesPath, themeName);
            out = new FileOutputStream(outFile);
            copyStream(in_s, out);
            // The toast and success dialog are reached only if open, create and copy all finished
            // without throwing.
            Toast.makeText(this, "Theme Installed Successfully !", Toast.LENGTH_SHORT).show();
            showInstallSuccessDialog();
        } catch (IOException e) {
            e.printStackTrace();
            Toast.makeText(this, "Failed to Install Theme !", Toast.LENGTH_SHORT).show();
            showStoragePermissionDialog();
        } finally {
            if (in_s != null) {
                try {
                    in_s.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Copies in 1024-byte chunks until read returns -1, writing only the count actually read. For
     * example, a 2500-byte asset goes out as 1024, 1024 and 452 bytes. It neither flushes nor
     * closes; the caller owns both streams.
     */
    private void copyStream(InputStream in, OutputStream out) throws IOException {
        byte[] buffer = new byte[1024];
        int read;
        while ((read = in.read(buffer)) != -1) {
            out.write(buffer, 0, read);
        }
    }

    /**
     * The positive button launches the theme manager by package name. If that app is absent,
     * getLaunchIntentForPackage returns null and the click only closes the dialog.
     */
    public void showInstallSuccessDialog() {
        AlertDialog.Builder installSuccess = new AlertDialog.Builder(this);
        installSuccess.setTitle("Succesfully Applied !");
        installSuccess.setMessage("1- Open Theme Manager\n2- Go to Me Tab\n3- Select My Themes\n4- Select Colors Dark Theme\n5- Apply it and Restart Your Phone");
        installSuccess.setCancelable(true);
        installSuccess.setPositiveButton("Open Theme Manager", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface install_success, int id) {
                PackageManager packageManager = getPackageManager();
                Intent intent = packageManager.getLaunchIntentForPackage("com.huawei.android.thememanager");
                if (intent != null) {
                    startActivity(intent);
                }
            }
        });
        installSuccess.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface install_success, int id) {
                install_success.dismiss();
            }
        });
        AlertDialog dialog = installSuccess.create();
        dialog.show();
        // Button colors are applied after show(), because getButton returns null until the dialog
        // has been created and shown.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(getResources().getColor(R.color.cancel));
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(getResources().getColor(R.color.positive));
    }

    /**
     * Sets up the banner, then the AdMob interstitial, then the AppLovin interstitial, then the
     * card listeners, and finally asks for storage permission. requireNonNull throws if the
     * activity theme supplies no action bar.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_download);
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        AdView adView3 = findViewById(R.id.adView3);
        AdRequest adReq3 = new AdRequest.Builder().build();
        adView3.loadAd(adReq3);

        /*
         * Admob Interstitial Ad
         * */
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.admob_int));
        AdRequest interstitialReq = new AdRequest.Builder().build();
        interstitialAd.loadAd(interstitialReq);
        // A shown interstitial is used up, so the next one is loaded once it is closed.
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                interstitialAd.loadAd(new AdRequest.Builder().build());
            }
        });

        /*
         * AppLovin Interstitial Ad
         */
        maxInterstitialAd = new MaxInterstitialAd("YOUR_MAX_INTERSTITIAL_AD_UNIT_ID", this);
        maxInterstitialAd.loadAd();
        colorsThemeCard = findViewById(R.id.colors_theme);
        colorsThemeCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AlertDialog.Builder openStore = new AlertDialog.Builder(Download.this);
                openStore.setTitle("Colors Light Theme");
                // The icon is set only on Lollipop and later; older devices get the dialog without
                // it.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    openStore.setIcon(ContextCompat.getDrawable(Download.this, R.drawable.colors_pic));
                }
                openStore.setCancelable(false);
                openStore.setMessage("Install Colors Theme Light Edition from Google Play Store");
                openStore.setPositiveButton("Install", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface openStore, int id) {
                        Intent intentLight = new Intent();
                        intentLight.setAction(Intent.ACTION_VIEW);
                        intentLight.addCategory(Intent.CATEGORY_BROWSABLE);
                        intentLight.setData(Uri.parse("https://play.google.com/store/apps/details?id=themes.emui.colors"));
                        startActivity(intentLight);
                    }
                });
                // The ad is requested right after the dialog is shown, so a loaded interstitial
                // opens over the store dialog.
                openStore.show();
                // Fallback order is the AdMob interstitial if loaded, else AppLovin if ready, else
                // no ad. The same block closes each of the other card handlers.
                if (interstitialAd.isLoaded()) {
                    interstitialAd.show();
                } else {
                    if (maxInterstitialAd.isReady()) {
                        maxInterstitialAd.showAd();
                    }
                }
            }
        });
        theme9Card = findViewById(R.id.theme9);
        theme9Card.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // No SDK check here: the card copies its asset on every device level.
                installTheme("dark_colors.hwt");
                if (interstitialAd.isLoaded()) {
                    interstitialAd.show();
                } else {
                    if (maxInterstitialAd.isReady()) {
                        maxInterstitialAd.showAd();
                    }
                }
            }
        });
        theme91Card = findViewById(R.id.theme91);
        theme91Card.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // API 28 (P) and above get the 9.1 install dialog; lower levels get the 9.x-only
                // notice. For example, API 27 shows the notice, while API 28 or 29 shows the
                // dialog.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    showEmui91InstallDialog();
                } else {
                    showEmui9OnlyNotice();
                }
                if (interstitialAd.isLoaded()) {
                    interstitialAd.show();
                } else {
                    if (maxInterstitialAd.isReady()) {
                        maxInterstitialAd.showAd();
                    }
                }
            }
        });
        emui10Card = findViewById(R.id.theme10);
        emui10Card.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Strictly greater than P, so API 29 and above copy the Emui-10 asset, and API 28
                // gets the notice. On API 29 and above the 9.1 card is offered too.
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
                    installTheme("dark_colors10.hwt");
                } else {
                    showEmui10Notice();
                }
                if (interstitialAd.isLoaded()) {
                    interstitialAd.show();
                } else {
                    if (maxInterstitialAd.isReady()) {
                        maxInterstitialAd.showAd();
                    }
                }
            }
        });
        // Runs last, after every view and listener is in place, so the system prompt appears over
        // a ready screen.
        requestStoragePermission();
    }

    /**
     * The Up arrow finishes this activity, which returns to whichever screen started it.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * The banner is found again by id, because onCreate kept it only in a local variable.
     */
    @Override
    protected void onDestroy() {
        AdView adView3 = findViewById(R.id.adView3);
        adView3.destroy();
        super.onDestroy();
    }

    /**
     * Reacts only to request code 1 from requestStoragePermission. A grant does not repeat any
     * copy; the user has to tap a card again.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 1) {
            if (grantResults.length > 0 && grantResults[0] ==
                    PackageManager.PERMISSION_GRANTED) {
                ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
            }
        }
    }
}
