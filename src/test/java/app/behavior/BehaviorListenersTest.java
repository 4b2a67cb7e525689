/*
 * Checks the two listeners that report how much of a bottom bar is visible. Each case builds a bar
 * measured 56 high and moved 20 down, then drives the listener against one
 * AHBottomNavigationBehavior whose container and heightListener fields the test sets by hand.
 * Reported heights collect in a list, so a test can check both the value and how many times it was
 * reported. The translation test covers a container with margin params, one with plain params, and
 * no container. The insets test covers a listener that is absent and then present.
 */
package app.behavior;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.aurelhubert.ahbottomnavigation.AHBottomNavigationBehavior;
import com.solmerel.fontstyletext.demo.BottomNavigation;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BehaviorListenersTest {

    private final List<Integer> reported = new ArrayList<>();
    private final AHBottomNavigationBehavior behavior = new AHBottomNavigationBehavior();
    /**
     * Method reference that appends each reported height to reported, keeping the order and count
     * of calls.
     */
    private final BottomNavigation.HeightListener listener = reported::add;

    /** A bar measured 56 high and moved 20 down: 36 of it shows. */
    private static View bar() {
        View bar = new View(RuntimeEnvironment.getApplication());
        // Exact measure specs give a measured height of 56 without a layout pass.
        bar.measure(View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(56, View.MeasureSpec.EXACTLY));
        bar.setTranslationY(20);
        return bar;
    }

    @Test
    public void translationFrameSetsContainerMarginToVisibleHeightAndReportsIt() {
        FrameLayout container = new FrameLayout(RuntimeEnvironment.getApplication());
        container.setLayoutParams(new ViewGroup.MarginLayoutParams(100, 400));
        behavior.container = container;
        behavior.heightListener = listener;
        // The animator is fresh and never started; the expected 36 comes from the bar's 56 minus
        // its 20 translation.
        new TranslationAnimatorListener(behavior, bar()).onAnimationUpdate(ValueAnimator.ofFloat(0, 1));
        assertEquals(36f, behavior.visibleHeight, 0f);
        assertEquals(36, ((ViewGroup.MarginLayoutParams) container.getLayoutParams()).bottomMargin);
        // Changing the margin must also request a layout, or the container would not move.
        assertTrue(container.isLayoutRequested());
        assertEquals(List.of(36), reported);

        // A container without margin params keeps its layout; with no listener nothing is told.
        behavior.visibleHeight = 0;
        container.setLayoutParams(new ViewGroup.LayoutParams(100, 400));
        behavior.heightListener = null;
        new TranslationAnimatorListener(behavior, bar()).onAnimationUpdate(ValueAnimator.ofFloat(0, 1));
        // With plain LayoutParams the frame stores no height either, and reported still holds only
        // the first 36.
        assertEquals(0f, behavior.visibleHeight, 0f);
        assertEquals(List.of(36), reported);

        // Without a container the height is still reported.
        behavior.container = null;
        behavior.heightListener = listener;
        new TranslationAnimatorListener(behavior, bar()).onAnimationUpdate(ValueAnimator.ofFloat(0, 1));
        assertEquals(List.of(36, 36), reported);
    }

    @Test
    public void insetsListenerReportsVisibleHeightOnlyToASetListener() {
        // No listener is set on the fresh behavior yet, so this update must report nothing.
        new BehaviorInsetsListener(behavior).onAnimationUpdate(bar());
        assertTrue(reported.isEmpty());
        behavior.heightListener = listener;
        new BehaviorInsetsListener(behavior).onAnimationUpdate(bar());
        assertEquals(List.of(36), reported);
    }
}
