package app.behavior;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.aurelhubert.ahbottomnavigation.AHBottomNavigationBehavior;
import com.solmerel.fontstyletext.demo.BottomNavigation;

/**
 * {@link android.animation.ValueAnimator.AnimatorUpdateListener} that
 * recomputes the bottom margin of the FrameLayout container and
 * forwards the resulting height to the behavior's
 * {@link BottomNavigation.HeightListener} on every animation frame.
 */
public class TranslationAnimatorListener implements ValueAnimator.AnimatorUpdateListener {

    public final AHBottomNavigationBehavior behavior;
    public final View view;

    public TranslationAnimatorListener(AHBottomNavigationBehavior behavior, View view) {
        this.behavior = behavior;
        this.view = view;
    }

    /**
     * Runs every frame. It keeps the container's bottom margin equal to the visible height of
     * view, e.g. measured 56 and translation 56 (fully hidden) gives margin 0.
     */
    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // Recompute the visible height and apply it as the container FrameLayout's
        // bottom margin.
        FrameLayout container = behavior.container;
        // The margin changes only when the container exists and has margin params. The height
        // listener is notified either way.
        if (container != null) {
            ViewGroup.LayoutParams rawParams = container.getLayoutParams();
            if (rawParams instanceof ViewGroup.MarginLayoutParams) {
                behavior.visibleHeight = view.getMeasuredHeight() - view.getTranslationY();
                ViewGroup.MarginLayoutParams localMarginLayoutParams = (ViewGroup.MarginLayoutParams) rawParams;
                localMarginLayoutParams.setMargins(localMarginLayoutParams.leftMargin, localMarginLayoutParams.topMargin,
                        localMarginLayoutParams.rightMargin,
                        (int) behavior.visibleHeight);
                // Editing LayoutParams in place does not trigger a new layout by itself.
                container.requestLayout();
            }
        }
        BottomNavigation.HeightListener listener = behavior.heightListener;
        if (listener != null) {
            // Visible height: measured height minus the current translation.
            float offset = view.getMeasuredHeight() - view.getTranslationY();
            listener.onHeightChanged((int) offset);
        }
    }
}
