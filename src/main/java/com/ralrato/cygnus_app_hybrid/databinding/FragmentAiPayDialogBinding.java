/*
 * Binds the fragment_ai_pay_dialog layout to final fields: eleven views found by id, plus
 * conRootView, which is the root itself. inflate creates the tree and hands it to bind. bind
 * searches for each id in order, casts the root, and constructs the binding, or throws naming the
 * first id it could not find. As a result, rootView and conRootView both refer to the same
 * ConstraintLayout.
 */
package com.ralrato.cygnus_app_hybrid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralrato.baselib.widget.IconFontTextView;
import com.ralrato.cygnus_app_hybrid.R;

public final class FragmentAiPayDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox cbAliPay;

  @NonNull
  public final CheckBox cbWechatPay;

  /**
   * Same object that getRoot returns; it is taken from the root directly rather than looked up by
   * id.
   */
  @NonNull
  public final ConstraintLayout conRootView;

  @NonNull
  public final ConstraintLayout constrainAliPay;

  @NonNull
  public final ConstraintLayout constrainWechatPay;

  @NonNull
  public final ImageView ivAliPay;

  @NonNull
  public final ImageView ivWechatPay;

  /**
   * Only the reference is bound here; nothing in this class sets an adapter or layout manager on
   * it.
   */
  @NonNull
  public final RecyclerView rvPlan;

  @NonNull
  public final ScrollView scrollLayout;

  @NonNull
  public final IconFontTextView tvDismiss;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final TextView tvWaitPay;

  private FragmentAiPayDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox cbAliPay, @NonNull CheckBox cbWechatPay,
      @NonNull ConstraintLayout conRootView, @NonNull ConstraintLayout constrainAliPay,
      @NonNull ConstraintLayout constrainWechatPay, @NonNull ImageView ivAliPay,
      @NonNull ImageView ivWechatPay, @NonNull RecyclerView rvPlan, @NonNull ScrollView scrollLayout,
      @NonNull IconFontTextView tvDismiss, @NonNull TextView tvSubTitle,
      @NonNull TextView tvWaitPay) {
    this.rootView = rootView;
    this.cbAliPay = cbAliPay;
    this.cbWechatPay = cbWechatPay;
    this.conRootView = conRootView;
    this.constrainAliPay = constrainAliPay;
    this.constrainWechatPay = constrainWechatPay;
    this.ivAliPay = ivAliPay;
    this.ivWechatPay = ivWechatPay;
    this.rvPlan = rvPlan;
    this.scrollLayout = scrollLayout;
    this.tvDismiss = tvDismiss;
    this.tvSubTitle = tvSubTitle;
    this.tvWaitPay = tvWaitPay;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAiPayDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so the result is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAiPayDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent only so the root gets layout params from it; attaching is done
    // separately below.
    View root = inflater.inflate(R.layout.fragment_ai_pay_dialog, parent, false);
    if (attachToParent) {
      // Calling with attachToParent true and a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAiPayDialogBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // The block is left either by the return at its end or by a break that leaves id on the failed
    // lookup.
    missingId: {
      id = R.id.cb_ali_pay;
      CheckBox cbAliPay = ViewBindings.findChildViewById(rootView, id);
      if (cbAliPay == null) {
        break missingId;
      }

      id = R.id.cb_wechat_pay;
      CheckBox cbWechatPay = ViewBindings.findChildViewById(rootView, id);
      if (cbWechatPay == null) {
        break missingId;
      }

      // The root is cast here, partway through the lookups. A root that is not a ConstraintLayout
      // therefore throws ClassCastException before constrain_ali_pay and the later ids are
      // checked, whereas a missing cb_ali_pay or cb_wechat_pay is still reported first.
      ConstraintLayout conRootView = (ConstraintLayout) rootView;

      id = R.id.constrain_ali_pay;
      ConstraintLayout constrainAliPay = ViewBindings.findChildViewById(rootView, id);
      if (constrainAliPay == null) {
        break missingId;
      }

      id = R.id.constrain_wechat_pay;
      ConstraintLayout constrainWechatPay = ViewBindings.findChildViewById(rootView, id);
      if (constrainWechatPay == null) {
        break missingId;
      }

      id = R.id.iv_ali_pay;
      ImageView ivAliPay = ViewBindings.findChildViewById(rootView, id);
      if (ivAliPay == null) {
        break missingId;
      }

      id = R.id.iv_wechat_pay;
      ImageView ivWechatPay = ViewBindings.findChildViewById(rootView, id);
      if (ivWechatPay == null) {
        break missingId;
      }

      id = R.id.rv_plan;
      // The lookup's generic result is cast to RecyclerView on assignment, so a view of another
      // class with this id raises ClassCastException rather than the missing-view error.
      RecyclerView rvPlan = ViewBindings.findChildViewById(rootView, id);
      if (rvPlan == null) {
        break missingId;
      }

      id = R.id.scroll_layout;
      ScrollView scrollLayout = ViewBindings.findChildViewById(rootView, id);
      if (scrollLayout == null) {
        break missingId;
      }

      id = R.id.tv_dismiss;
      IconFontTextView tvDismiss = ViewBindings.findChildViewById(rootView, id);
      if (tvDismiss == null) {
        break missingId;
      }

      id = R.id.tv_sub_title;
      TextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = R.id.tv_wait_pay;
      TextView tvWaitPay = ViewBindings.findChildViewById(rootView, id);
      if (tvWaitPay == null) {
        break missingId;
      }

      // The root is cast again here, which cannot fail after the earlier cast; the same object is
      // passed both as rootView and as conRootView.
      return new FragmentAiPayDialogBinding((ConstraintLayout) rootView, cbAliPay, cbWechatPay,
          conRootView, constrainAliPay, constrainWechatPay, ivAliPay, ivWechatPay, rvPlan,
          scrollLayout, tvDismiss, tvSubTitle, tvWaitPay);
    }
    // Turns the failing id into its package:type/entry resource name so the exception message
    // identifies the absent view, for example one ending in id/scroll_layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
