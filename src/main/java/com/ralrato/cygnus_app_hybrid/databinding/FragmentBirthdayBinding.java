/*
 * Binds the fragment_birthday layout to two text views and three WheelView fields named for day,
 * month and year, under a ConstraintLayout root. inflate produces the tree and delegates to bind.
 * bind resolves the ids in the order tv_deter, tv_hello, wv_day, wv_month, wv_year and stops at
 * the first one missing. The binding holds no picker state of its own and only exposes the views.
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

import com.contrarywind.view.WheelView;
import com.ralrato.cygnus_app_hybrid.R;

public final class FragmentBirthdayBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvDeter;

  @NonNull
  public final TextView tvHello;

  /**
   * The three wheel fields share one type. A layout that swapped the wv_day and wv_month ids would
   * still bind without error.
   */
  @NonNull
  public final WheelView wvDay;

  @NonNull
  public final WheelView wvMonth;

  @NonNull
  public final WheelView wvYear;

  private FragmentBirthdayBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvDeter,
      @NonNull TextView tvHello, @NonNull WheelView wvDay, @NonNull WheelView wvMonth,
      @NonNull WheelView wvYear) {
    this.rootView = rootView;
    this.tvDeter = tvDeter;
    this.tvHello = tvHello;
    this.wvDay = wvDay;
    this.wvMonth = wvMonth;
    this.wvYear = wvYear;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBirthdayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBirthdayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes the root's layout params here. The real attach is the
    // addView below, which needs a non-null parent if attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_birthday, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBirthdayBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // If wv_month is missing, the two text views and wv_day are found first. id is then left as
    // wv_month, and wv_year is never checked.
    missingId: {
      id = R.id.tv_deter;
      TextView tvDeter = ViewBindings.findChildViewById(rootView, id);
      if (tvDeter == null) {
        break missingId;
      }

      id = R.id.tv_hello;
      TextView tvHello = ViewBindings.findChildViewById(rootView, id);
      if (tvHello == null) {
        break missingId;
      }

      id = R.id.wv_day;
      WheelView wvDay = ViewBindings.findChildViewById(rootView, id);
      if (wvDay == null) {
        break missingId;
      }

      id = R.id.wv_month;
      WheelView wvMonth = ViewBindings.findChildViewById(rootView, id);
      if (wvMonth == null) {
        break missingId;
      }

      id = R.id.wv_year;
      WheelView wvYear = ViewBindings.findChildViewById(rootView, id);
      if (wvYear == null) {
        break missingId;
      }

      return new FragmentBirthdayBinding((ConstraintLayout) rootView, tvDeter, tvHello, wvDay,
          wvMonth, wvYear);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
