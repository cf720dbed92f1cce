/*
 * Wraps an inflated activity_buy_success layout with a LinearLayout root and one required
 * TextView, tvOk. bind looks tvOk up by id and builds the binding only when it is found. If it is
 * missing, bind throws with the resource name of the absent id. Both inflate overloads end in
 * bind, so they fail the same way.
 */
package com.ralrato.cygnus_app_hybrid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralrato.cygnus_app_hybrid.R;

/**
 * Binding for activity_buy_success.
 */
public final class ActivityBuySuccessBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvOk;

  private ActivityBuySuccessBinding(@NonNull LinearLayout rootView, @NonNull TextView tvOk) {
    this.rootView = rootView;
    this.tvOk = tvOk;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBuySuccessBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBuySuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params; attaching is done below by addView.
    View root = inflater.inflate(R.layout.activity_buy_success, parent, false);
    // A null parent with attachToParent true throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBuySuccessBinding bind(@NonNull View rootView) {
    // id is declared outside the labelled block so the error path below can name the view that was
    // not found.
    int id;
    missingId: {
      id = R.id.tv_ok;
      // findChildViewById searches beneath rootView for tv_ok and returns null when it is absent.
      TextView tvOk = ViewBindings.findChildViewById(rootView, id);
      if (tvOk == null) {
        // Breaking out of the labelled block skips the return and falls through to the throw.
        break missingId;
      }

      // The cast throws ClassCastException when the root is not a LinearLayout.
      return new ActivityBuySuccessBinding((LinearLayout) rootView, tvOk);
    }
    // getResourceName turns the numeric id into a readable name in package:id/tv_ok form for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
