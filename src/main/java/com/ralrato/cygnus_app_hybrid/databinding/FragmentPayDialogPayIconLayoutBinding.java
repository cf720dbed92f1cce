/*
 * Binds the fragment_pay_dialog_pay_icon_layout layout, pairing an ImageView and a TextView under
 * a LinearLayout root. Callers go through either inflate method or through bind with an existing
 * root. bind finds iv_choose_pay_way, then tv_choose_pay_way, and builds the binding only when
 * both exist.
 */
package com.ralrato.cygnus_app_hybrid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ralrato.cygnus_app_hybrid.R;

public final class FragmentPayDialogPayIconLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivChoosePayWay;

  @NonNull
  public final TextView tvChoosePayWay;

  /**
   * Private, so instances exist only after bind has resolved both views.
   */
  private FragmentPayDialogPayIconLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivChoosePayWay, @NonNull TextView tvChoosePayWay) {
    this.rootView = rootView;
    this.ivChoosePayWay = ivChoosePayWay;
    this.tvChoosePayWay = tvChoosePayWay;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPayDialogPayIconLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPayDialogPayIconLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the layout root is returned; a true attachToParent with a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.fragment_pay_dialog_pay_icon_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPayDialogPayIconLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // If iv_choose_pay_way is missing, that id is reported and tv_choose_pay_way is never
    // searched. If only the second is missing, id ends on R.id.tv_choose_pay_way.
    missingId: {
      id = R.id.iv_choose_pay_way;
      ImageView ivChoosePayWay = rootView.findViewById(id);
      if (ivChoosePayWay == null) {
        break missingId;
      }

      id = R.id.tv_choose_pay_way;
      TextView tvChoosePayWay = rootView.findViewById(id);
      if (tvChoosePayWay == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new FragmentPayDialogPayIconLayoutBinding((LinearLayout) rootView, ivChoosePayWay,
          tvChoosePayWay);
    }
    // Looks up the readable name of the failing id for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
