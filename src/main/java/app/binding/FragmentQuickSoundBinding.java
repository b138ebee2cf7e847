/*
 * Binds the quick sound layout. Either inflate overload builds fragment_quick_sound and passes it
 * to bind, which resolves nine child views by id in field order and throws on the first one
 * absent; only then does the constructor store them with the ConstraintLayout root. The
 * one-argument inflate delegates with no parent and no attach, so both paths share the same lookup
 * code.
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
import android.widget.ProgressBar;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.garrolor.funny.prank.sounds.widget.RippleBackground;
import com.garrolor.funny.prank.sounds.widget.StrokedTextView;
import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBinding;

/**
 * Holds the views of the quick sound screen. All references are final and fixed at construction.
 */
public final class FragmentQuickSoundBinding implements ViewBinding {
    @NonNull public final ConstraintLayout rootView;
    /**
     * Typed as plain View, so only View methods are available on it without a cast.
     */
    @NonNull public final View backgroundView;
    @NonNull public final FrameLayout banner;
    @NonNull public final ImageButton ivPhoto;
    @NonNull public final ProgressBar progress;
    @NonNull public final RippleBackground rippleBackground;
    @NonNull public final Spinner spinner;
    @NonNull public final SwitchCompat switchLoop;
    @NonNull public final MaterialTextView tvCountdown;
    @NonNull public final StrokedTextView tvToolbar;

    /**
     * Arguments map to fields by position. The three framework widgets of distinct types cannot be
     * swapped silently, but the root and banner can still be passed as backgroundView.
     */
    public FragmentQuickSoundBinding(@NonNull ConstraintLayout rootView, @NonNull View backgroundView,
            @NonNull FrameLayout banner, @NonNull ImageButton ivPhoto,
            @NonNull ProgressBar progress, @NonNull RippleBackground rippleBackground,
            @NonNull Spinner spinner, @NonNull SwitchCompat switchLoop,
            @NonNull MaterialTextView tvCountdown, @NonNull StrokedTextView tvToolbar) {
        this.rootView = rootView;
        this.backgroundView = backgroundView;
        this.banner = banner;
        this.ivPhoto = ivPhoto;
        this.progress = progress;
        this.rippleBackground = rippleBackground;
        this.spinner = spinner;
        this.switchLoop = switchLoop;
        this.tvCountdown = tvCountdown;
        this.tvToolbar = tvToolbar;
    }

    /**
     * Returns the root ConstraintLayout, the same instance on every call.
     */
    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

  @NonNull
  public static FragmentQuickSoundBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no LayoutParams come from the root element's layout_ attributes, and
    // because false is passed the null parent is never given to addView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentQuickSoundBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // With true, the inflater would return parent rather than the new root, so the root is
    // inflated unattached and added below by hand, and bind always receives the layout's own root.
    View root = inflater.inflate(R.layout.fragment_quick_sound, parent, false);
    // attachToParent true needs a non-null parent; the one-argument overload always passes false,
    // so it never reaches addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Looks up each view by its id; a missing one throws, naming it. */
  @NonNull
  public static FragmentQuickSoundBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks here with id still naming the view that failed, so the throw after
    // the block reports the first missing view and checks none after it.
    missingId: {
      id = R.id.backgroundView;
      // The generic lookup casts to the declared type at assignment; for backgroundView that is
      // View, so any view class under this id passes, while the other eight can throw
      // ClassCastException on a type mismatch.
      View backgroundView = ViewBindings.findChildViewById(rootView, id);
      if (backgroundView == null) {
        break missingId;
      }
      id = R.id.banner;
      FrameLayout banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }
      id = R.id.ivPhoto;
      ImageButton ivPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivPhoto == null) {
        break missingId;
      }
      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }
      id = R.id.rippleBackground;
      RippleBackground rippleBackground = ViewBindings.findChildViewById(rootView, id);
      if (rippleBackground == null) {
        break missingId;
      }
      id = R.id.spinner;
      Spinner spinner = ViewBindings.findChildViewById(rootView, id);
      if (spinner == null) {
        break missingId;
      }
      id = R.id.switchLoop;
      SwitchCompat switchLoop = ViewBindings.findChildViewById(rootView, id);
      if (switchLoop == null) {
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
      // The root cast comes last, after all nine children are found, so a wrong root type shows up
      // only for a layout that has every child.
      return new FragmentQuickSoundBinding((ConstraintLayout) rootView, backgroundView, banner, ivPhoto, progress, rippleBackground, spinner, switchLoop, tvCountdown, tvToolbar);
    }
    // Example: if spinner is missing, the five earlier lookups have passed, id is R.id.spinner,
    // and the message ends with a name of the form package:id/spinner.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
