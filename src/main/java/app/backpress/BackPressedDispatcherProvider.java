/*
 * Marks a LifecycleOwner that also supplies an OnBackPressedDispatcher.
 */
package app.backpress;

import androidx.activity.OnBackPressedDispatcher;

import androidx.lifecycle.LifecycleOwner;

public interface BackPressedDispatcherProvider extends LifecycleOwner {
    OnBackPressedDispatcher getOnBackPressedDispatcher();
}
