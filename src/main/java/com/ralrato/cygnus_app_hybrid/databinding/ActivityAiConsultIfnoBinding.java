/*
 * Binds the views of the activity_ai_consult_ifno layout to typed public fields, so callers reach
 * each card, icon, label and the buy button without doing their own id lookups. Both inflate
 * overloads create the layout through a LayoutInflater and then hand the root to bind. Callers
 * that already have an inflated root can call bind directly. bind looks up all 23 child views by
 * id in a fixed order and builds the object only when every one is found. Otherwise it throws,
 * naming the first id that could not be found. An instance only holds the root and these view
 * references, which are set once and never change.
 */
package com.ralrato.cygnus_app_hybrid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralrato.baselib.widget.RenlatorButton;
import com.ralrato.baselib.widget.RenlatorUIBaseItem;
import com.ralrato.baselib.widget.IconFontTextView;
import com.ralrato.cygnus_app_hybrid.R;

public final class ActivityAiConsultIfnoBinding implements ViewBinding {
  /**
   * Root of the inflated layout, kept private and exposed only through getRoot; bind casts the
   * given root to ConstraintLayout before storing it, so a root of another type fails there.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public view field is final and assigned once by the constructor; because bind constructs
   * only after every lookup succeeded, none of them is null on a returned instance.
   */
  @NonNull
  public final ImageView banner;

  @NonNull
  public final ConstraintLayout clAssistantCard;

  @NonNull
  public final ConstraintLayout clCredits;

  @NonNull
  public final ConstraintLayout clFirstShareCard;

  @NonNull
  public final ConstraintLayout clFreeCard;

  @NonNull
  public final ConstraintLayout clShareCard;

  /**
   * gbBuy and itemCollect use widget classes from the base library, so the layout must declare
   * those classes (or subclasses) for these ids; otherwise the typed assignment in bind fails with
   * a ClassCastException.
   */
  @NonNull
  public final RenlatorButton gbBuy;

  @NonNull
  public final IconFontTextView iconCredits;

  @NonNull
  public final IconFontTextView iconFirstShare;

  @NonNull
  public final IconFontTextView iconShare;

  @NonNull
  public final RenlatorUIBaseItem itemCollect;

  @NonNull
  public final ImageView ivFirstShare;

  @NonNull
  public final LinearLayout llHeader;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tv3;

  @NonNull
  public final TextView tv4;

  @NonNull
  public final TextView tvCredits;

  @NonNull
  public final TextView tvDay;

  @NonNull
  public final TextView tvFirstShare;

  @NonNull
  public final TextView tvPrivacy;

  @NonNull
  public final TextView tvShare;

  @NonNull
  public final TextView tvTime;

  /**
   * Private, so the only way to obtain an instance is through inflate or bind, which pass in only
   * views that were actually found.
   */
  private ActivityAiConsultIfnoBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView banner,
      @NonNull ConstraintLayout clAssistantCard, @NonNull ConstraintLayout clCredits,
      @NonNull ConstraintLayout clFirstShareCard, @NonNull ConstraintLayout clFreeCard,
      @NonNull ConstraintLayout clShareCard, @NonNull RenlatorButton gbBuy,
      @NonNull IconFontTextView iconCredits, @NonNull IconFontTextView iconFirstShare,
      @NonNull IconFontTextView iconShare, @NonNull RenlatorUIBaseItem itemCollect,
      @NonNull ImageView ivFirstShare, @NonNull LinearLayout llHeader, @NonNull TextView tv1,
      @NonNull TextView tv2, @NonNull TextView tv3, @NonNull TextView tv4,
      @NonNull TextView tvCredits, @NonNull TextView tvDay, @NonNull TextView tvFirstShare,
      @NonNull TextView tvPrivacy, @NonNull TextView tvShare, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.banner = banner;
    this.clAssistantCard = clAssistantCard;
    this.clCredits = clCredits;
    this.clFirstShareCard = clFirstShareCard;
    this.clFreeCard = clFreeCard;
    this.clShareCard = clShareCard;
    this.gbBuy = gbBuy;
    this.iconCredits = iconCredits;
    this.iconFirstShare = iconFirstShare;
    this.iconShare = iconShare;
    this.itemCollect = itemCollect;
    this.ivFirstShare = ivFirstShare;
    this.llHeader = llHeader;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tv3 = tv3;
    this.tv4 = tv4;
    this.tvCredits = tvCredits;
    this.tvDay = tvDay;
    this.tvFirstShare = tvFirstShare;
    this.tvPrivacy = tvPrivacy;
    this.tvShare = tvShare;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAiConsultIfnoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAiConsultIfnoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attaching, so the inflater uses parent only to build layout
    // parameters and the attach is done explicitly below; parent must be non-null whenever
    // attachToParent is true, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_ai_consult_ifno, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Inflation and lookup are kept apart so that bind also serves roots inflated elsewhere.
    return bind(root);
  }

  @NonNull
  public static ActivityAiConsultIfnoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The order of lookups decides only which id the error names: if both banner and tv_time are
      // missing, id is still R.id.banner when the break happens, so the message names banner.
      id = R.id.banner;
      ImageView banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.cl_assistant_card;
      ConstraintLayout clAssistantCard = ViewBindings.findChildViewById(rootView, id);
      if (clAssistantCard == null) {
        break missingId;
      }

      id = R.id.cl_credits;
      ConstraintLayout clCredits = ViewBindings.findChildViewById(rootView, id);
      if (clCredits == null) {
        break missingId;
      }

      id = R.id.cl_first_share_card;
      ConstraintLayout clFirstShareCard = ViewBindings.findChildViewById(rootView, id);
      if (clFirstShareCard == null) {
        break missingId;
      }

      id = R.id.cl_free_card;
      ConstraintLayout clFreeCard = ViewBindings.findChildViewById(rootView, id);
      if (clFreeCard == null) {
        break missingId;
      }

      id = R.id.cl_share_card;
      ConstraintLayout clShareCard = ViewBindings.findChildViewById(rootView, id);
      if (clShareCard == null) {
        break missingId;
      }

      id = R.id.gb_buy;
      RenlatorButton gbBuy = ViewBindings.findChildViewById(rootView, id);
      if (gbBuy == null) {
        break missingId;
      }

      id = R.id.icon_credits;
      IconFontTextView iconCredits = ViewBindings.findChildViewById(rootView, id);
      if (iconCredits == null) {
        break missingId;
      }

      id = R.id.icon_first_share;
      IconFontTextView iconFirstShare = ViewBindings.findChildViewById(rootView, id);
      if (iconFirstShare == null) {
        break missingId;
      }

      id = R.id.icon_share;
      IconFontTextView iconShare = ViewBindings.findChildViewById(rootView, id);
      if (iconShare == null) {
        break missingId;
      }

      id = R.id.item_collect;
      RenlatorUIBaseItem itemCollect = ViewBindings.findChildViewById(rootView, id);
      if (itemCollect == null) {
        break missingId;
      }

      id = R.id.iv_first_share;
      ImageView ivFirstShare = ViewBindings.findChildViewById(rootView, id);
      if (ivFirstShare == null) {
        break missingId;
      }

      id = R.id.ll_header;
      LinearLayout llHeader = ViewBindings.findChildViewById(rootView, id);
      if (llHeader == null) {
        break missingId;
      }

      id = R.id.tv_1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv_2;
      TextView tv2 = ViewBindings.findChildViewById(rootView, id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.tv_3;
      TextView tv3 = ViewBindings.findChildViewById(rootView, id);
      if (tv3 == null) {
        break missingId;
      }

      id = R.id.tv_4;
      TextView tv4 = ViewBindings.findChildViewById(rootView, id);
      if (tv4 == null) {
        break missingId;
      }

      id = R.id.tv_credits;
      TextView tvCredits = ViewBindings.findChildViewById(rootView, id);
      if (tvCredits == null) {
        break missingId;
      }

      id = R.id.tv_day;
      TextView tvDay = ViewBindings.findChildViewById(rootView, id);
      if (tvDay == null) {
        break missingId;
      }

      id = R.id.tv_first_share;
      TextView tvFirstShare = ViewBindings.findChildViewById(rootView, id);
      if (tvFirstShare == null) {
        break missingId;
      }

      id = R.id.tv_privacy;
      TextView tvPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacy == null) {
        break missingId;
      }

      id = R.id.tv_share;
      TextView tvShare = ViewBindings.findChildViewById(rootView, id);
      if (tvShare == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // Reached only after all lookups succeeded; the cast throws a ClassCastException if the root
      // is not a ConstraintLayout.
      return new ActivityAiConsultIfnoBinding((ConstraintLayout) rootView, banner, clAssistantCard,
          clCredits, clFirstShareCard, clFreeCard, clShareCard, gbBuy, iconCredits, iconFirstShare,
          iconShare, itemCollect, ivFirstShare, llHeader, tv1, tv2, tv3, tv4, tvCredits, tvDay,
          tvFirstShare, tvPrivacy, tvShare, tvTime);
    }
    // Reached only through a break; the numeric id is turned into its resource name so the
    // exception message can name the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
