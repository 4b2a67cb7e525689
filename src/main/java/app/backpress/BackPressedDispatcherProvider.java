package app.backpress;

import androidx.activity.OnBackPressedDispatcher;

import app.component.ComponentOwner;

/**
 * Lets a component owner expose the dispatcher that back-press callbacks register with.
 */
public interface BackPressedDispatcherProvider extends ComponentOwner {
    OnBackPressedDispatcher getOnBackPressedDispatcher();
}
