package app.binding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;

/**
 * A RelativeLayout root holding one LottieAnimationView. This class only stores the reference and
 * never starts or stops the animation.
 */
public final class LottieRelativeBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final LottieAnimationView lottieView;

  public LottieRelativeBinding(@NonNull RelativeLayout root,
      @NonNull LottieAnimationView lottieView) {
    this.root = root;
    this.lottieView = lottieView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }
}
