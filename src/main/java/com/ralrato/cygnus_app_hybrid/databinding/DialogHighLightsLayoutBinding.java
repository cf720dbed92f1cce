/*
 * Binds the dialog_high_lights_layout layout, whose root is a TextView and is also the only bound
 * view. Both inflate methods end in bind, which checks the root for null and casts it instead of
 * searching by id.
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

import java.util.Objects;

public final class DialogHighLightsLayoutBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvHighLightsContent;

  private DialogHighLightsLayoutBinding(@NonNull TextView rootView,
      @NonNull TextView tvHighLightsContent) {
    this.rootView = rootView;
    this.tvHighLightsContent = tvHighLightsContent;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogHighLightsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogHighLightsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the layout's own root comes back; attaching by hand afterwards needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.dialog_high_lights_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogHighLightsLayoutBinding bind(@NonNull View rootView) {
    // A null root fails here with a NullPointerException carrying the message rootView, before any
    // cast.
    Objects.requireNonNull(rootView, "rootView");
    // The content view and the root are the same object, so tvHighLightsContent and getRoot return
    // one TextView. A root of any other type fails this cast with ClassCastException.
    TextView tvHighLightsContent = (TextView) rootView;

    return new DialogHighLightsLayoutBinding((TextView) rootView, tvHighLightsContent);
  }
}
