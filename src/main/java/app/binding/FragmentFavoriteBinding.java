/*
 * Wraps the favorites layout. inflate builds the hierarchy with no parent and hands it to bind,
 * which resolves six children by id in a fixed order and calls the constructor only when all are
 * found. getRoot then gives the ConstraintLayout for the caller to attach.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import android.view.LayoutInflater;
import androidx.viewbinding.ViewBindings;
import com.garrolor.funny.prank.sounds.R;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.bg.common.emptystate.EmptyStateView;

/**
 * Holds an empty-state view, an animation, an image, a list and two frames under a
 * ConstraintLayout root. No field is ever reassigned.
 */
public final class FragmentFavoriteBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final FrameLayout frame;

  @NonNull
  public final EmptyStateView emptyStateView;

  @NonNull
  public final FrameLayout contentFrame;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final LottieAnimationView lottieView;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * frame and contentFrame are both FrameLayout, so only their order here tells them apart. A swap
   * compiles.
   */
  public FragmentFavoriteBinding(@NonNull ConstraintLayout root, @NonNull FrameLayout frame,
      @NonNull EmptyStateView emptyStateView, @NonNull FrameLayout contentFrame,
      @NonNull ImageView imageView, @NonNull LottieAnimationView lottieView,
      @NonNull RecyclerView recyclerView) {
    this.root = root;
    this.frame = frame;
    this.emptyStateView = emptyStateView;
    this.contentFrame = contentFrame;
    this.imageView = imageView;
    this.lottieView = lottieView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }

  @NonNull
  public static FragmentFavoriteBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no LayoutParams come from the root element's layout_ attributes, and the
    // caller must attach getRoot() itself.
    return bind(inflater.inflate(R.layout.fragment_favorite, null, false));
  }


  /** Looks up each view by its id; a missing one throws, naming it. */
  @NonNull
  public static FragmentFavoriteBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks straight to the throw while id still holds the failing id; lookups
    // stop at the first miss.
    missingId: {
      // Resource ids differ from field names: banner fills frame, frameLayout fills contentFrame,
      // ivPremium fills imageView, lottieGift fills lottieView and rcvFavorite fills recyclerView.
      id = R.id.banner;
      FrameLayout frame = ViewBindings.findChildViewById(rootView, id);
      if (frame == null) {
        break missingId;
      }
      id = R.id.emptyStateView;
      EmptyStateView emptyStateView = ViewBindings.findChildViewById(rootView, id);
      if (emptyStateView == null) {
        break missingId;
      }
      id = R.id.frameLayout;
      FrameLayout contentFrame = ViewBindings.findChildViewById(rootView, id);
      if (contentFrame == null) {
        break missingId;
      }
      id = R.id.ivPremium;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }
      id = R.id.lottieGift;
      LottieAnimationView lottieView = ViewBindings.findChildViewById(rootView, id);
      if (lottieView == null) {
        break missingId;
      }
      id = R.id.rcvFavorite;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }
      // The cast requires a ConstraintLayout root; any other root type throws ClassCastException
      // here rather than the missing-view error.
      return new FragmentFavoriteBinding((ConstraintLayout) rootView, frame, emptyStateView, contentFrame, imageView, lottieView, recyclerView);
    }
    // Example: if emptyStateView is absent, id holds R.id.emptyStateView and getResourceName
    // yields a name of the form package:id/emptyStateView, which ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
