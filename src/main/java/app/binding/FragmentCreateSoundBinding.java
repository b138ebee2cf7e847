/*
 * Binds the create-sound screen: a ConstraintLayout root with a banner frame, a create button, an
 * embedded empty-state layout, an animation view, a list and a toolbar. inflate builds the view
 * tree from fragment_create_sound and finds each child by ID. It wraps the empty-state child in
 * its own LayoutEmptySoundBinding, so callers reach every view through one object.
 */
package app.binding;

import android.view.LayoutInflater;
import com.garrolor.funny.prank.sounds.R;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;

public final class FragmentCreateSoundBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final FrameLayout banner;

  @NonNull
  public final MaterialButton btnCreate;

  /**
   * emptyStateView is a nested binding, not a View. Reach its layout through emptyStateView.root or
   * emptyStateView.getRoot().
   */
  @NonNull
  public final LayoutEmptySoundBinding emptyStateView;

  @NonNull
  public final LottieAnimationView lottieGift;

  @NonNull
  public final RecyclerView rcvSoundCreated;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * Each argument lands in the field of the same name. The nested emptyStateView binding must
   * already be built when it is passed in.
   */
  public FragmentCreateSoundBinding(@NonNull ConstraintLayout root, @NonNull FrameLayout banner,
      @NonNull MaterialButton btnCreate, @NonNull LayoutEmptySoundBinding emptyStateView,
      @NonNull LottieAnimationView lottieGift, @NonNull RecyclerView rcvSoundCreated,
      @NonNull MaterialToolbar toolbar) {
    this.root = root;
    this.banner = banner;
    this.btnCreate = btnCreate;
    this.emptyStateView = emptyStateView;
    this.lottieGift = lottieGift;
    this.rcvSoundCreated = rcvSoundCreated;
    this.toolbar = toolbar;
  }

  @NonNull
  public static FragmentCreateSoundBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and attachToRoot false, the root comes back unattached, and its XML
    // layout attributes are not turned into LayoutParams; the caller places it later.
    View root = inflater.inflate(R.layout.fragment_create_sound, null, false);
    // The emptyStateView child is cast to ConstraintLayout before it is wrapped, so a child of
    // another type throws ClassCastException here.
    return new FragmentCreateSoundBinding((ConstraintLayout) root, root.findViewById(R.id.banner),
        root.findViewById(R.id.btnCreate),
        new LayoutEmptySoundBinding((ConstraintLayout) root.findViewById(R.id.emptyStateView)),
        root.findViewById(R.id.lottieGift), root.findViewById(R.id.rcvSoundCreated),
        root.findViewById(R.id.toolbar));
  }

  /**
   * Returns this binding's own root, not the root of emptyStateView.
   */
  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }
}
