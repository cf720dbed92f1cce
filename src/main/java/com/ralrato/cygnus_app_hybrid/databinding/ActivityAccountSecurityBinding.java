/*
 * Wraps the activity_account_security layout, a LinearLayout root with two child items. Both
 * inflate overloads funnel into bind, which looks up the two children by ID and builds the binding
 * only when both exist; otherwise it throws with the name of the first missing one.
 */
package com.ralrato.cygnus_app_hybrid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralrato.baselib.widget.RenlatorUIBaseItem;
import com.ralrato.cygnus_app_hybrid.R;

public final class ActivityAccountSecurityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RenlatorUIBaseItem itemLogoff;

  @NonNull
  public final RenlatorUIBaseItem itemPhone;

  private ActivityAccountSecurityBinding(@NonNull LinearLayout rootView,
      @NonNull RenlatorUIBaseItem itemLogoff, @NonNull RenlatorUIBaseItem itemPhone) {
    this.rootView = rootView;
    this.itemLogoff = itemLogoff;
    this.itemPhone = itemPhone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAccountSecurityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAccountSecurityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params while the false flag keeps inflate from attaching the
    // view; attachToParent decides that below.
    View root = inflater.inflate(R.layout.activity_account_security, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAccountSecurityBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out of the block so its ID can be reported.
    int id;
    // item_logoff is checked before item_phone, so if both are missing the message names
    // item_logoff.
    missingId: {
      id = R.id.item_logoff;
      RenlatorUIBaseItem itemLogoff = ViewBindings.findChildViewById(rootView, id);
      if (itemLogoff == null) {
        break missingId;
      }

      id = R.id.item_phone;
      RenlatorUIBaseItem itemPhone = ViewBindings.findChildViewById(rootView, id);
      if (itemPhone == null) {
        break missingId;
      }

      // Requires the inflated root to be a LinearLayout; otherwise the cast throws
      // ClassCastException.
      return new ActivityAccountSecurityBinding((LinearLayout) rootView, itemLogoff, itemPhone);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
