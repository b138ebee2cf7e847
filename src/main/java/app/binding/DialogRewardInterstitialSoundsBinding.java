/*
 * Wraps the views of one inflated dialog layout so that callers reach each child through a final
 * field instead of repeated lookups. bind searches the given root for six ids in a fixed order and
 * passes what it finds to the constructor. getRoot hands back the LinearLayout root so the dialog
 * can show it.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;
import com.garrolor.funny.prank.sounds.R;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textview.MaterialTextView;

/**
 * Holds a button, an image, a progress indicator and three texts under a LinearLayout root. Every
 * field is final.
 */
public final class DialogRewardInterstitialSoundsBinding implements ViewBinding {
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
  public DialogRewardInterstitialSoundsBinding(@NonNull LinearLayout root, @NonNull MaterialButton button,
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


  /** Looks up each view by its id; a missing one throws, naming it. */
  @NonNull
  public static DialogRewardInterstitialSoundsBinding bind(@NonNull View rootView) {
    // id always holds the last id tried, so after a break it names the view that was not found; it
    // is declared outside the block so that the throw below can read it.
    int id;
    // Each failed lookup breaks out of this labeled block instead of returning, so control reaches
    // the code after the block only when a view is null.
    missingId: {
      id = R.id.btnNoThanks;
      MaterialButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }
      id = R.id.ivSound;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }
      id = R.id.progressBar;
      CircularProgressIndicator progressIndicator = ViewBindings.findChildViewById(rootView, id);
      if (progressIndicator == null) {
        break missingId;
      }
      // R.id.tvDes fills titleText and R.id.tvTitle fills subtitleText, so field names and id
      // names do not line up; the constructor call below must keep this pairing.
      id = R.id.tvDes;
      MaterialTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }
      id = R.id.tvTimer;
      TextView captionText = ViewBindings.findChildViewById(rootView, id);
      if (captionText == null) {
        break missingId;
      }
      id = R.id.tvTitle;
      MaterialTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }
      // Runs only once all six lookups succeed; the cast throws ClassCastException if rootView is
      // not a LinearLayout.
      return new DialogRewardInterstitialSoundsBinding((LinearLayout) rootView, button, imageView, progressIndicator, titleText, captionText, subtitleText);
    }
    // getResourceName returns the full resource name, with package and type, so the exception
    // names the exact view; for example, a null captionText reports the name of R.id.tvTimer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
