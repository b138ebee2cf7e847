/*
 * Wraps the root ConstraintLayout of fragment_ob_parent as a ViewBinding. It has no child view
 * fields, and getRoot returns the view given to the constructor.
 */
package t7;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/** Binding of fragment_ob_parent: only the root. */
public final class ParentBinding implements ViewBinding {
    @NonNull public final ConstraintLayout rootView;

    public ParentBinding(@NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
