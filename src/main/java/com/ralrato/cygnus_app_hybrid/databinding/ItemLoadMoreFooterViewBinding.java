/*
 * Binds the item_load_more_footer_view layout, an icon view and a text view under a
 * ConstraintLayout root, to typed fields. inflate builds the tree and bind looks up ic_load_more,
 * then tv_load_more, throwing for the first one absent.
 */
package com.ralrato.cygnus_app_hybrid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.ralrato.baselib.widget.IconFontTextView;
import com.ralrato.cygnus_app_hybrid.R;

public final class ItemLoadMoreFooterViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final IconFontTextView icLoadMore;

  @NonNull
  public final TextView tvLoadMore;

  private ItemLoadMoreFooterViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull IconFontTextView icLoadMore, @NonNull TextView tvLoadMore) {
    this.rootView = rootView;
    this.icLoadMore = icLoadMore;
    this.tvLoadMore = tvLoadMore;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLoadMoreFooterViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLoadMoreFooterViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment stays off during inflation so that bind receives the footer's own root, not the
    // parent, and the cast in bind holds.
    View root = inflater.inflate(R.layout.item_load_more_footer_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLoadMoreFooterViewBinding bind(@NonNull View rootView) {
    // id records the ID being searched, so after a break it names the view not found.
    int id;
    missingId: {
      id = R.id.ic_load_more;
      IconFontTextView icLoadMore = rootView.findViewById(id);
      if (icLoadMore == null) {
        break missingId;
      }

      id = R.id.tv_load_more;
      TextView tvLoadMore = rootView.findViewById(id);
      if (tvLoadMore == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new ItemLoadMoreFooterViewBinding((ConstraintLayout) rootView, icLoadMore, tvLoadMore);
    }
    // Reached only by a break out of the labeled block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
