package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import d2.a_2;

/**
 * Wraps only a root view. b() returns it unchanged, so there are no child references to keep in
 * step.
 */
public final class PlaceholderBinding implements a_2 {
    @NonNull public final ConstraintLayout rootView;

    public PlaceholderBinding(@NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public final View b() {
        return rootView;
    }
}
