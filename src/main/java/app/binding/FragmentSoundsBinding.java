/*
 * Builds the view holder for the sounds screen by inflating R.layout.fragment_sounds, finding
 * eight child views by id, and keeping them with the root in final fields. The one-argument
 * inflate calls the three-argument one with no parent. That one inflates detached, adds the view
 * to parent only when asked, and passes the result to bind. bind looks the ids up in a fixed order
 * and throws at the first missing one, so a binding is only built when every view was found.
 */
package app.binding;

import com.garrolor.funny.prank.sounds.R;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.garrolor.funny.prank.sounds.widget.StrokedTextView;
import com.google.android.material.appbar.MaterialToolbar;

import androidx.viewbinding.ViewBinding;

/**
 * Holds the views of a list screen. banner and contentContainer are both FrameLayouts, so
 * only argument order tells them apart.
 */
public final class FragmentSoundsBinding implements ViewBinding {
    @NonNull public final ConstraintLayout rootView;
    /**
     * bind fills banner from R.id.banner and contentContainer from R.id.contentContainer, which
     * keeps these two same-typed fields from being swapped there.
     */
    @NonNull public final FrameLayout banner;
    @NonNull public final FrameLayout contentContainer;
    @NonNull public final ImageView ivPremium;
    @NonNull public final LottieAnimationView lottieGift;
    @NonNull public final RecyclerView rcvCategory;
    /**
     * Kept apart from rcvCategory, so callers can reach the refresh container and the list it holds
     * directly.
     */
    @NonNull public final SwipeRefreshLayout swipeRefresh;
    @NonNull public final MaterialToolbar toolbar;
    @NonNull public final StrokedTextView tvToolbar;

    /**
     * Stores each argument in the field of the same name. Swapping the two FrameLayout arguments
     * compiles without error.
     */
    public FragmentSoundsBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout banner,
            @NonNull FrameLayout contentContainer, @NonNull ImageView ivPremium,
            @NonNull LottieAnimationView lottieGift, @NonNull RecyclerView rcvCategory,
            @NonNull SwipeRefreshLayout swipeRefresh, @NonNull MaterialToolbar toolbar,
            @NonNull StrokedTextView tvToolbar) {
        this.rootView = rootView;
        this.banner = banner;
        this.contentContainer = contentContainer;
        this.ivPremium = ivPremium;
        this.lottieGift = lottieGift;
        this.rcvCategory = rcvCategory;
        this.swipeRefresh = swipeRefresh;
        this.toolbar = toolbar;
        this.tvToolbar = tvToolbar;
    }

    /**
     * Returns the root ConstraintLayout, the same instance on every call.
     */
    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

  @NonNull
  public static FragmentSoundsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflated root gets no layout params from a container, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSoundsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false here, so inflate returns the layout's own root rather than parent.
    // parent still supplies layout params, and the add is done below.
    View root = inflater.inflate(R.layout.fragment_sounds, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, since addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  /** Looks up each view by its id; a missing one throws, naming it. */
  @NonNull
  public static FragmentSoundsBinding bind(@NonNull View rootView) {
    // id always holds the id being tried, so after a break it is the first one not found.
    int id;
    // Each failed lookup breaks out of this labeled block, skipping the return and landing on the
    // throw below.
    missingId: {
      id = R.id.banner;
      FrameLayout banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }
      id = R.id.contentContainer;
      FrameLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }
      id = R.id.ivPremium;
      ImageView ivPremium = ViewBindings.findChildViewById(rootView, id);
      if (ivPremium == null) {
        break missingId;
      }
      id = R.id.lottieGift;
      LottieAnimationView lottieGift = ViewBindings.findChildViewById(rootView, id);
      if (lottieGift == null) {
        break missingId;
      }
      id = R.id.rcvCategory;
      RecyclerView rcvCategory = ViewBindings.findChildViewById(rootView, id);
      if (rcvCategory == null) {
        break missingId;
      }
      id = R.id.swipeRefresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }
      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      id = R.id.tvToolbar;
      StrokedTextView tvToolbar = ViewBindings.findChildViewById(rootView, id);
      if (tvToolbar == null) {
        break missingId;
      }
      // Reached only when all eight lookups succeed. rootView must be a ConstraintLayout or the
      // cast throws ClassCastException.
      return new FragmentSoundsBinding((ConstraintLayout) rootView, banner, contentContainer, ivPremium, lottieGift, rcvCategory, swipeRefresh, toolbar, tvToolbar);
    }
    // getResourceName gives the package:type/entry form, so a missing toolbar yields a message
    // ending in id/toolbar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
