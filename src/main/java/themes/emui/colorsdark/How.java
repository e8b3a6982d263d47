/*
 * Shows the help screen with two banners: an AdMob banner defined in the layout, and an AppLovin
 * banner built in code and added to the applovin2 container. The Up arrow finishes the screen, and
 * onDestroy destroys both banners.
 */
package themes.emui.colorsdark;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.applovin.mediation.ads.MaxAdView;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.Objects;

public class How extends AppCompatActivity {

    MaxAdView maxAdView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_how);
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        AdView adView2 = findViewById(R.id.adView2);
        AdRequest adRequests = new AdRequest.Builder().build();
        adView2.loadAd(adRequests);

        // Full parent width, a pixel height read from the banner_height dimension, and the primary
        // color as background, all set before the banner is added and loaded.
        maxAdView = new MaxAdView("YOUR_MAX_BANNER_AD_UNIT_ID",this);
        int width = ViewGroup.LayoutParams.MATCH_PARENT;
        int height = getResources().getDimensionPixelSize(R.dimen.banner_height);
        maxAdView.setLayoutParams(new FrameLayout.LayoutParams(width,height));
        maxAdView.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
        final LinearLayout linearLayout2 = findViewById(R.id.applovin2);
        linearLayout2.addView(maxAdView);
        maxAdView.loadAd();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onDestroy() {
        AdView adView2 = findViewById(R.id.adView2);
        adView2.destroy();
        // maxAdView is always assigned in onCreate, so it is non-null here.
        maxAdView.destroy();
        super.onDestroy();
    }
}
