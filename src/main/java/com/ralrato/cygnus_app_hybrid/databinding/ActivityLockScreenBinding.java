/*
 * Binds the activity_lock_screen layout, exposing its ConstraintLayout root and one RenlatorButton
 * found under the id gb_unlock. bind is the single place the lookup happens, and both inflate
 * overloads call it after inflating.
 */
package com.ralrato.cygnus_app_hybrid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralrato.baselib.widget.RenlatorButton;
import com.ralrato.cygnus_app_hybrid.R;

public final class ActivityLockScreenBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RenlatorButton gbUnlock;

  private ActivityLockScreenBinding(@NonNull ConstraintLayout rootView,
      @NonNull RenlatorButton gbUnlock) {
    this.rootView = rootView;
    this.gbUnlock = gbUnlock;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLockScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLockScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by addView rather than by the inflater, so a true flag needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_lock_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLockScreenBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id to report it.
    int id;
    // With only one lookup, gb_unlock is the only id this block can report.
    missingId: {
      id = R.id.gb_unlock;
      RenlatorButton gbUnlock = ViewBindings.findChildViewById(rootView, id);
      if (gbUnlock == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a root that is not a ConstraintLayout throws
      // ClassCastException here.
      return new ActivityLockScreenBinding((ConstraintLayout) rootView, gbUnlock);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
