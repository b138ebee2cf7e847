package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.garrolor.funny.prank.sounds.widget.RippleBackground;
import com.garrolor.funny.prank.sounds.widget.StrokedTextView;
import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBinding;

/**
 * Holds the views of one player item. All references are final and fixed at construction.
 */
public final class ItemPlayerBinding implements ViewBinding {
    @NonNull public final ConstraintLayout rootView;
    /**
     * Typed as plain View, so only View methods are available on it without a cast.
     */
    @NonNull public final View dividerView;
    @NonNull public final FrameLayout contentFrame;
    @NonNull public final ImageButton closeButton;
    @NonNull public final ProgressBar loadingBar;
    @NonNull public final RippleBackground rippleView;
    @NonNull public final Spinner modeSpinner;
    @NonNull public final SwitchCompat enableSwitch;
    @NonNull public final MaterialTextView titleText;
    @NonNull public final StrokedTextView counterText;

    /**
     * Arguments map to fields by position. The three framework widgets of distinct types cannot be
     * swapped silently, but the root and contentFrame can still be passed as dividerView.
     */
    public ItemPlayerBinding(@NonNull ConstraintLayout rootView, @NonNull View dividerView,
            @NonNull FrameLayout contentFrame, @NonNull ImageButton closeButton,
            @NonNull ProgressBar loadingBar, @NonNull RippleBackground rippleView,
            @NonNull Spinner modeSpinner, @NonNull SwitchCompat enableSwitch,
            @NonNull MaterialTextView titleText, @NonNull StrokedTextView counterText) {
        this.rootView = rootView;
        this.dividerView = dividerView;
        this.contentFrame = contentFrame;
        this.closeButton = closeButton;
        this.loadingBar = loadingBar;
        this.rippleView = rippleView;
        this.modeSpinner = modeSpinner;
        this.enableSwitch = enableSwitch;
        this.titleText = titleText;
        this.counterText = counterText;
    }

    /**
     * Returns the root ConstraintLayout, the same instance on every call.
     */
    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
