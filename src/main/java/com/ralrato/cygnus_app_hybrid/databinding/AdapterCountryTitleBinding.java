/*
 * Binds the adapter_country_title layout, whose root is the single TextView, exposed both through
 * getRoot and as tvTitle. bind null-checks and casts the root with no child lookups; the inflate
 * overloads inflate unattached, optionally add the root to parent, then call bind.
 */
package com.ralrato.cygnus_app_hybrid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ralrato.cygnus_app_hybrid.R;

/**
 * A view binding for the layout file {@code adapter_country_title.xml}.
 */
@SuppressWarnings("all")
public final class AdapterCountryTitleBinding implements ViewBinding {
  @NonNull private final TextView rootView;

  /**
   * Refers to the same TextView object as rootView.
   */
  @NonNull public final TextView tvTitle;

  private AdapterCountryTitleBinding(@NonNull TextView rootView, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterCountryTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterCountryTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached keeps the return value the TextView root; attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.adapter_country_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterCountryTitleBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a TextView.
    TextView tvTitle = (TextView) rootView;

    return new AdapterCountryTitleBinding((TextView) rootView, tvTitle);
  }
}
