package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textview.MaterialTextView;

/**
 * Holds a button, an image, a progress indicator and three texts under a LinearLayout root. Every
 * field is final.
 */
public final class ImageProgressBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final MaterialButton button;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final CircularProgressIndicator progressIndicator;

  @NonNull
  public final MaterialTextView titleText;

  @NonNull
  public final TextView captionText;

  @NonNull
  public final MaterialTextView subtitleText;

  /**
   * titleText and subtitleText are both MaterialTextView and sit apart in the parameter list, so
   * transposing them compiles unnoticed. captionText is a plain TextView and cannot take the place
   * of either.
   */
  public ImageProgressBinding(@NonNull LinearLayout root, @NonNull MaterialButton button,
      @NonNull ImageView imageView, @NonNull CircularProgressIndicator progressIndicator,
      @NonNull MaterialTextView titleText, @NonNull TextView captionText,
      @NonNull MaterialTextView subtitleText) {
    this.root = root;
    this.button = button;
    this.imageView = imageView;
    this.progressIndicator = progressIndicator;
    this.titleText = titleText;
    this.captionText = captionText;
    this.subtitleText = subtitleText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }
}
