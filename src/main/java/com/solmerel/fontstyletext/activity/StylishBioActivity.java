/*
 * Hosts the bio screen: a bottom bar switches a single fragment container between BoyFragment and
 * GirlFragment, while a banner loads behind a shimmer placeholder that BioAdListener later hides.
 * The back image goes through onBackPressed, so it behaves like the system back key. showFragment
 * is the one path for placing fragments, used both at startup and for bar taps, and the banner
 * made in onCreate is destroyed in onDestroy.
 */
package com.solmerel.fontstyletext.activity;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import com.solmerel.fontstyletext.R;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.fonts.ui.bio.BoyFragment;
import app.fonts.ui.bio.GirlFragment;

public final class StylishBioActivity
        extends AppCompatActivity
        implements BottomNavigationView.OnNavigationItemSelectedListener
{
    /**
     * Created in onCreate; onDestroy relies on it being set.
     */
    public AdView adView;

    /**
     * Replaces whatever sits in fragment_container_bio with the given fragment and commits; null
     * leaves the container untouched and returns false, which the bottom bar takes as not
     * selecting the tapped item.
     */
    public final boolean showFragment(Fragment fragment)
    {
        if (fragment != null)
        {
            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.replace(R.id.fragment_container_bio, fragment);
            // commit schedules the replacement rather than running it at once, and nothing is
            // added to the back stack, so back leaves the screen instead of returning to the
            // previous tab.
            fragmentTransaction.commit();
            return true;
        }
        return false;
    }


    @Override
    public boolean onNavigationItemSelected(MenuItem item)
    {
        // Any item id other than the two below leaves this null, so onNavigationItemSelected returns false.
        Fragment fragment = null;
        // Each selection builds a new fragment instance, so switching back to a tab starts it
        // fresh instead of reusing the old one.
        switch (item.getItemId())
        {
            case R.id.navigation_Boy:
                fragment = new BoyFragment();
                break;

            case R.id.navigation_girl:
                fragment = new GirlFragment();
                break;

            default:
        }

        return showFragment(fragment);
    }


    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bio_layout);

        ShimmerFrameLayout shimmerContainer = findViewById(R.id.shimmer_container);
        LinearLayout bannerContainer = findViewById(R.id.banner_container);
        shimmerContainer.setVisibility(View.VISIBLE);
        shimmerContainer.startShimmer();

        adView = new AdView(this, getString(R.string.fb_banner), AdSize.BANNER_HEIGHT_50);
        AdListener adListener = new BioAdListener(bannerContainer, shimmerContainer);
        bannerContainer.addView(adView);
        adView.loadAd(adView.buildLoadAdConfig().withAdListener(adListener).build());

        // Boy is shown first, directly rather than through onNavigationItemSelected.
        showFragment(new BoyFragment());

        BottomNavigationView navigationView = findViewById(R.id.navigation_bio);
        ImageView imageView = findViewById(R.id.back_image_bio);

        imageView.setOnClickListener(new View.OnClickListener()
                                     {
                                         public final void onClick(View view)
                                         {
                                             onBackPressed();
                                         }
                                     });
        // The listener is attached last, so the initial Boy fragment does not go through onNavigationItemSelected.
        navigationView.setOnNavigationItemSelectedListener(this);
    }

    /** The banner holds this screen, so it goes with it. */
    @Override
    public void onDestroy()
    {
        adView.destroy();
        super.onDestroy();
    }
}
