/*
 * Holds a category-detail screen's views: a ConstraintLayout root with two FrameLayouts, a premium
 * image, an ad view, a list and a StrokedTextView. The caller fills it once through the
 * constructor, and getRoot gives back the root.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.garrolor.funny.prank.sounds.widget.StrokedTextView;
import com.veltelix.ads.NativeAdView;

public final class FragmentDetailsCategoryBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final FrameLayout banner;

  @NonNull
  public final FrameLayout interactive;

  @NonNull
  public final ImageView ivPremium;

  /**
   * nativeAdViewV2 is the only field typed from the ad library, so the caller must pass that exact
   * view class here, not a generic container.
   */
  @NonNull
  public final NativeAdView nativeAdViewV2;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final StrokedTextView strokedText;

  /**
   * banner and interactive are both FrameLayout, so swapping them compiles and binds the wrong
   * frame.
   */
  public FragmentDetailsCategoryBinding(@NonNull ConstraintLayout root, @NonNull FrameLayout banner,
      @NonNull FrameLayout interactive, @NonNull ImageView ivPremium,
      @NonNull NativeAdView nativeAdViewV2, @NonNull RecyclerView recyclerView,
      @NonNull StrokedTextView strokedText) {
    this.root = root;
    this.banner = banner;
    this.interactive = interactive;
    this.ivPremium = ivPremium;
    this.nativeAdViewV2 = nativeAdViewV2;
    this.recyclerView = recyclerView;
    this.strokedText = strokedText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }
}
