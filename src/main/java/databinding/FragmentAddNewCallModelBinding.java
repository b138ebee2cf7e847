// The ViewBinding of res/layout/fragment_add_new_call_model.xml, as the Android build generates it.
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.garrolor.funny.prank.sounds.R;
import com.google.android.material.appbar.MaterialToolbar;
import com.veltelix.ads.NativeAdView;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

/**
 * Typed references to the views of the fragment_add_new_call_model layout, obtained once by bind
 * so callers avoid repeated lookups; all twelve child views are required, so a binding exists only
 * when each one was found.
 */
public final class FragmentAddNewCallModelBinding implements ViewBinding {
  /**
   * Private, so callers reach the root only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnSaveCallModel;

  @NonNull
  public final TextView btnUploadVideo;

  @NonNull
  public final EditText edtCharacterName;

  @NonNull
  public final FrameLayout flUploadVideo;

  @NonNull
  public final ImageView ivAddAvatar;

  @NonNull
  public final ImageView ivAddVideo;

  @NonNull
  public final ImageView ivAvatarModelAdd;

  /**
   * Typed as TextView, so the view with this id must be a TextView or a subclass, or bind throws
   * ClassCastException.
   */
  @NonNull
  public final TextView ivClearTextName;

  @NonNull
  public final TextView ivClearVideo;

  @NonNull
  public final NativeAdView nativeAd;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final TextView tvAddVideo;

  /**
   * Private, so instances come only from bind after every view has been checked.
   */
  private FragmentAddNewCallModelBinding(@NonNull LinearLayout rootView, @NonNull TextView btnSaveCallModel, @NonNull TextView btnUploadVideo, @NonNull EditText edtCharacterName, @NonNull FrameLayout flUploadVideo, @NonNull ImageView ivAddAvatar, @NonNull ImageView ivAddVideo, @NonNull ImageView ivAvatarModelAdd, @NonNull TextView ivClearTextName, @NonNull TextView ivClearVideo, @NonNull NativeAdView nativeAd, @NonNull MaterialToolbar toolbar, @NonNull TextView tvAddVideo) {
    this.rootView = rootView;
    this.btnSaveCallModel = btnSaveCallModel;
    this.btnUploadVideo = btnUploadVideo;
    this.edtCharacterName = edtCharacterName;
    this.flUploadVideo = flUploadVideo;
    this.ivAddAvatar = ivAddAvatar;
    this.ivAddVideo = ivAddVideo;
    this.ivAvatarModelAdd = ivAvatarModelAdd;
    this.ivClearTextName = ivClearTextName;
    this.ivClearVideo = ivClearVideo;
    this.nativeAd = nativeAd;
    this.toolbar = toolbar;
    this.tvAddVideo = tvAddVideo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddNewCallModelBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are ignored and the view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddNewCallModelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach set to false even when a parent is given, so bind receives the layout
    // root rather than the parent; the parent still supplies the layout params.
    View root = inflater.inflate(R.layout.fragment_add_new_call_model, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or this line throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddNewCallModelBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up, so after a break it identifies the missing view.
    int id;
    // Each lookup leaves this labelled block at the first missing view; the return inside runs
    // only when all twelve were found.
    missingId: {
      id = R.id.btn_save_call_model;
      TextView btnSaveCallModel = ViewBindings.findChildViewById(rootView, id);
      if (btnSaveCallModel == null) {
        break missingId;
      }

      id = R.id.btn_upload_video;
      TextView btnUploadVideo = ViewBindings.findChildViewById(rootView, id);
      if (btnUploadVideo == null) {
        break missingId;
      }

      id = R.id.edt_character_name;
      EditText edtCharacterName = ViewBindings.findChildViewById(rootView, id);
      if (edtCharacterName == null) {
        break missingId;
      }

      id = R.id.fl_upload_video;
      FrameLayout flUploadVideo = ViewBindings.findChildViewById(rootView, id);
      if (flUploadVideo == null) {
        break missingId;
      }

      id = R.id.iv_add_avatar;
      ImageView ivAddAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAddAvatar == null) {
        break missingId;
      }

      id = R.id.iv_add_video;
      ImageView ivAddVideo = ViewBindings.findChildViewById(rootView, id);
      if (ivAddVideo == null) {
        break missingId;
      }

      id = R.id.iv_avatar_model_add;
      ImageView ivAvatarModelAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatarModelAdd == null) {
        break missingId;
      }

      id = R.id.iv_clear_text_name;
      TextView ivClearTextName = ViewBindings.findChildViewById(rootView, id);
      if (ivClearTextName == null) {
        break missingId;
      }

      id = R.id.iv_clear_video;
      TextView ivClearVideo = ViewBindings.findChildViewById(rootView, id);
      if (ivClearVideo == null) {
        break missingId;
      }

      id = R.id.native_ad;
      NativeAdView nativeAd = ViewBindings.findChildViewById(rootView, id);
      if (nativeAd == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_add_video;
      TextView tvAddVideo = ViewBindings.findChildViewById(rootView, id);
      if (tvAddVideo == null) {
        break missingId;
      }

      // The cast assumes the layout's top view is a LinearLayout.
      return new FragmentAddNewCallModelBinding((LinearLayout) rootView, btnSaveCallModel, btnUploadVideo, edtCharacterName, flUploadVideo, ivAddAvatar, ivAddVideo, ivAvatarModelAdd, ivClearTextName, ivClearVideo, nativeAd, toolbar, tvAddVideo);
    }
    // For example, with no toolbar view the break leaves id set to R.id.toolbar, and the message
    // ends with its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
