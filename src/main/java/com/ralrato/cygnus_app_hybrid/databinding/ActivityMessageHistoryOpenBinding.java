/*
 * Binds the activity_message_history_open layout: a ConstraintLayout root holding two
 * ConstraintLayout Groups, an AppCompatImageView and six TextViews. Both inflate overloads end in
 * bind, which walks the nine ids in declaration order. It either returns an instance with every
 * field set or throws naming the first missing id. The Groups are views in the hierarchy like the
 * others, so they are found and required the same way.
 */
package com.ralrato.cygnus_app_hybrid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralrato.cygnus_app_hybrid.R;

public final class ActivityMessageHistoryOpenBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Group, so changing its visibility or elevation applies to the views it
   * references, letting callers toggle several views through this one field.
   */
  @NonNull
  public final Group groupChoose;

  @NonNull
  public final Group groupChooseInfo;

  @NonNull
  public final AppCompatImageView ivMessagePic;

  @NonNull
  public final TextView tvChooseResult;

  @NonNull
  public final TextView tvDescTitle;

  @NonNull
  public final TextView tvOk;

  @NonNull
  public final TextView tvRechoose;

  @NonNull
  public final TextView tvRefuse;

  @NonNull
  public final TextView tvSecondTitle;

  /**
   * Private, so bind is the only way to obtain an instance.
   */
  private ActivityMessageHistoryOpenBinding(@NonNull ConstraintLayout rootView,
      @NonNull Group groupChoose, @NonNull Group groupChooseInfo,
      @NonNull AppCompatImageView ivMessagePic, @NonNull TextView tvChooseResult,
      @NonNull TextView tvDescTitle, @NonNull TextView tvOk, @NonNull TextView tvRechoose,
      @NonNull TextView tvRefuse, @NonNull TextView tvSecondTitle) {
    // Plain reference assignment, so changes made through these fields act on the live hierarchy.
    this.rootView = rootView;
    this.groupChoose = groupChoose;
    this.groupChooseInfo = groupChooseInfo;
    this.ivMessagePic = ivMessagePic;
    this.tvChooseResult = tvChooseResult;
    this.tvDescTitle = tvDescTitle;
    this.tvOk = tvOk;
    this.tvRechoose = tvRechoose;
    this.tvRefuse = tvRefuse;
    this.tvSecondTitle = tvSecondTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMessageHistoryOpenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMessageHistoryOpenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is honored by addView after inflation, so a true flag with a null parent
    // throws NullPointerException there.
    View root = inflater.inflate(R.layout.activity_message_history_open, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMessageHistoryOpenBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id to report it.
    int id;
    // Nine lookups in order. For example, if tv_ok and tv_second_title are both absent, the block
    // is left at tv_ok, the sixth lookup, and only R.id.tv_ok reaches the message.
    missingId: {
      id = R.id.group_choose;
      Group groupChoose = ViewBindings.findChildViewById(rootView, id);
      if (groupChoose == null) {
        break missingId;
      }

      id = R.id.group_choose_info;
      Group groupChooseInfo = ViewBindings.findChildViewById(rootView, id);
      if (groupChooseInfo == null) {
        break missingId;
      }

      id = R.id.iv_message_pic;
      AppCompatImageView ivMessagePic = ViewBindings.findChildViewById(rootView, id);
      if (ivMessagePic == null) {
        break missingId;
      }

      id = R.id.tv_choose_result;
      TextView tvChooseResult = ViewBindings.findChildViewById(rootView, id);
      if (tvChooseResult == null) {
        break missingId;
      }

      id = R.id.tv_desc_title;
      TextView tvDescTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDescTitle == null) {
        break missingId;
      }

      id = R.id.tv_ok;
      TextView tvOk = ViewBindings.findChildViewById(rootView, id);
      if (tvOk == null) {
        break missingId;
      }

      id = R.id.tv_rechoose;
      TextView tvRechoose = ViewBindings.findChildViewById(rootView, id);
      if (tvRechoose == null) {
        break missingId;
      }

      id = R.id.tv_refuse;
      TextView tvRefuse = ViewBindings.findChildViewById(rootView, id);
      if (tvRefuse == null) {
        break missingId;
      }

      id = R.id.tv_second_title;
      TextView tvSecondTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSecondTitle == null) {
        break missingId;
      }

      // The cast assumes a ConstraintLayout root. Any other root type throws ClassCastException
      // even though all nine children were found.
      return new ActivityMessageHistoryOpenBinding((ConstraintLayout) rootView, groupChoose,
          groupChooseInfo, ivMessagePic, tvChooseResult, tvDescTitle, tvOk, tvRechoose, tvRefuse,
          tvSecondTitle);
    }
    // Only the break statements reach here, so id is always the one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
