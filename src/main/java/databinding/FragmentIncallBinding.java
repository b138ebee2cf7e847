// The ViewBinding of res/layout/fragment_incall.xml, as the Android build generates it.
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.garrolor.funny.prank.sounds.R;
import com.google.android.exoplayer2.ui.PlayerView;
import com.veltelix.ads.NativeAdView;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

/**
 * Typed references to the nine required views of the fragment_incall layout, created only through
 * bind, so every field is non-null.
 */
public final class FragmentIncallBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout banner;

  @NonNull
  public final TextView btnEndCall;

  @NonNull
  public final TextView btnShowCamera;

  @NonNull
  public final TextView btnSpeaker;

  @NonNull
  public final TextView btnSwitchCamera;

  @NonNull
  public final ProgressBar loading;

  @NonNull
  public final NativeAdView nativeAdView;

  /**
   * The CameraX preview surface; the binding only holds the reference and starts no camera.
   */
  @NonNull
  public final PreviewView pvCamera;

  /**
   * Typed as PlayerView, so the layout must declare that class or a subclass, or bind throws
   * ClassCastException.
   */
  @NonNull
  public final PlayerView vvBackground;

  private FragmentIncallBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout banner, @NonNull TextView btnEndCall, @NonNull TextView btnShowCamera, @NonNull TextView btnSpeaker, @NonNull TextView btnSwitchCamera, @NonNull ProgressBar loading, @NonNull NativeAdView nativeAdView, @NonNull PreviewView pvCamera, @NonNull PlayerView vvBackground) {
    this.rootView = rootView;
    this.banner = banner;
    this.btnEndCall = btnEndCall;
    this.btnShowCamera = btnShowCamera;
    this.btnSpeaker = btnSpeaker;
    this.btnSwitchCamera = btnSwitchCamera;
    this.loading = loading;
    this.nativeAdView = nativeAdView;
    this.pvCamera = pvCamera;
    this.vvBackground = vvBackground;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentIncallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentIncallBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that bind receives the root rather than the parent; the parent only
    // supplies layout params.
    View root = inflater.inflate(R.layout.fragment_incall, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentIncallBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the current lookup's id; a break leaves it on the first missing view, which
    // the message below names.
    missingId: {
      id = R.id.banner;
      FrameLayout banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.btn_end_call;
      TextView btnEndCall = ViewBindings.findChildViewById(rootView, id);
      if (btnEndCall == null) {
        break missingId;
      }

      id = R.id.btn_show_camera;
      TextView btnShowCamera = ViewBindings.findChildViewById(rootView, id);
      if (btnShowCamera == null) {
        break missingId;
      }

      id = R.id.btn_speaker;
      TextView btnSpeaker = ViewBindings.findChildViewById(rootView, id);
      if (btnSpeaker == null) {
        break missingId;
      }

      id = R.id.btn_switch_camera;
      TextView btnSwitchCamera = ViewBindings.findChildViewById(rootView, id);
      if (btnSwitchCamera == null) {
        break missingId;
      }

      id = R.id.loading;
      ProgressBar loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      // This layout uses native_ad_view, not the native_ad id of fragment_add_new_call_model, so
      // the two ids are not interchangeable.
      id = R.id.native_ad_view;
      NativeAdView nativeAdView = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdView == null) {
        break missingId;
      }

      id = R.id.pv_camera;
      PreviewView pvCamera = ViewBindings.findChildViewById(rootView, id);
      if (pvCamera == null) {
        break missingId;
      }

      id = R.id.vv_background;
      PlayerView vvBackground = ViewBindings.findChildViewById(rootView, id);
      if (vvBackground == null) {
        break missingId;
      }

      // Reached only when all nine views were found; the cast assumes a ConstraintLayout root.
      return new FragmentIncallBinding((ConstraintLayout) rootView, banner, btnEndCall, btnShowCamera, btnSpeaker, btnSwitchCamera, loading, nativeAdView, pvCamera, vvBackground);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For example, without a pv_camera view the lookups for banner through native_ad_view succeed,
    // and then the message names pv_camera.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
