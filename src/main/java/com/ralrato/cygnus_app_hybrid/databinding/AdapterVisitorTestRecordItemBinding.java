/*
 * Holds the nine child views of the adapter_visitor_test_record_item layout as typed final fields,
 * so callers skip repeated id lookups. A caller inflates the layout through either inflate method,
 * and both end in bind, or passes an already inflated root straight to bind. bind looks up each
 * child by id in a fixed order and builds the object only when every lookup succeeds, so no field
 * is ever null on a built instance. The root must be a ConstraintLayout, because bind casts it to
 * one.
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

import com.ralrato.baselib.widget.IconFontTextView;
import com.ralrato.cygnus_app_hybrid.R;

public final class AdapterVisitorTestRecordItemBinding implements ViewBinding {
  /**
   * Kept private and handed out only through getRoot, which is how the caller places the whole
   * item in its container.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final LinearLayout linearContainer;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final IconFontTextView tvMore;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvResult;

  @NonNull
  public final TextView tvSuggest;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final View viewDivider;

  /**
   * Private, so every instance comes from bind, which has already checked each argument for null.
   */
  private AdapterVisitorTestRecordItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivIcon, @NonNull LinearLayout linearContainer, @NonNull TextView tvDate,
      @NonNull IconFontTextView tvMore, @NonNull TextView tvName, @NonNull TextView tvResult,
      @NonNull TextView tvSuggest, @NonNull TextView tvTime, @NonNull View viewDivider) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.linearContainer = linearContainer;
    this.tvDate = tvDate;
    this.tvMore = tvMore;
    this.tvName = tvName;
    this.tvResult = tvResult;
    this.tvSuggest = tvSuggest;
    this.tvTime = tvTime;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterVisitorTestRecordItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterVisitorTestRecordItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the layout's own root is returned rather than the
    // parent, while the parent still supplies layout params. The manual addView below then needs a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.adapter_visitor_test_record_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterVisitorTestRecordItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // id is overwritten before each lookup, so at a break it still names the view that failed. For
    // example, if iv_icon is found but linear_container is not, linear_container is reported and
    // the seven later ids are never searched.
    missingId: {
      id = R.id.iv_icon;
      ImageView ivIcon = rootView.findViewById(id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.linear_container;
      LinearLayout linearContainer = rootView.findViewById(id);
      if (linearContainer == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_more;
      IconFontTextView tvMore = rootView.findViewById(id);
      if (tvMore == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_result;
      TextView tvResult = rootView.findViewById(id);
      if (tvResult == null) {
        break missingId;
      }

      id = R.id.tv_suggest;
      TextView tvSuggest = rootView.findViewById(id);
      if (tvSuggest == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.view_divider;
      View viewDivider = rootView.findViewById(id);
      if (viewDivider == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeed. The cast throws ClassCastException if the root
      // is not a ConstraintLayout.
      return new AdapterVisitorTestRecordItemBinding((ConstraintLayout) rootView, ivIcon,
          linearContainer, tvDate, tvMore, tvName, tvResult, tvSuggest, tvTime, viewDivider);
    }
    // getResourceName turns the numeric id into its package:type/entry form, so the message names
    // the view instead of a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
