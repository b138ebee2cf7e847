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

/**
 * Holds two frames, an image, a NativeAdView, a list and a stroked text under a ConstraintLayout
 * root.
 */
public final class AdContainerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final FrameLayout topFrame;

  @NonNull
  public final FrameLayout bottomFrame;

  @NonNull
  public final ImageView imageView;

  /**
   * Stored like any other view. This class neither loads nor releases the ad.
   */
  @NonNull
  public final NativeAdView adView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final StrokedTextView strokedText;

  /**
   * topFrame and bottomFrame are both FrameLayout, so swapping them compiles and binds the wrong
   * frame.
   */
  public AdContainerBinding(@NonNull ConstraintLayout root, @NonNull FrameLayout topFrame,
      @NonNull FrameLayout bottomFrame, @NonNull ImageView imageView,
      @NonNull NativeAdView adView, @NonNull RecyclerView recyclerView,
      @NonNull StrokedTextView strokedText) {
    this.root = root;
    this.topFrame = topFrame;
    this.bottomFrame = bottomFrame;
    this.imageView = imageView;
    this.adView = adView;
    this.recyclerView = recyclerView;
    this.strokedText = strokedText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }
}
