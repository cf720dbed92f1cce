/*
 * Binds the item_visitor_risk_tag layout, a ConstraintLayout root with a tag-name and a tag-info
 * TextView. inflate can attach the root to a parent or return it detached. bind resolves both
 * children before constructing the holder and reports the first missing id by resource name.
 */
package com.ralrato.baselib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.ralrato.baselib.R;

public final class ItemVisitorRiskTagBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvRiskTagInfo;

  @NonNull
  public final TextView tvRiskTagName;

  private ItemVisitorRiskTagBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvRiskTagInfo, @NonNull TextView tvRiskTagName) {
    this.rootView = rootView;
    this.tvRiskTagInfo = tvRiskTagInfo;
    this.tvRiskTagName = tvRiskTagName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVisitorRiskTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing the intended container lets the root's layout params be resolved against it.
   * attachToParent true adds the root immediately and requires that container to be non-null.
   */
  @NonNull
  public static ItemVisitorRiskTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_visitor_risk_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVisitorRiskTagBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be reported by name.
    int id;
    // tv_risk_tag_info is checked before tv_risk_tag_name, so with both missing the exception
    // names tv_risk_tag_info.
    missingId: {
      id = R.id.tv_risk_tag_info;
      TextView tvRiskTagInfo = (TextView) rootView.findViewById(id);
      if (tvRiskTagInfo == null) {
        break missingId;
      }

      id = R.id.tv_risk_tag_name;
      TextView tvRiskTagName = (TextView) rootView.findViewById(id);
      if (tvRiskTagName == null) {
        break missingId;
      }

      // The root cast happens only after both lookups succeed, so a root of the wrong type throws
      // ClassCastException rather than the missing-view error.
      return new ItemVisitorRiskTagBinding((ConstraintLayout) rootView, tvRiskTagInfo,
          tvRiskTagName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
