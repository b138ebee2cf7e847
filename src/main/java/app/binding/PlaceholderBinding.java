package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

/**
 * Wraps only a root view. getRoot() returns it unchanged, so there are no child references to keep in
 * step.
 */
public final class PlaceholderBinding implements ViewBinding {
    @NonNull public final ConstraintLayout rootView;

    public PlaceholderBinding(@NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
