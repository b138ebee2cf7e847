/*
 * Binds the recording screen. inflate builds fragment_recording with no parent, casts its root to
 * ConstraintLayout and passes it to the private constructor, which itself looks up the toolbar,
 * banner, two text views, four image views and the wave visualizer by id. Since the constructor is
 * private, inflate is the only way to create one.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.garrolor.funny.prank.sounds.R;
import com.garrolor.funny.prank.sounds.wave.view.WaveFormView;
import com.google.android.material.appbar.MaterialToolbar;

/** The recording screen (fragment_recording). */
public final class FragmentRecordingBinding implements ViewBinding {
  @NonNull public final ConstraintLayout root;
  @NonNull public final MaterialToolbar toolbar;
  @NonNull public final FrameLayout banner;
  @NonNull public final TextView tvTimer;
  @NonNull public final TextView tvRecordHere;
  @NonNull public final ImageView ivDefaultRecord;
  @NonNull public final ImageView ivRecoding;
  @NonNull public final ImageView ivRetry;
  @NonNull public final ImageView ivNext;
  @NonNull public final WaveFormView visualizer;

  /**
   * The constructor does the lookups itself, so there is no separate bind step for a view that is
   * already inflated.
   */
  private FragmentRecordingBinding(@NonNull ConstraintLayout root) {
    this.root = root;
    this.toolbar = root.findViewById(R.id.toolbar);
    this.banner = root.findViewById(R.id.banner);
    this.tvTimer = root.findViewById(R.id.tvTimer);
    this.tvRecordHere = root.findViewById(R.id.tvRecordHere);
    this.ivDefaultRecord = root.findViewById(R.id.ivDefaultRecord);
    this.ivRecoding = root.findViewById(R.id.ivRecoding);
    this.ivRetry = root.findViewById(R.id.ivRetry);
    this.ivNext = root.findViewById(R.id.ivNext);
    this.visualizer = root.findViewById(R.id.visualizer);
  }

  @NonNull
  public static FragmentRecordingBinding inflate(@NonNull LayoutInflater inflater) {
    // Throws ClassCastException if the layout's root element is not a ConstraintLayout.
    return new FragmentRecordingBinding((ConstraintLayout) inflater.inflate(R.layout.fragment_recording, null, false));
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }
}
