/*
 * Binds R.layout.header_visitor_home: a LinearLayout root that is exposed both as the root and as
 * headerView, plus three AppCompatImageViews and two TextViews. inflate inflates the layout and
 * hands the view to bind. bind casts the root first, then resolves five child ids in order and
 * throws naming the first absent one.
 */
package com.ralrato.cygnus_app_hybrid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralrato.cygnus_app_hybrid.R;

public final class HeaderVisitorHomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView; it is set from the cast in bind rather than from a lookup.
   */
  @NonNull
  public final LinearLayout headerView;

  @NonNull
  public final AppCompatImageView ivRotationHeader;

  @NonNull
  public final AppCompatImageView ivWindmillBuilding;

  @NonNull
  public final AppCompatImageView ivWindmillSun;

  @NonNull
  public final TextView tvHello;

  @NonNull
  public final TextView tvNickName;

  private HeaderVisitorHomeBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout headerView, @NonNull AppCompatImageView ivRotationHeader,
      @NonNull AppCompatImageView ivWindmillBuilding, @NonNull AppCompatImageView ivWindmillSun,
      @NonNull TextView tvHello, @NonNull TextView tvNickName) {
    this.rootView = rootView;
    this.headerView = headerView;
    this.ivRotationHeader = ivRotationHeader;
    this.ivWindmillBuilding = ivWindmillBuilding;
    this.ivWindmillSun = ivWindmillSun;
    this.tvHello = tvHello;
    this.tvNickName = tvNickName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderVisitorHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderVisitorHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so root stays the inflated LinearLayout; any attaching is done explicitly
    // below.
    View root = inflater.inflate(R.layout.header_visitor_home, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderVisitorHomeBinding bind(@NonNull View rootView) {
    // This cast runs first, so a root that is not a LinearLayout fails with ClassCastException
    // even if every child exists. The cast in the constructor call repeats it on the same object.
    LinearLayout headerView = (LinearLayout) rootView;

    int id;
    missingId: {
      // Each id is stored before its lookup, so a break leaves the failing id in place. For
      // example, if tv_hello is absent, id holds R.id.tv_hello at the throw, and tv_nick_name is
      // never checked.
      id = R.id.iv_rotation_header;
      AppCompatImageView ivRotationHeader = ViewBindings.findChildViewById(rootView, id);
      if (ivRotationHeader == null) {
        break missingId;
      }

      id = R.id.iv_windmill_building;
      AppCompatImageView ivWindmillBuilding = ViewBindings.findChildViewById(rootView, id);
      if (ivWindmillBuilding == null) {
        break missingId;
      }

      id = R.id.iv_windmill_sun;
      AppCompatImageView ivWindmillSun = ViewBindings.findChildViewById(rootView, id);
      if (ivWindmillSun == null) {
        break missingId;
      }

      id = R.id.tv_hello;
      TextView tvHello = ViewBindings.findChildViewById(rootView, id);
      if (tvHello == null) {
        break missingId;
      }

      id = R.id.tv_nick_name;
      TextView tvNickName = ViewBindings.findChildViewById(rootView, id);
      if (tvNickName == null) {
        break missingId;
      }

      // Passes the root twice, once as rootView and once as headerView.
      return new HeaderVisitorHomeBinding((LinearLayout) rootView, headerView, ivRotationHeader,
          ivWindmillBuilding, ivWindmillSun, tvHello, tvNickName);
    }
    // Gives the full resource name of the failed id, e.g.
    // "com.ralrato.cygnus_app_hybrid:id/tv_nick_name".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
