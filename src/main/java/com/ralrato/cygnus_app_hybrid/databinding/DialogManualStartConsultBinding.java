/*
 * Gathers the eleven required views of dialog_manual_start_consult into one holder rooted at a
 * FrameLayout. The inflate overloads inflate the layout and hand the root to bind. bind looks up
 * each child by id, in an order that is not alphabetical, and builds the holder only when all
 * succeed. If any lookup fails, bind throws with the name of the first missing id. The fields are
 * final and are set only in the private constructor, so their meaning is fixed for the holder's
 * lifetime.
 */
package com.ralrato.cygnus_app_hybrid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.ralrato.baselib.widget.RenlatorButton;
import com.ralrato.baselib.widget.RenlatorUIBaseItem;
import com.ralrato.baselib.widget.IconFontTextView;
import com.ralrato.cygnus_app_hybrid.R;

public final class DialogManualStartConsultBinding implements ViewBinding {
  /**
   * The FrameLayout root is kept private and returned by getRoot. The children below are found
   * beneath it, including a nested ConstraintLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RenlatorButton btnManualConsult;

  /**
   * A nested container looked up by id like any other child. The views inside it are bound as
   * separate fields, not reached through this one.
   */
  @NonNull
  public final ConstraintLayout conConsultantInfo;

  @NonNull
  public final RenlatorUIBaseItem renlatorHowToDo;

  @NonNull
  public final RenlatorUIBaseItem renlatorPlan;

  /**
   * A ConstraintLayout Group. Setting its visibility applies to each view it references, so those
   * views can be toggled together through this field.
   */
  @NonNull
  public final Group groupConsultantError;

  /**
   * A Material ShapeableImageView, which can draw its image clipped to a configured shape.
   */
  @NonNull
  public final ShapeableImageView ivConsultantAvatar;

  @NonNull
  public final ImageView ivHeader;

  @NonNull
  public final TextView tvChoosedConsultant;

  @NonNull
  public final TextView tvConsultantError;

  @NonNull
  public final IconFontTextView tvIconfont;

  @NonNull
  public final TextView tvRetryChoose;

  /**
   * The constructor takes the root plus eleven children. The call in bind must pass them in
   * exactly this order, because several parameters share a type and would compile if swapped.
   */
  private DialogManualStartConsultBinding(@NonNull FrameLayout rootView,
      @NonNull RenlatorButton btnManualConsult, @NonNull ConstraintLayout conConsultantInfo,
      @NonNull RenlatorUIBaseItem renlatorHowToDo, @NonNull RenlatorUIBaseItem renlatorPlan,
      @NonNull Group groupConsultantError, @NonNull ShapeableImageView ivConsultantAvatar,
      @NonNull ImageView ivHeader, @NonNull TextView tvChoosedConsultant,
      @NonNull TextView tvConsultantError, @NonNull IconFontTextView tvIconfont,
      @NonNull TextView tvRetryChoose) {
    this.rootView = rootView;
    this.btnManualConsult = btnManualConsult;
    this.conConsultantInfo = conConsultantInfo;
    this.renlatorHowToDo = renlatorHowToDo;
    this.renlatorPlan = renlatorPlan;
    this.groupConsultantError = groupConsultantError;
    this.ivConsultantAvatar = ivConsultantAvatar;
    this.ivHeader = ivHeader;
    this.tvChoosedConsultant = tvChoosedConsultant;
    this.tvConsultantError = tvConsultantError;
    this.tvIconfont = tvIconfont;
    this.tvRetryChoose = tvRetryChoose;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogManualStartConsultBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root comes back detached, and its layout parameters are not resolved
    // from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogManualStartConsultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches. The parent, when given, only shapes layout parameters, and addView
    // on the next line attaches it. A true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_manual_start_consult, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogManualStartConsultBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id below.
    int id;
    missingId: {
      // id is updated before every lookup, so a break leaves it at the failed view. If the avatar
      // lookup is the first to fail, iv_consultant_avatar is reported.
      id = R.id.btn_manual_consult;
      RenlatorButton btnManualConsult = ViewBindings.findChildViewById(rootView, id);
      if (btnManualConsult == null) {
        break missingId;
      }

      id = R.id.con_consultant_info;
      ConstraintLayout conConsultantInfo = ViewBindings.findChildViewById(rootView, id);
      if (conConsultantInfo == null) {
        break missingId;
      }

      // Both RenlatorUIBaseItem views are checked before the Group. If renlator_plan and
      // group_consultant_error are both missing, the message names renlator_plan.
      id = R.id.renlator_how_to_do;
      RenlatorUIBaseItem renlatorHowToDo = ViewBindings.findChildViewById(rootView, id);
      if (renlatorHowToDo == null) {
        break missingId;
      }

      id = R.id.renlator_plan;
      RenlatorUIBaseItem renlatorPlan = ViewBindings.findChildViewById(rootView, id);
      if (renlatorPlan == null) {
        break missingId;
      }

      id = R.id.group_consultant_error;
      Group groupConsultantError = ViewBindings.findChildViewById(rootView, id);
      if (groupConsultantError == null) {
        break missingId;
      }

      id = R.id.iv_consultant_avatar;
      ShapeableImageView ivConsultantAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivConsultantAvatar == null) {
        break missingId;
      }

      id = R.id.iv_header;
      ImageView ivHeader = ViewBindings.findChildViewById(rootView, id);
      if (ivHeader == null) {
        break missingId;
      }

      id = R.id.tv_choosed_consultant;
      TextView tvChoosedConsultant = ViewBindings.findChildViewById(rootView, id);
      if (tvChoosedConsultant == null) {
        break missingId;
      }

      id = R.id.tv_consultant_error;
      TextView tvConsultantError = ViewBindings.findChildViewById(rootView, id);
      if (tvConsultantError == null) {
        break missingId;
      }

      id = R.id.tv_iconfont;
      IconFontTextView tvIconfont = ViewBindings.findChildViewById(rootView, id);
      if (tvIconfont == null) {
        break missingId;
      }

      id = R.id.tv_retry_choose;
      TextView tvRetryChoose = ViewBindings.findChildViewById(rootView, id);
      if (tvRetryChoose == null) {
        break missingId;
      }

      // Reached only after all eleven lookups return non-null. The cast requires the root to be a
      // FrameLayout, or it throws ClassCastException.
      return new DialogManualStartConsultBinding((FrameLayout) rootView, btnManualConsult,
          conConsultantInfo, renlatorHowToDo, renlatorPlan, groupConsultantError, ivConsultantAvatar,
          ivHeader, tvChoosedConsultant, tvConsultantError, tvIconfont, tvRetryChoose);
    }
    // Converts the failing id to its package:type/entry name. The exception therefore identifies
    // the view, though only the first one missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
