/*
 * Callers get an instance only through either inflate method or through bind, never through the
 * private constructor. bind resolves bottom, rv_data and tv_buy in that order under the root and
 * builds the binding only when all three exist. Otherwise it throws a NullPointerException naming
 * the first id it could not find.
 */
package com.ralrato.cygnus_app_hybrid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.ralrato.cygnus_app_hybrid.R;

/**
 * Typed access to the views of fragment_renlator_intro, whose root is a RelativeLayout.
 */
public final class FragmentRenlatorIntroBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout bottom;

  @NonNull
  public final RecyclerView rvData;

  @NonNull
  public final TextView tvBuy;

  /**
   * Private, so instances exist only after bind has found all three views.
   */
  private FragmentRenlatorIntroBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout bottom,
      @NonNull RecyclerView rvData, @NonNull TextView tvBuy) {
    this.rootView = rootView;
    this.bottom = bottom;
    this.rvData = rvData;
    this.tvBuy = tvBuy;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRenlatorIntroBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root's layout params unresolved and attaches nothing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRenlatorIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout root is returned; the addView below needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_renlator_intro, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRenlatorIntroBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // If bottom is found but rv_data is not, the break leaves id at R.id.rv_data, which is then
    // reported; tv_buy is never searched.
    missingId: {
      id = R.id.bottom;
      FrameLayout bottom = rootView.findViewById(id);
      if (bottom == null) {
        break missingId;
      }

      id = R.id.rv_data;
      RecyclerView rvData = rootView.findViewById(id);
      if (rvData == null) {
        break missingId;
      }

      id = R.id.tv_buy;
      TextView tvBuy = rootView.findViewById(id);
      if (tvBuy == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a RelativeLayout.
      return new FragmentRenlatorIntroBinding((RelativeLayout) rootView, bottom, rvData, tvBuy);
    }
    // Converts the failing numeric id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
