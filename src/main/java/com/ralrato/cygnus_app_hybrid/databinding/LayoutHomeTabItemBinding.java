/*
 * Binds one home tab item: a ConstraintLayout root with a red-dot text view, a content text view
 * and an icon image view. inflate loads the layout, optionally attaches it, and passes the root to
 * bind. bind looks up the three children in that order and throws on the first that is absent, so
 * a returned binding always holds all of them.
 */
package com.ralrato.cygnus_app_hybrid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralrato.cygnus_app_hybrid.R;

/**
 * 自定view-首页tab类型项.
 * <p>
 */
public final class LayoutHomeTabItemBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the given view to ConstraintLayout, so another root type
   * raises ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * 红点标识-小圆点.
   * <p>
   */
  @NonNull
  public final TextView tvRedDot;

  /**
   * 展示文本.
   * <p>
   */
  @NonNull
  public final TextView tvTabContent;

  /**
   * 展示图标.
   * <p>
   */
  @NonNull
  public final ImageView tvTabIcon;

  private LayoutHomeTabItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvRedDot,
      @NonNull TextView tvTabContent, @NonNull ImageView tvTabIcon) {
    this.rootView = rootView;
    this.tvRedDot = tvRedDot;
    this.tvTabContent = tvTabContent;
    this.tvTabIcon = tvTabIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHomeTabItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHomeTabItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only contributes layout params here; the addView below does the attaching, so
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_home_tab_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHomeTabItemBinding bind(@NonNull View rootView) {
    int id;
    // Order is red dot, content, icon; a missing view breaks out with id naming it, e.g.
    // R.id.tv_tab_content when the red dot exists but the content view does not.
    missingId: {
      id = R.id.tv_red_dot;
      TextView tvRedDot = ViewBindings.findChildViewById(rootView, id);
      if (tvRedDot == null) {
        break missingId;
      }

      id = R.id.tv_tab_content;
      TextView tvTabContent = ViewBindings.findChildViewById(rootView, id);
      if (tvTabContent == null) {
        break missingId;
      }

      id = R.id.tv_tab_icon;
      // The view with id tv_tab_icon is read as an ImageView; a view of an unrelated type under
      // that id raises ClassCastException at this assignment.
      ImageView tvTabIcon = ViewBindings.findChildViewById(rootView, id);
      if (tvTabIcon == null) {
        break missingId;
      }

      return new LayoutHomeTabItemBinding((ConstraintLayout) rootView, tvRedDot, tvTabContent,
          tvTabIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
