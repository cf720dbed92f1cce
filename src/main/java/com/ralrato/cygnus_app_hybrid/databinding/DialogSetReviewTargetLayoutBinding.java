/*
 * Binds four text views, tvReviewItem1 through tvReviewItem4, found under the LinearLayout root of
 * dialog_set_review_target_layout. The inflate overloads inflate the layout and pass its root to
 * bind. bind checks the items in numeric order and returns a holder only if all four exist.
 */
package com.ralrato.cygnus_app_hybrid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralrato.cygnus_app_hybrid.R;

public final class DialogSetReviewTargetLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvReviewItem1;

  @NonNull
  public final TextView tvReviewItem2;

  @NonNull
  public final TextView tvReviewItem3;

  @NonNull
  public final TextView tvReviewItem4;

  private DialogSetReviewTargetLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvReviewItem1, @NonNull TextView tvReviewItem2,
      @NonNull TextView tvReviewItem3, @NonNull TextView tvReviewItem4) {
    this.rootView = rootView;
    this.tvReviewItem1 = tvReviewItem1;
    this.tvReviewItem2 = tvReviewItem2;
    this.tvReviewItem3 = tvReviewItem3;
    this.tvReviewItem4 = tvReviewItem4;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSetReviewTargetLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is detached and gets no layout parameters from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSetReviewTargetLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false. The parent only provides layout parameters, and explicit attaching
    // happens next. If attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.dialog_set_review_target_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSetReviewTargetLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id below.
    int id;
    missingId: {
      // Checks run from item1 to item4, and each one sets id first. If item1 and item2 are found
      // but item3 is not, the block breaks with id holding tv_review_item3.
      id = R.id.tv_review_item1;
      TextView tvReviewItem1 = ViewBindings.findChildViewById(rootView, id);
      if (tvReviewItem1 == null) {
        break missingId;
      }

      id = R.id.tv_review_item2;
      TextView tvReviewItem2 = ViewBindings.findChildViewById(rootView, id);
      if (tvReviewItem2 == null) {
        break missingId;
      }

      id = R.id.tv_review_item3;
      TextView tvReviewItem3 = ViewBindings.findChildViewById(rootView, id);
      if (tvReviewItem3 == null) {
        break missingId;
      }

      id = R.id.tv_review_item4;
      TextView tvReviewItem4 = ViewBindings.findChildViewById(rootView, id);
      if (tvReviewItem4 == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed. The cast requires the root to be a
      // LinearLayout, or ClassCastException is thrown.
      return new DialogSetReviewTargetLayoutBinding((LinearLayout) rootView, tvReviewItem1,
          tvReviewItem2, tvReviewItem3, tvReviewItem4);
    }
    // The failed id becomes its package:type/entry name. If several items are missing, only the
    // lowest-numbered one is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
