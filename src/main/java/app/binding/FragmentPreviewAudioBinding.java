/*
 * Binds the preview-audio layout in one step. inflate creates fragment_preview_audio with no
 * parent, looks up the banner, save button, effect list and a plain view by id, and wraps the
 * loading and player sub-layouts in their own binding objects before calling the constructor.
 * getRoot returns the inflated root for the caller to attach.
 */
package app.binding;

import android.view.LayoutInflater;
import com.garrolor.funny.prank.sounds.R;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBinding;

public final class FragmentPreviewAudioBinding implements ViewBinding {
    @NonNull public final ConstraintLayout rootView;
    @NonNull public final FrameLayout banner;
    @NonNull public final MaterialButton btnSave;
    /**
     * layoutLoading and layoutPlayer hold nested binding objects rather than views, so their views
     * are reached through those objects' own fields.
     */
    @NonNull public final LayoutLoadingEffectBinding layoutLoading;
    @NonNull public final LayoutPlayerBinding layoutPlayer;
    @NonNull public final RecyclerView rcvEffect;
    @NonNull public final View view;

    /**
     * Arguments are stored in the order given; keep call sites in step with the field list.
     */
    public FragmentPreviewAudioBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout banner,
            @NonNull MaterialButton btnSave, @NonNull LayoutLoadingEffectBinding layoutLoading,
            @NonNull LayoutPlayerBinding layoutPlayer, @NonNull RecyclerView rcvEffect,
            @NonNull View view) {
        this.rootView = rootView;
        this.banner = banner;
        this.btnSave = btnSave;
        this.layoutLoading = layoutLoading;
        this.layoutPlayer = layoutPlayer;
        this.rcvEffect = rcvEffect;
        this.view = view;
    }

    @NonNull
    public static FragmentPreviewAudioBinding inflate(@NonNull LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.fragment_preview_audio, null, false);
        // Arguments are evaluated left to right, so lookups run in parameter order. The loading
        // sub-layout goes straight to the LayoutLoadingEffectBinding constructor, while the player
        // sub-layout goes through LayoutPlayerBinding.bind. A root element that is not a
        // ConstraintLayout throws ClassCastException at the first cast.
        return new FragmentPreviewAudioBinding((ConstraintLayout) root, root.findViewById(R.id.banner),
                root.findViewById(R.id.btnSave),
                new LayoutLoadingEffectBinding((ConstraintLayout) root.findViewById(R.id.layoutLoading)),
                LayoutPlayerBinding.bind(root.findViewById(R.id.layoutPlayer)),
                root.findViewById(R.id.rcvEffect), root.findViewById(R.id.view));
    }

    /**
     * Returns the root ConstraintLayout, not banner.
     */
    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
