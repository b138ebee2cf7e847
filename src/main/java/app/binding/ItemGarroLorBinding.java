/*
 * Gives typed access to a list-item view made of a FrameLayout root with a lock icon, a photo, a
 * circular progress indicator, a badge layout, a name text and a lock overlay. The static inflate
 * method creates the layout, looks up each child by ID in a fixed order and passes all six to the
 * constructor. A missing child stops the lookups at once and raises an exception naming the ID
 * that failed, so inflate never returns a binding with a null field.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garrolor.funny.prank.sounds.R;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemGarroLorBinding implements ViewBinding {
    @NonNull public final FrameLayout rootView;
    @NonNull public final ImageView lockIcon;
    @NonNull public final ImageView photoView;
    @NonNull public final CircularProgressIndicator progressIndicator;
    @NonNull public final RelativeLayout newBadgeLayout;
    @NonNull public final MaterialTextView nameText;
    @NonNull public final View lockOverlay;

    public ItemGarroLorBinding(@NonNull FrameLayout rootView, @NonNull ImageView lockIcon,
            @NonNull ImageView photoView,
            @NonNull CircularProgressIndicator progressIndicator,
            @NonNull RelativeLayout newBadgeLayout, @NonNull MaterialTextView nameText,
            @NonNull View lockOverlay) {
        this.rootView = rootView;
        this.lockIcon = lockIcon;
        this.photoView = photoView;
        this.progressIndicator = progressIndicator;
        this.newBadgeLayout = newBadgeLayout;
        this.nameText = nameText;
        this.lockOverlay = lockOverlay;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemGarroLorBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent) {
        // Because attachToRoot is false, parent only supplies layout params, and the caller must
        // add the returned root itself.
        View rootView = inflater.inflate(R.layout.item_air_horn, parent, false);
        int id;
        missingId: {
            // id is set to each child's ID just before its lookup, so when a lookup returns null,
            // id still holds the failing ID. For example, if ivPhoto is absent, id is R.id.ivPhoto
            // when control leaves the block.
            id = R.id.ivLock;
            ImageView lockIcon = ViewBindings.findChildViewById(rootView, R.id.ivLock);
            if (lockIcon != null) {
                id = R.id.ivPhoto;
                ImageView photoView = ViewBindings.findChildViewById(rootView, R.id.ivPhoto);
                if (photoView != null) {
                    id = R.id.progressBar;
                    CircularProgressIndicator progressIndicator = ViewBindings.findChildViewById(rootView, R.id.progressBar);
                    if (progressIndicator != null) {
                        id = R.id.rlNew;
                        RelativeLayout newBadgeLayout = ViewBindings.findChildViewById(rootView, R.id.rlNew);
                        if (newBadgeLayout != null) {
                            id = R.id.tvName;
                            MaterialTextView nameText = ViewBindings.findChildViewById(rootView, R.id.tvName);
                            if (nameText != null) {
                                id = R.id.viewLock;
                                View lockOverlay = ViewBindings.findChildViewById(rootView, R.id.viewLock);
                                if (lockOverlay != null) {
                                    // The cast requires the layout's top view to be a FrameLayout;
                                    // any other type throws ClassCastException.
                                    return new ItemGarroLorBinding((FrameLayout) rootView, lockIcon, photoView, progressIndicator, newBadgeLayout, nameText, lockOverlay);
                                }
                            }
                        }
                    }
                }
            }
            // Reached only when some lookup returned null; the labelled break jumps to the error
            // path below.
            break missingId;
        }
        // getResourceName turns the int ID into its full package:type/entry name, so the message
        // identifies the missing view.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
