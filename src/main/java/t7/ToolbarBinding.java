/*
 * Holds the shared toolbar's views for the screens that include it. getRoot returns the root
 * passed in, and callers use the back button and title fields directly.
 */
package t7;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/** Binding of layout_common_toolbar: back button and title. */
public final class ToolbarBinding implements ViewBinding {
    @NonNull public final ConstraintLayout rootView;
    @NonNull public final ImageView btnBack;
    @NonNull public final TextView tvTitle;

    /**
     * Nothing here looks views up, so the caller must find all three and pass them in non-null.
     */
    public ToolbarBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView btnBack, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.btnBack = btnBack;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
