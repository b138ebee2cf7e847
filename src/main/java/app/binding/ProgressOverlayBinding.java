package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.garrolor.funny.prank.sounds.widget.StrokedTextView;
import com.google.android.material.progressindicator.CircularProgressIndicator;

/**
 * Holds the overlay's views as fields. Each field is final and set once in the constructor, so a
 * binding never points at other views.
 */
public final class ProgressOverlayBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final CircularProgressIndicator progressIndicator;

  @NonNull
  public final RelativeLayout firstRelativeLayout;

  @NonNull
  public final RelativeLayout secondRelativeLayout;

  @NonNull
  public final StrokedTextView strokedTextView;

  public ProgressOverlayBinding(@NonNull ConstraintLayout root, @NonNull ImageView imageView,
      @NonNull CircularProgressIndicator progressIndicator,
      @NonNull RelativeLayout firstRelativeLayout,
      @NonNull RelativeLayout secondRelativeLayout, @NonNull StrokedTextView strokedTextView) {
    this.root = root;
    this.imageView = imageView;
    this.progressIndicator = progressIndicator;
    this.firstRelativeLayout = firstRelativeLayout;
    this.secondRelativeLayout = secondRelativeLayout;
    this.strokedTextView = strokedTextView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }
}
