/*
 * Home screen: starts OneSignal push and the AdMob SDK, loads an AdMob banner, an AdMob
 * interstitial and an AppLovin banner, and wires five cards and a navigation drawer to actions.
 * The Help and Install cards open How and Download and, when an interstitial is loaded, show it
 * over the new screen. The rate, share and more cards reuse the same helpers as the drawer items.
 * Back closes an open drawer first and otherwise asks before leaving. The placeholder image stays
 * until the AdMob banner reports a load.
 */
package themes.emui.colorsdark;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AlertDialog;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.applovin.mediation.ads.MaxAdView;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.material.navigation.NavigationView;
import com.onesignal.OneSignal;

import java.util.Objects;

public class MainActivity extends AppCompatActivity {

    MaxAdView maxAdView;
    CardView helpButtonCard;
    CardView installButtonCard;
    CardView rateButtonCard;
    CardView shareButtonCard;
    CardView moreButtonCard;
    private DrawerLayout drawerLayout;
    /**
     * Shown, with adReplacementImage hidden, only after its listener reports a loaded ad.
     */
    private AdView bannerAdView;
    private ActionBarDrawerToggle drawerToggle;
    ImageView adReplacementImage;
    /**
     * Loaded in onCreate and reloaded after each close; both navigation cards show it only when
     * isLoaded is true.
     */
    private InterstitialAd interstitialAd;
    NavigationView navigationView;

    /**
     * Any failure to start the view intent, such as no app handling the URL, is caught and
     * reported with a toast instead of crashing.
     */
    private void openPlayStoreListing() {
        try {
            Intent i = new Intent();
            i.setAction(Intent.ACTION_VIEW);
            i.addCategory(Intent.CATEGORY_BROWSABLE);
            i.setData(Uri.parse("https://play.google.com/store/apps/details?id=themes.emui.colorsdark"));
            startActivity(i);
        } catch (Exception e) {
            Toast.makeText(getApplicationContext(), "Error, No network available", Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * Sends the app name plus its store link as plain text through a chooser.
     * FLAG_ACTIVITY_NEW_DOCUMENT lets the share target open as a separate recents entry.
     */
    private void shareApp() {
        Intent i = new Intent(Intent.ACTION_SEND);
        i.setType("text/plain");
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
        i.putExtra(Intent.EXTRA_TEXT, getString(R.string.app_name) + "\nhttp://play.google.com/store/apps/details?id=themes.emui.colorsdark");
        startActivity(Intent.createChooser(i, "Share to Friends!"));
    }

    /**
     * Called by both the more card and the store item in the drawer.
     */
    private void openDeveloperPage() {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        intent.addCategory(Intent.CATEGORY_BROWSABLE);
        intent.setData(Uri.parse("https://play.google.com/store/apps/developer?id=Example.Developer"));
        startActivity(intent);
    }

    /**
     * Inflates the about layout with no parent, fills in the version text, and lets OK dismiss it.
     */
    private void showAboutDialog() {
        AlertDialog.Builder about_dialog = new AlertDialog.Builder(this);
        View view_about = this.getLayoutInflater().inflate(R.layout.about_layout, null);
        TextView app_version = view_about.findViewById(R.id.app_version);
        app_version.setText("4.8");

        about_dialog.setPositiveButton("OK !", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface about_dialog, int id) {
                about_dialog.dismiss();
            }
        });
        about_dialog.setView(view_about);
        about_dialog.create().show();
    }

    /**
     * Must run after setContentView, because findViewById returns null before the layout is set,
     * and before onCreate touches any of these fields.
     */
    private void bindViews(){
        bannerAdView = findViewById(R.id.adView1);
        helpButtonCard = findViewById(R.id.help_btn);
        installButtonCard = findViewById(R.id.install_btn);
        rateButtonCard = findViewById(R.id.rate_btn);
        shareButtonCard = findViewById(R.id.share_btn);
        moreButtonCard = findViewById(R.id.more_btn);
        adReplacementImage = findViewById(R.id.ad_replacement);
        drawerLayout = findViewById(R.id.drawer_layout);
        navigationView = findViewById(R.id.navigation_menu);
    }

    /**
     * Exit calls super.onBackPressed directly, skipping the override below so this dialog isn't
     * raised again. Close only dismisses, and More Apps opens the developer page. Button colors
     * are set after show() for the same getButton reason as in Download.
     */
    private void showExitDialog() {
        AlertDialog.Builder exitDialog = new AlertDialog.Builder(this);
        exitDialog.setTitle("Back ?");
        exitDialog.setCancelable(false);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            exitDialog.setIcon(ContextCompat.getDrawable(MainActivity.this, R.mipmap.ic_launcher));
        }
        exitDialog.setMessage("Please confirm your Action ...");
        exitDialog.setPositiveButton("Close", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface exitDialog, int id) {
                exitDialog.dismiss();
            }
        });
        exitDialog.setNegativeButton("Exit", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface exitDialog, int id) {
                MainActivity.super.onBackPressed();
            }
        });
        exitDialog.setNeutralButton("More Apps", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface exitDialog, int id) {
                Intent moreApp =
                        new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/developer?id=Example.Developer"));
                startActivity(moreApp);
            }
        });
        AlertDialog dialog = exitDialog.create();
        dialog.show();
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(getResources().getColor(R.color.cancel));
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(getResources().getColor(R.color.positive));
    }

    /**
     * The first back press with the drawer open only closes the drawer; the exit dialog needs a
     * press while it is closed.
     */
    @Override
    public void onBackPressed() {
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        if (drawer.isDrawerOpen(Gravity.START)) {
            drawer.closeDrawer(Gravity.START);
        } else {
            showExitDialog();
        }
    }

    /**
     * setContentView comes before bindViews, and bindViews before any use of the bound fields. The
     * drawer toggle and the navigation listener are wired last, after the ads and cards.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        OneSignal.startInit(this)
                .inFocusDisplaying(OneSignal.OSInFocusDisplayOption.Notification)
                .unsubscribeWhenNotificationsAreDisabled(true)
                .init();
        bindViews();
        // The completion callback is empty, so ad loads below start without waiting for
        // initialization to finish.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        AdRequest adRequest = new AdRequest.Builder().build();
        bannerAdView.loadAd(adRequest);
        // Until this fires, the placeholder image stays visible and the banner keeps whatever
        // visibility the layout gives it.
        bannerAdView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                bannerAdView.setVisibility(View.VISIBLE);
                adReplacementImage.setVisibility(View.GONE);
            }
        });

        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.admob_int));
        AdRequest adRequest2 = new AdRequest.Builder().build();
        interstitialAd.loadAd(adRequest2);
        // A shown interstitial is used up, so the next one is loaded once it is closed.
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                interstitialAd.loadAd(new AdRequest.Builder().build());
            }
        });

        // Unlike the one in How, this banner gets no background color; it fills the applovin1
        // container's width at banner_height pixels.
        maxAdView = new MaxAdView("YOUR_MAX_BANNER_AD_UNIT_ID", this);
        int width = ViewGroup.LayoutParams.MATCH_PARENT;
        int height = getResources().getDimensionPixelSize(R.dimen.banner_height);
        maxAdView.setLayoutParams(new FrameLayout.LayoutParams(width, height));
        final LinearLayout linearLayout = findViewById(R.id.applovin1);
        linearLayout.addView(maxAdView);
        maxAdView.loadAd();
        helpButtonCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The new screen starts first and the interstitial is shown after it, so the ad
                // opens above How. The Install card below does the same with Download.
                startActivity(new Intent(MainActivity.this, How.class));
                if (interstitialAd.isLoaded()){
                    interstitialAd.show();
                }
            }
        });
        installButtonCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MainActivity.this, Download.class));
                if (interstitialAd.isLoaded()){
                    interstitialAd.show();
                }
            }
        });
        rateButtonCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openPlayStoreListing();
            }
        });
        shareButtonCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareApp();
            }
        });
        moreButtonCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openDeveloperPage();
            }
        });
        // The same string serves as both the open and close accessibility description. syncState
        // draws the drawer indicator to match the drawer's current state.
        drawerToggle = new ActionBarDrawerToggle(this, drawerLayout, R.string.app_name, R.string.app_name);
        drawerLayout.addDrawerListener(drawerToggle);
        drawerToggle.syncState();
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);

        navigationView.setNavigationItemSelectedListener(new NavigationView.OnNavigationItemSelectedListener() {
            @SuppressLint("NonConstantResourceId")
            @Override
            public boolean onNavigationItemSelected(MenuItem item) {

                // Ids outside these four cases fall through. The drawer still closes and the item
                // is still reported as handled.
                switch (item.getItemId()) {
                    case R.id.nav_store:
                        openDeveloperPage();
                        break;
                    case R.id.nav_share:
                        shareApp();
                        break;
                    case R.id.nav_rate:
                        openPlayStoreListing();
                        break;
                    case R.id.nav_about:
                        showAboutDialog();
                        break;

                }
                drawerLayout.closeDrawer(Gravity.START);
                return true;
            }
        });
    }

    /**
     * The toggle consumes the home tap to open or close the drawer; other items go to the default
     * handling.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return drawerToggle.onOptionsItemSelected(item) || super.onOptionsItemSelected(item);
    }

    /**
     * Both banners exist once onCreate has run, so neither destroy call sees null.
     */
    @Override
    protected void onDestroy() {
        bannerAdView.destroy();
        maxAdView.destroy();
        super.onDestroy();
    }
}
