package app.behavior;

import android.view.View;

import com.aurelhubert.ahbottomnavigation.AHBottomNavigationBehavior;

import androidx.core.view.ViewPropertyAnimatorUpdateListener;

import com.solmerel.fontstyletext.demo.BottomNavigation;

/**
 * Forwards the visible height of the bottom navigation view to the
 * behavior's {@link BottomNavigation.HeightListener}.
 */
public class BehaviorInsetsListener implements ViewPropertyAnimatorUpdateListener {

    public final AHBottomNavigationBehavior behavior;

    /**
     * Reports the visible height, e.g. measured 56 with translation 20 gives 36; the int cast
     * drops fractions. Does nothing until a listener is set.
     */
    @Override
    public void onAnimationUpdate(View v) {
        BottomNavigation.HeightListener listener = behavior.heightListener;
        if (listener == null) {
            return;
        }
        // Visible height: measured height minus the current translation.
        float offset = v.getMeasuredHeight() - v.getTranslationY();
        listener.onHeightChanged((int) offset);
    }

    public BehaviorInsetsListener(AHBottomNavigationBehavior behavior) {
        this.behavior = behavior;
    }
}
