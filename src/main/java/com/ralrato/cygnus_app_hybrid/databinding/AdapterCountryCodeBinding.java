/*
 * Binds the adapter_country_code layout: a ConstraintLayout root, also exposed as constrain, with
 * a divider View and two TextViews found by id. The inflate overloads inflate without attaching,
 * optionally add the root to parent and call bind. bind returns a binding only when all three
 * children are present; otherwise it throws with the missing id's resource name.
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
import androidx.viewbinding.ViewBindings;

import com.ralrato.cygnus_app_hybrid.R;

/**
 * A view binding for the layout file {@code adapter_country_code.xml}.
 */
@SuppressWarnings("all")
public final class AdapterCountryCodeBinding implements ViewBinding {
  @NonNull private final ConstraintLayout rootView;

  /**
   * Same object as rootView, taken from a cast of the root rather than from a lookup.
   */
  @NonNull public final ConstraintLayout constrain;

  /**
   * Typed as plain View, so a view of any class carrying the divider id satisfies the lookup.
   */
  @NonNull public final View divider;

  @NonNull public final TextView tvCountryCode;

  @NonNull public final TextView tvCountryName;

  private AdapterCountryCodeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constrain, @NonNull View divider, @NonNull TextView tvCountryCode,
      @NonNull TextView tvCountryName) {
    this.rootView = rootView;
    this.constrain = constrain;
    this.divider = divider;
    this.tvCountryCode = tvCountryCode;
    this.tvCountryName = tvCountryName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterCountryCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterCountryCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned View the layout root for bind's cast; attachToParent true
    // requires a non-null parent, since the root is added by addView.
    View root = inflater.inflate(R.layout.adapter_country_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterCountryCodeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Ids are tried in the order divider, tv_country_code, tv_country_name, and id holds the last
    // one tried. For example, if only tv_country_name is absent, the first two lookups succeed and
    // the message names tv_country_name.
    missingId: {
      ConstraintLayout constrain = (ConstraintLayout) rootView;

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.tv_country_code;
      TextView tvCountryCode = ViewBindings.findChildViewById(rootView, id);
      if (tvCountryCode == null) {
        break missingId;
      }

      id = R.id.tv_country_name;
      TextView tvCountryName = ViewBindings.findChildViewById(rootView, id);
      if (tvCountryName == null) {
        break missingId;
      }

      return new AdapterCountryCodeBinding((ConstraintLayout) rootView, constrain, divider,
          tvCountryCode, tvCountryName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
