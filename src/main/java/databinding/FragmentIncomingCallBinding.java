// The ViewBinding of res/layout/fragment_incoming_call.xml, as the Android build generates it.
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.garrolor.funny.prank.sounds.R;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

/**
 * Typed references to the eleven required views of the fragment_incoming_call layout, including
 * the two ConstraintLayout groups cstIncomingCall and cstEndCall, which are found under the same
 * root.
 */
public final class FragmentIncomingCallBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout banner;

  @NonNull
  public final TextView btnAccept;

  @NonNull
  public final TextView btnDecline;

  @NonNull
  public final TextView btnRecall;

  @NonNull
  public final TextView btnReturn;

  /**
   * An inner group, separate from rootView although it has the same ConstraintLayout type; its id
   * must exist below the root.
   */
  @NonNull
  public final ConstraintLayout cstEndCall;

  @NonNull
  public final ConstraintLayout cstIncomingCall;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivBackground;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTimeCall;

  /**
   * Private, so bind is the only way to create an instance, and only after every lookup succeeded.
   */
  private FragmentIncomingCallBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout banner, @NonNull TextView btnAccept, @NonNull TextView btnDecline, @NonNull TextView btnRecall, @NonNull TextView btnReturn, @NonNull ConstraintLayout cstEndCall, @NonNull ConstraintLayout cstIncomingCall, @NonNull ImageView ivAvatar, @NonNull ImageView ivBackground, @NonNull TextView tvName, @NonNull TextView tvTimeCall) {
    this.rootView = rootView;
    this.banner = banner;
    this.btnAccept = btnAccept;
    this.btnDecline = btnDecline;
    this.btnRecall = btnRecall;
    this.btnReturn = btnReturn;
    this.cstEndCall = cstEndCall;
    this.cstIncomingCall = cstIncomingCall;
    this.ivAvatar = ivAvatar;
    this.ivBackground = ivBackground;
    this.tvName = tvName;
    this.tvTimeCall = tvTimeCall;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentIncomingCallBinding inflate(@NonNull LayoutInflater inflater) {
    // The same as inflating with no parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentIncomingCallBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is passed as false even when requested, so bind receives the inflated root; the
    // parent still supplies its layout params.
    View root = inflater.inflate(R.layout.fragment_incoming_call, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentIncomingCallBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order; the first null jumps past the return, leaving id on that view.
    missingId: {
      id = R.id.banner;
      FrameLayout banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.btn_accept;
      TextView btnAccept = ViewBindings.findChildViewById(rootView, id);
      if (btnAccept == null) {
        break missingId;
      }

      id = R.id.btn_decline;
      TextView btnDecline = ViewBindings.findChildViewById(rootView, id);
      if (btnDecline == null) {
        break missingId;
      }

      id = R.id.btn_recall;
      TextView btnRecall = ViewBindings.findChildViewById(rootView, id);
      if (btnRecall == null) {
        break missingId;
      }

      id = R.id.btn_return;
      TextView btnReturn = ViewBindings.findChildViewById(rootView, id);
      if (btnReturn == null) {
        break missingId;
      }

      id = R.id.cst_end_call;
      // findChildViewById searches all descendants, so this group may be nested at any depth below
      // the root.
      ConstraintLayout cstEndCall = ViewBindings.findChildViewById(rootView, id);
      if (cstEndCall == null) {
        break missingId;
      }

      id = R.id.cst_incoming_call;
      ConstraintLayout cstIncomingCall = ViewBindings.findChildViewById(rootView, id);
      if (cstIncomingCall == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_background;
      ImageView ivBackground = ViewBindings.findChildViewById(rootView, id);
      if (ivBackground == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_time_call;
      TextView tvTimeCall = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeCall == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded; the cast assumes a ConstraintLayout root.
      return new FragmentIncomingCallBinding((ConstraintLayout) rootView, banner, btnAccept, btnDecline, btnRecall, btnReturn, cstEndCall, cstIncomingCall, ivAvatar, ivBackground, tvName, tvTimeCall);
    }
    // For example, a layout lacking tv_time_call passes the first ten lookups and then reports
    // tv_time_call's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
