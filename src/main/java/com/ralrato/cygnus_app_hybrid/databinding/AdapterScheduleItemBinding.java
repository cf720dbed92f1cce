/*
 * Binds adapter_schedule_item: a CardView root holding a TextView, tv_desc, an IconFontTextView,
 * tv_icon, and a plain View, view_bg. bind reuses the root as cardView, then resolves the three
 * children in order; both inflate overloads feed the inflated tree to it. The binding is built
 * only when every child is found; otherwise a NullPointerException names the first missing id.
 */
package com.ralrato.cygnus_app_hybrid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralrato.baselib.widget.IconFontTextView;
import com.ralrato.cygnus_app_hybrid.R;

public final class AdapterScheduleItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final IconFontTextView tvIcon;

  /**
   * Typed only as View, so callers need a cast to use anything beyond View methods.
   */
  @NonNull
  public final View viewBg;

  private AdapterScheduleItemBinding(@NonNull CardView rootView, @NonNull CardView cardView,
      @NonNull TextView tvDesc, @NonNull IconFontTextView tvIcon, @NonNull View viewBg) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.tvDesc = tvDesc;
    this.tvIcon = tvIcon;
    this.viewBg = viewBg;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterScheduleItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterScheduleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_schedule_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterScheduleItemBinding bind(@NonNull View rootView) {
    // The root view doubles as the card view.
    CardView cardView = (CardView) rootView;

    // Because the CardView cast runs before the labelled block, a root of another type fails with
    // ClassCastException before any id is checked.
    int id;
    missingId: {
      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_icon;
      IconFontTextView tvIcon = ViewBindings.findChildViewById(rootView, id);
      if (tvIcon == null) {
        break missingId;
      }

      // Example: if tv_desc and tv_icon resolve but view_bg does not, id is R.id.view_bg when the
      // block exits, and the message names view_bg.
      id = R.id.view_bg;
      View viewBg = ViewBindings.findChildViewById(rootView, id);
      if (viewBg == null) {
        break missingId;
      }

      // rootView and cardView receive the same object.
      return new AdapterScheduleItemBinding((CardView) rootView, cardView, tvDesc, tvIcon, viewBg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
