/*
 * Binds a layout whose root is itself a single TextView that shows the empty-result message, so
 * the binding holds one view under two names. inflate inflates the layout and bind wraps the root
 * without any ID lookup.
 */
package com.renlator.timkit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.renlator.timkit.R;

public final class AdapterSearchMessageEmptyBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvEmpty;

  private AdapterSearchMessageEmptyBinding(@NonNull TextView rootView, @NonNull TextView tvEmpty) {
    this.rootView = rootView;
    this.tvEmpty = tvEmpty;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterSearchMessageEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterSearchMessageEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_search_message_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterSearchMessageEmptyBinding bind(@NonNull View rootView) {
    // The explicit check is needed because no findViewById call runs here that would fail on a
    // null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is used directly as the empty-text view; a root that is not a TextView makes this
    // cast throw ClassCastException.
    TextView tvEmpty = (TextView) rootView;

    // rootView and tvEmpty refer to the same object, so getRoot and tvEmpty return the same view.
    return new AdapterSearchMessageEmptyBinding((TextView) rootView, tvEmpty);
  }
}
