/*
 * Holds the views of the player layout. bind casts the given root view to a ConstraintLayout, and
 * the constructor then looks up each child by id beneath it once, so callers read these fields
 * instead of searching again.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.garrolor.funny.prank.sounds.R;
import com.garrolor.funny.prank.sounds.wave.view.WaveFormView;

/**
 * The preview's player (layout_player, included as layoutPlayer): play/pause, retry, trim, the
 * times and the waveform.
 */
public final class LayoutPlayerBinding implements ViewBinding {
  @NonNull public final ConstraintLayout root;
  @NonNull public final ImageView ivPlayOrPause;
  @NonNull public final ImageView ivRetry;
  @NonNull public final ImageView ivTrim;
  @NonNull public final TextView txtCurrentTime;
  @NonNull public final TextView txtTotalTime;
  @NonNull public final WaveFormView visualizer;

  /**
   * Each lookup searches only root's subtree, and the fields are final, so they keep the views
   * that were found at bind time.
   */
  private LayoutPlayerBinding(@NonNull ConstraintLayout root) {
    this.root = root;
    this.ivPlayOrPause = root.findViewById(R.id.ivPlayOrPause);
    this.ivRetry = root.findViewById(R.id.ivRetry);
    this.ivTrim = root.findViewById(R.id.ivTrim);
    this.txtCurrentTime = root.findViewById(R.id.txtCurrentTime);
    this.txtTotalTime = root.findViewById(R.id.txtTotalTime);
    this.visualizer = root.findViewById(R.id.visualizer);
  }

  @NonNull
  public static LayoutPlayerBinding bind(@NonNull View root) {
    // A root that is not a ConstraintLayout makes this cast throw ClassCastException.
    return new LayoutPlayerBinding((ConstraintLayout) root);
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }
}
