package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textview.MaterialTextView;

/**
 * Holds two icons and three texts under a LinearLayout root.
 */
public final class ThreeTextImagesBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final ImageView leftIcon;

  @NonNull
  public final ImageView rightIcon;

  @NonNull
  public final MaterialTextView titleText;

  @NonNull
  public final MaterialTextView subtitleText;

  @NonNull
  public final MaterialTextView footerText;

  /**
   * Two ImageViews and three MaterialTextViews share types, so argument order alone separates
   * leftIcon from rightIcon and keeps title, subtitle and footer apart.
   */
  public ThreeTextImagesBinding(@NonNull LinearLayout root, @NonNull ImageView leftIcon,
      @NonNull ImageView rightIcon, @NonNull MaterialTextView titleText,
      @NonNull MaterialTextView subtitleText, @NonNull MaterialTextView footerText) {
    this.root = root;
    this.leftIcon = leftIcon;
    this.rightIcon = rightIcon;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.footerText = footerText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }
}
