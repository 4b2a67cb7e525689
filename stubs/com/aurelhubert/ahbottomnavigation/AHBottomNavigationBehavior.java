package com.aurelhubert.ahbottomnavigation;

import android.widget.FrameLayout;

import com.solmerel.fontstyletext.demo.BottomNavigation;

/**
 * Stand-in for the AHBottomNavigation library's bottom-bar behaviour, which no registry serves:
 * only the state app.behavior's listeners read and write.
 */
public class AHBottomNavigationBehavior {

    /** The container whose bottom margin follows the bar. */
    public FrameLayout container;

    /** The bar's last visible height. */
    public float visibleHeight;

    /** Told each new visible height; null when nobody listens. */
    public BottomNavigation.HeightListener heightListener;
}
