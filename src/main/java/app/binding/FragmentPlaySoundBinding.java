/*
 * Gives typed access to the twenty-one child views of the play-sound layout plus its
 * ConstraintLayout root. inflate creates the hierarchy from fragment_play_sound, adds it to a
 * parent if asked, then passes it to bind. bind resolves every child by id in field order and
 * stops at the first one missing; only when all are found does it call the constructor. The object
 * holds nothing but these references, so calling bind again on the same root yields an equivalent
 * binding.
 */
package app.binding;

import com.garrolor.funny.prank.sounds.R;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.garrolor.funny.prank.sounds.widget.DefaultSpinner;
import com.garrolor.funny.prank.sounds.widget.RippleBackground;
import com.garrolor.funny.prank.sounds.widget.StrokedTextView;
import com.veltelix.ads.NativeAdView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textview.MaterialTextView;
import com.warkiz.widget.IndicatorSeekBar;

import androidx.viewbinding.ViewBinding;

/**
 * Holds direct references to the views of one screen layout so callers reach them without repeated
 * lookups. Every field is final and marked non-null, so no reference changes after construction.
 */
public final class FragmentPlaySoundBinding implements ViewBinding {
    /**
     * Root of the hierarchy and the view getRoot() returns, so this is what a caller attaches or sets as
     * content.
     */
    @NonNull public final ConstraintLayout rootView;
    /**
     * Declared as plain View, so the layout may use any view class under this id, and callers must
     * cast to reach anything beyond View methods.
     */
    @NonNull public final View backgroundView;
    /**
     * banner and frameLayout are both FrameLayout; only the ids bind looks up for them decide
     * which view lands in which field.
     */
    @NonNull public final FrameLayout banner;
    @NonNull public final FloatingActionButton fabHome;
    @NonNull public final LinearLayout controlsLayout;
    @NonNull public final FrameLayout frameLayout;
    @NonNull public final ImageView ivLove;
    /**
     * Despite the iv prefix this is an ImageButton, which extends ImageView, so ImageView calls
     * still work on it.
     */
    @NonNull public final ImageButton ivPhoto;
    /**
     * Only stored here; loading and releasing the ad happen outside this class.
     */
    @NonNull public final NativeAdView nativeAdView;
    @NonNull public final ProgressBar progress;
    @NonNull public final RecyclerView rcvRelated;
    /**
     * relativeLayoutV1, relativeLayoutV2 and rlSeekbar share the RelativeLayout type, so the field
     * each view reaches is set only by the id bind uses for it.
     */
    @NonNull public final RelativeLayout relativeLayoutV1;
    @NonNull public final RelativeLayout relativeLayoutV2;
    @NonNull public final RippleBackground rippleBackground;
    @NonNull public final RelativeLayout rlSeekbar;
    @NonNull public final IndicatorSeekBar seekBarVolume;
    /**
     * The two spinners differ in type: spinner is the platform Spinner and spinnerV2 the
     * app's own widget.
     */
    @NonNull public final Spinner spinner;
    @NonNull public final DefaultSpinner spinnerV2;
    /**
     * switchLoop and switchLoopV2 are both SwitchCompat; as with the RelativeLayouts, only the id
     * lookup in bind tells them apart.
     */
    @NonNull public final SwitchCompat switchLoop;
    @NonNull public final SwitchCompat switchLoopV2;
    @NonNull public final MaterialTextView tvCountdown;
    @NonNull public final StrokedTextView tvToolbar;

    /**
     * Arguments are stored by position. Several share a type: three RelativeLayouts, two
     * FrameLayouts and two SwitchCompats. A call that swaps any of them still compiles and wires
     * views to the wrong fields.
     */
    public FragmentPlaySoundBinding(@NonNull ConstraintLayout rootView, @NonNull View backgroundView,
            @NonNull FrameLayout banner, @NonNull FloatingActionButton fabHome,
            @NonNull LinearLayout controlsLayout, @NonNull FrameLayout frameLayout,
            @NonNull ImageView ivLove, @NonNull ImageButton ivPhoto,
            @NonNull NativeAdView nativeAdView, @NonNull ProgressBar progress,
            @NonNull RecyclerView rcvRelated, @NonNull RelativeLayout relativeLayoutV1,
            @NonNull RelativeLayout relativeLayoutV2, @NonNull RippleBackground rippleBackground,
            @NonNull RelativeLayout rlSeekbar, @NonNull IndicatorSeekBar seekBarVolume,
            @NonNull Spinner spinner, @NonNull DefaultSpinner spinnerV2,
            @NonNull SwitchCompat switchLoop, @NonNull SwitchCompat switchLoopV2,
            @NonNull MaterialTextView tvCountdown, @NonNull StrokedTextView tvToolbar) {
        // Plain assignments in parameter order, with no null check or lookup; bind is the path
        // that confirms each argument was found.
        this.rootView = rootView;
        this.backgroundView = backgroundView;
        this.banner = banner;
        this.fabHome = fabHome;
        this.controlsLayout = controlsLayout;
        this.frameLayout = frameLayout;
        this.ivLove = ivLove;
        this.ivPhoto = ivPhoto;
        this.nativeAdView = nativeAdView;
        this.progress = progress;
        this.rcvRelated = rcvRelated;
        this.relativeLayoutV1 = relativeLayoutV1;
        this.relativeLayoutV2 = relativeLayoutV2;
        this.rippleBackground = rippleBackground;
        this.rlSeekbar = rlSeekbar;
        this.seekBarVolume = seekBarVolume;
        this.spinner = spinner;
        this.spinnerV2 = spinnerV2;
        this.switchLoop = switchLoop;
        this.switchLoopV2 = switchLoopV2;
        this.tvCountdown = tvCountdown;
        this.tvToolbar = tvToolbar;
    }

    /**
     * Satisfies ViewBinding by returning the root, the same instance on every call.
     */
    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

  @NonNull
  public static FragmentPlaySoundBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing parent lets the root's layout_ attributes produce LayoutParams suited to it, while
    // false stops the inflater from adding the view, since with true it would return parent
    // instead of the new root.
    View root = inflater.inflate(R.layout.fragment_play_sound, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so a missing child throws with the root already added to
    // parent.
    return bind(root);
  }

  /** Looks up each view by its id; a missing one throws, naming it. */
  @NonNull
  public static FragmentPlaySoundBinding bind(@NonNull View rootView) {
    int id;
    // A missed lookup breaks out of this block with id still set to the failing id, skipping the
    // return and reaching the throw; no later lookup runs.
    missingId: {
      // Lookups follow the constructor's parameter order, so the first absent view in that order
      // is the one reported.
      id = R.id.backgroundView;
      View backgroundView = ViewBindings.findChildViewById(rootView, id);
      if (backgroundView == null) {
        break missingId;
      }
      id = R.id.banner;
      // findChildViewById is generic, so its result is cast to the declared type on assignment; a
      // view with the right id but another class throws ClassCastException instead of breaking
      // out.
      FrameLayout banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }
      id = R.id.fabHome;
      FloatingActionButton fabHome = ViewBindings.findChildViewById(rootView, id);
      if (fabHome == null) {
        break missingId;
      }
      id = R.id.controlsLayout;
      LinearLayout controlsLayout = ViewBindings.findChildViewById(rootView, id);
      if (controlsLayout == null) {
        break missingId;
      }
      id = R.id.frameLayout;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }
      id = R.id.ivLove;
      ImageView ivLove = ViewBindings.findChildViewById(rootView, id);
      if (ivLove == null) {
        break missingId;
      }
      id = R.id.ivPhoto;
      ImageButton ivPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivPhoto == null) {
        break missingId;
      }
      id = R.id.nativeAdView;
      NativeAdView nativeAdView = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdView == null) {
        break missingId;
      }
      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }
      id = R.id.rcvRelated;
      RecyclerView rcvRelated = ViewBindings.findChildViewById(rootView, id);
      if (rcvRelated == null) {
        break missingId;
      }
      id = R.id.relativeLayoutV1;
      RelativeLayout relativeLayoutV1 = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayoutV1 == null) {
        break missingId;
      }
      id = R.id.relativeLayoutV2;
      RelativeLayout relativeLayoutV2 = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayoutV2 == null) {
        break missingId;
      }
      id = R.id.rippleBackground;
      RippleBackground rippleBackground = ViewBindings.findChildViewById(rootView, id);
      if (rippleBackground == null) {
        break missingId;
      }
      id = R.id.rlSeekbar;
      RelativeLayout rlSeekbar = ViewBindings.findChildViewById(rootView, id);
      if (rlSeekbar == null) {
        break missingId;
      }
      id = R.id.seekBarVolume;
      IndicatorSeekBar seekBarVolume = ViewBindings.findChildViewById(rootView, id);
      if (seekBarVolume == null) {
        break missingId;
      }
      id = R.id.spinner;
      Spinner spinner = ViewBindings.findChildViewById(rootView, id);
      if (spinner == null) {
        break missingId;
      }
      id = R.id.spinnerV2;
      DefaultSpinner spinnerV2 = ViewBindings.findChildViewById(rootView, id);
      if (spinnerV2 == null) {
        break missingId;
      }
      id = R.id.switchLoop;
      SwitchCompat switchLoop = ViewBindings.findChildViewById(rootView, id);
      if (switchLoop == null) {
        break missingId;
      }
      id = R.id.switchLoopV2;
      SwitchCompat switchLoopV2 = ViewBindings.findChildViewById(rootView, id);
      if (switchLoopV2 == null) {
        break missingId;
      }
      id = R.id.tvCountdown;
      MaterialTextView tvCountdown = ViewBindings.findChildViewById(rootView, id);
      if (tvCountdown == null) {
        break missingId;
      }
      id = R.id.tvToolbar;
      StrokedTextView tvToolbar = ViewBindings.findChildViewById(rootView, id);
      if (tvToolbar == null) {
        break missingId;
      }
      // All twenty-one lookups have succeeded; the root cast to ConstraintLayout is the last check
      // and throws ClassCastException for any other root element type.
      return new FragmentPlaySoundBinding((ConstraintLayout) rootView, backgroundView, banner, fabHome, controlsLayout, frameLayout, ivLove, ivPhoto, nativeAdView, progress, rcvRelated, relativeLayoutV1, relativeLayoutV2, rippleBackground, rlSeekbar, seekBarVolume, spinner, spinnerV2, switchLoop, switchLoopV2, tvCountdown, tvToolbar);
    }
    // Example: with every view present except rcvRelated, id holds R.id.rcvRelated here, and the
    // message ends with a name of the form package:id/rcvRelated.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
