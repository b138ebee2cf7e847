/*
 * Binds a trial item's views to typed fields. bind takes an already inflated root, finds
 * thumbnail, idleIcon and selectedLayout below it, and casts each one to its expected type. A
 * missing view fails at once with a NullPointerException that names the resource.
 */
package x7;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrolor.funny.prank.sounds.R;
import android.widget.FrameLayout;
import android.widget.ImageView;

/** Binding of an included layout. */
public final class TrialItemBinding implements ViewBinding {
    @NonNull public final FrameLayout rootView;
    @NonNull public final ImageView thumbnail;
    @NonNull public final ImageView idleIcon;
    @NonNull public final FrameLayout selectedLayout;

    public TrialItemBinding(@NonNull FrameLayout rootView, @NonNull ImageView thumbnail, @NonNull ImageView idleIcon, @NonNull FrameLayout selectedLayout) {
        this.rootView = rootView;
        this.thumbnail = thumbnail;
        this.idleIcon = idleIcon;
        this.selectedLayout = selectedLayout;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TrialItemBinding bind(@NonNull View rootView) {
        // The root itself must be a FrameLayout, and each child must match its cast, or a
        // ClassCastException is thrown here.
        return new TrialItemBinding((FrameLayout) rootView,
                (ImageView) req(rootView, R.id.thumbnail),
                (ImageView) req(rootView, R.id.idleIcon),
                (FrameLayout) req(rootView, R.id.selectedLayout));
    }

    /**
     * findChildViewById searches the root's children, not the root itself. The id is resolved to a
     * name only for the error message.
     */
    private static View req(View rootView, int id) {
        View view = ViewBindings.findChildViewById(rootView, id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        return view;
    }
}
