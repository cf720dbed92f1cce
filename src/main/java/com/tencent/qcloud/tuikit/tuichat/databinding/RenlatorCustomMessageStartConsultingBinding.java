/*
 * Gives typed access to the views of renlator_custom_message_start_consulting: five numbered
 * lines, each pairing an IconFontTextView with a TextView, plus operate, sub-title and third-title
 * texts under a LinearLayout root. Either inflate overload creates the layout and hands the root
 * to bind. bind casts the root first, then looks up thirteen children by id in a fixed order. It
 * returns a binding only if all exist; otherwise it throws a NullPointerException naming the first
 * absent id. The root is exposed as both getRoot and linearScheduleMsg.
 */
package com.tencent.qcloud.tuikit.tuichat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ralrato.baselib.widget.IconFontTextView;
import com.tencent.qcloud.tuikit.tuichat.R;

/**
 * Typed references to the views of renlator_custom_message_start_consulting: five icon/title line
 * pairs plus operate, sub-title and third-title texts. linearScheduleMsg is the root itself.
 */
public final class RenlatorCustomMessageStartConsultingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView, taken from the root rather than found by id.
   */
  @NonNull
  public final LinearLayout linearScheduleMsg;

  @NonNull
  public final IconFontTextView tvLine1Icon;

  @NonNull
  public final TextView tvLine1Title;

  @NonNull
  public final IconFontTextView tvLine2Icon;

  @NonNull
  public final TextView tvLine2Title;

  @NonNull
  public final IconFontTextView tvLine3Icon;

  @NonNull
  public final TextView tvLine3Title;

  @NonNull
  public final IconFontTextView tvLine4Icon;

  @NonNull
  public final TextView tvLine4Title;

  @NonNull
  public final IconFontTextView tvLine5Icon;

  @NonNull
  public final TextView tvLine5Title;

  @NonNull
  public final TextView tvOperate;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final TextView tvThirdTitle;

  /**
   * Private, so instances come only from bind after all thirteen lookups succeed.
   */
  private RenlatorCustomMessageStartConsultingBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout linearScheduleMsg, @NonNull IconFontTextView tvLine1Icon,
      @NonNull TextView tvLine1Title, @NonNull IconFontTextView tvLine2Icon,
      @NonNull TextView tvLine2Title, @NonNull IconFontTextView tvLine3Icon,
      @NonNull TextView tvLine3Title, @NonNull IconFontTextView tvLine4Icon,
      @NonNull TextView tvLine4Title, @NonNull IconFontTextView tvLine5Icon,
      @NonNull TextView tvLine5Title, @NonNull TextView tvOperate, @NonNull TextView tvSubTitle,
      @NonNull TextView tvThirdTitle) {
    this.rootView = rootView;
    this.linearScheduleMsg = linearScheduleMsg;
    this.tvLine1Icon = tvLine1Icon;
    this.tvLine1Title = tvLine1Title;
    this.tvLine2Icon = tvLine2Icon;
    this.tvLine2Title = tvLine2Title;
    this.tvLine3Icon = tvLine3Icon;
    this.tvLine3Title = tvLine3Title;
    this.tvLine4Icon = tvLine4Icon;
    this.tvLine4Title = tvLine4Title;
    this.tvLine5Icon = tvLine5Icon;
    this.tvLine5Title = tvLine5Title;
    this.tvOperate = tvOperate;
    this.tvSubTitle = tvSubTitle;
    this.tvThirdTitle = tvThirdTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RenlatorCustomMessageStartConsultingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a container, so there are no parent layout params and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RenlatorCustomMessageStartConsultingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, the inflater uses parent only for layout params and returns the inflated root.
    // With true it would return parent, and bind would search the wrong view.
    View root = inflater.inflate(R.layout.renlator_custom_message_start_consulting, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RenlatorCustomMessageStartConsultingBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Each break leaves id at the view that failed. For example, if tv_line3_icon exists but
    // tv_line3_title does not, id is R.id.tv_line3_title at the break, and that name is reported.
    missingId: {
      // Unlike the other bindings, the root cast comes before any lookup. A root that is not a
      // LinearLayout fails with ClassCastException before any id is checked.
      LinearLayout linearScheduleMsg = (LinearLayout) rootView;

      id = R.id.tv_line1_icon;
      IconFontTextView tvLine1Icon = rootView.findViewById(id);
      if (tvLine1Icon == null) {
        break missingId;
      }

      id = R.id.tv_line1_title;
      TextView tvLine1Title = rootView.findViewById(id);
      if (tvLine1Title == null) {
        break missingId;
      }

      id = R.id.tv_line2_icon;
      IconFontTextView tvLine2Icon = rootView.findViewById(id);
      if (tvLine2Icon == null) {
        break missingId;
      }

      id = R.id.tv_line2_title;
      TextView tvLine2Title = rootView.findViewById(id);
      if (tvLine2Title == null) {
        break missingId;
      }

      id = R.id.tv_line3_icon;
      IconFontTextView tvLine3Icon = rootView.findViewById(id);
      if (tvLine3Icon == null) {
        break missingId;
      }

      id = R.id.tv_line3_title;
      TextView tvLine3Title = rootView.findViewById(id);
      if (tvLine3Title == null) {
        break missingId;
      }

      id = R.id.tv_line4_icon;
      IconFontTextView tvLine4Icon = rootView.findViewById(id);
      if (tvLine4Icon == null) {
        break missingId;
      }

      id = R.id.tv_line4_title;
      TextView tvLine4Title = rootView.findViewById(id);
      if (tvLine4Title == null) {
        break missingId;
      }

      id = R.id.tv_line5_icon;
      IconFontTextView tvLine5Icon = rootView.findViewById(id);
      if (tvLine5Icon == null) {
        break missingId;
      }

      id = R.id.tv_line5_title;
      TextView tvLine5Title = rootView.findViewById(id);
      if (tvLine5Title == null) {
        break missingId;
      }

      // After the five line pairs, the three remaining texts are checked in this order: operate,
      // sub-title, third title.
      id = R.id.tv_operate;
      TextView tvOperate = rootView.findViewById(id);
      if (tvOperate == null) {
        break missingId;
      }

      id = R.id.tv_sub_title;
      TextView tvSubTitle = rootView.findViewById(id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = R.id.tv_third_title;
      TextView tvThirdTitle = rootView.findViewById(id);
      if (tvThirdTitle == null) {
        break missingId;
      }

      // rootView and linearScheduleMsg receive the same object.
      return new RenlatorCustomMessageStartConsultingBinding((LinearLayout) rootView, linearScheduleMsg,
          tvLine1Icon, tvLine1Title, tvLine2Icon, tvLine2Title, tvLine3Icon, tvLine3Title,
          tvLine4Icon, tvLine4Title, tvLine5Icon, tvLine5Title, tvOperate, tvSubTitle,
          tvThirdTitle);
    }
    // Reached only through a break; getResourceName gives the failed id in package:type/entry
    // form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
