/*
 * Hosts the main text tools behind a bottom bar whose taps swap art, decoration, font, emoticon or
 * wishes fragments into one container through showFragment. onCreate first starts a shimmer
 * placeholder and loads a banner whose NavigationAdListener later hides the shimmer, then shows
 * FontFragment, wires the back image to onBackPressed and finally registers the bar listener. The
 * banner is destroyed with the activity.
 */
package com.solmerel.fontstyletext.demo;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import com.solmerel.fontstyletext.R;
import com.solmerel.fontstyletext.fragment.ArtFragment;
import com.solmerel.fontstyletext.fragment.DecorationFragment;
import com.solmerel.fontstyletext.fragment.EmoticonFragment;
import com.solmerel.fontstyletext.fragment.FontFragment;
import com.solmerel.fontstyletext.fragment.WishesFragment;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

public final class BottomNavigation
        extends AppCompatActivity
        implements BottomNavigationView.OnNavigationItemSelectedListener
{
    /**
     * Told the visible height of the bottom bar by app.behavior's listeners.
     */
    public interface HeightListener
    {
        void onHeightChanged(int height);
    }

    /**
     * Created in onCreate and destroyed in onDestroy, which assumes onCreate has run.
     */
    public AdView adView;

    /**
     * Replaces the contents of fragment_container with the given fragment, or returns false and
     * changes nothing for null. The boolean flows back as onNavigationItemSelected's result, so
     * false keeps the tapped item from showing as selected.
     */
    public final boolean showFragment(Fragment fragment)
    {
        if (fragment != null)
        {
            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.replace(R.id.fragment_container, fragment);
            // commit is queued rather than immediate and nothing is added to the back stack, so
            // back never walks through earlier tabs; it leaves this screen.
            fragmentTransaction.commit();
            return true;
        }
        return false;
    }


    @Override
    public boolean onNavigationItemSelected(MenuItem item)
    {
        Fragment fragment = null;
        // Each of the five ids creates a new fragment; any other id leaves fragment null and onNavigationItemSelected
        // returns false.
        switch (item.getItemId())
        {
            case R.id.navigation_art:
                fragment = new ArtFragment();
                break;

            case R.id.navigation_decoration:
                fragment = new DecorationFragment();
                break;

            case R.id.navigation_font:
                fragment = new FontFragment();
                break;

            case R.id.navigation_moods:
                fragment = new EmoticonFragment();
                break;

            case R.id.navigation_wish:
                fragment = new WishesFragment();
                break;

            default:
        }

        return showFragment(fragment);
    }


    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bottom_navigation_layout);
        // These throw ClassCastException if the layout's views are not a ShimmerFrameLayout and a
        // LinearLayout.
        ShimmerFrameLayout shimmerContainer = findViewById(R.id.shimmer_container);
        LinearLayout bannerContainer = findViewById(R.id.banner_container);
        shimmerContainer.setVisibility(View.VISIBLE);
        // The shimmer runs until NavigationAdListener stops it on load or on error.
        shimmerContainer.startShimmer();

        adView = new AdView(this, getString(R.string.fb_banner), AdSize.BANNER_HEIGHT_50);
        AdListener adListener = new NavigationAdListener(bannerContainer, shimmerContainer);
        // Adding the AdView before loading means the container holds it by the time onAdLoaded
        // makes the container visible; if loading fails, onError hides the whole container.
        bannerContainer.addView(adView);
        adView.loadAd(adView.buildLoadAdConfig().withAdListener(adListener).build());

        // FontFragment is the first page, shown directly rather than through onNavigationItemSelected.
        showFragment(new FontFragment());

        BottomNavigationView navigationView = findViewById(R.id.navigation);
        ImageView imageView = findViewById(R.id.back_image);

        // The on-screen back image calls onBackPressed, so it behaves exactly as the system back
        // key does.
        imageView.setOnClickListener(new View.OnClickListener()
                                     {
                                         public final void onClick(View view)
                                         {
                                             onBackPressed();
                                         }
                                     });
        // The listener is attached after the first fragment, so the initial FontFragment does not
        // pass through onNavigationItemSelected.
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
