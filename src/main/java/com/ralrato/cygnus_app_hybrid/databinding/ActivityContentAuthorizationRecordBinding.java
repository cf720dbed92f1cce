/*
 * Binds the content authorization record layout to typed fields, so callers reach its six required
 * child views without doing their own lookups. Both inflate overloads end in bind. bind finds each
 * child by id under the root and throws at the first one that is missing. Otherwise it builds one
 * holder of final references around the root ConstraintLayout, and callers then read the public
 * fields or getRoot.
 */
package com.ralrato.cygnus_app_hybrid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralrato.baselib.widget.RenlatorTitleBar;
import com.ralrato.baselib.widget.IconFontTextView;
import com.ralrato.cygnus_app_hybrid.R;

public final class ActivityContentAuthorizationRecordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clHeader;

  @NonNull
  public final Group groupTip;

  @NonNull
  public final IconFontTextView iftvInfo;

  @NonNull
  public final RecyclerView rvRecords;

  @NonNull
  public final RenlatorTitleBar titleBar;

  @NonNull
  public final TextView tv1;

  private ActivityContentAuthorizationRecordBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clHeader, @NonNull Group groupTip,
      @NonNull IconFontTextView iftvInfo, @NonNull RecyclerView rvRecords,
      @NonNull RenlatorTitleBar titleBar, @NonNull TextView tv1) {
    this.rootView = rootView;
    this.clHeader = clHeader;
    this.groupTip = groupTip;
    this.iftvInfo = iftvInfo;
    this.rvRecords = rvRecords;
    this.titleBar = titleBar;
    this.tv1 = tv1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityContentAuthorizationRecordBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the inflated root gets no parent layout params and is
    // attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityContentAuthorizationRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching. The parent only supplies layout params
    // here, and addView attaches afterwards, so the inflated root, not the parent, reaches bind.
    View root = inflater.inflate(R.layout.activity_content_authorization_record, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true, or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityContentAuthorizationRecordBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the exception.
    int id;
    // Each step stores its id before the lookup and breaks out of this block on null, so only the
    // first missing view in this order is reported. For example, if both rv_records and tv_1 are
    // absent, rv_records is named.
    missingId: {
      id = R.id.cl_header;
      ConstraintLayout clHeader = ViewBindings.findChildViewById(rootView, id);
      if (clHeader == null) {
        break missingId;
      }

      id = R.id.group_tip;
      Group groupTip = ViewBindings.findChildViewById(rootView, id);
      if (groupTip == null) {
        break missingId;
      }

      id = R.id.iftv_info;
      IconFontTextView iftvInfo = ViewBindings.findChildViewById(rootView, id);
      if (iftvInfo == null) {
        break missingId;
      }

      id = R.id.rv_records;
      RecyclerView rvRecords = ViewBindings.findChildViewById(rootView, id);
      if (rvRecords == null) {
        break missingId;
      }

      id = R.id.title_bar;
      RenlatorTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      // Reached only when all six lookups found a view. The cast assumes the layout's root is a
      // ConstraintLayout and throws ClassCastException if it is not.
      return new ActivityContentAuthorizationRecordBinding((ConstraintLayout) rootView, clHeader,
          groupTip, iftvInfo, rvRecords, titleBar, tv1);
    }
    // Reached only through a break. id then holds the first id not found, and getResourceName
    // turns it into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
