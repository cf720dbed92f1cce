/*
 * Binds R.layout.fragment_visitor_schedule: a RenlatorTitleBar and two ViewStub placeholders under
 * a ConstraintLayout root. Both inflate overloads lead to bind, which resolves the three ids in
 * order and throws naming the first one that is absent.
 */
package com.ralrato.cygnus_app_hybrid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralrato.baselib.widget.RenlatorTitleBar;
import com.ralrato.cygnus_app_hybrid.R;

public final class FragmentVisitorScheduleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RenlatorTitleBar titlebarScheduleTab;

  /**
   * Holds the stub itself. ViewStub.inflate removes the stub from its parent and puts the inflated
   * layout in its place, so afterwards this field refers to a detached view. The inflated content
   * must be taken from the value that inflate returns.
   */
  @NonNull
  public final ViewStub viewStubFirstPayment;

  @NonNull
  public final ViewStub viewStubUnpaid;

  private FragmentVisitorScheduleBinding(@NonNull ConstraintLayout rootView,
      @NonNull RenlatorTitleBar titlebarScheduleTab, @NonNull ViewStub viewStubFirstPayment,
      @NonNull ViewStub viewStubUnpaid) {
    this.rootView = rootView;
    this.titlebarScheduleTab = titlebarScheduleTab;
    this.viewStubFirstPayment = viewStubFirstPayment;
    this.viewStubUnpaid = viewStubUnpaid;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVisitorScheduleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVisitorScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps root as the inflated layout; attaching happens below only on request.
    View root = inflater.inflate(R.layout.fragment_visitor_schedule, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVisitorScheduleBinding bind(@NonNull View rootView) {
    // Call bind before either stub is inflated. Afterwards the stub is gone from the hierarchy,
    // and a later bind can break to the error path on that id.
    int id;
    missingId: {
      id = R.id.titlebar_schedule_tab;
      RenlatorTitleBar titlebarScheduleTab = ViewBindings.findChildViewById(rootView, id);
      if (titlebarScheduleTab == null) {
        break missingId;
      }

      id = R.id.view_stub_first_payment;
      ViewStub viewStubFirstPayment = ViewBindings.findChildViewById(rootView, id);
      if (viewStubFirstPayment == null) {
        break missingId;
      }

      id = R.id.view_stub_unpaid;
      ViewStub viewStubUnpaid = ViewBindings.findChildViewById(rootView, id);
      if (viewStubUnpaid == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout; this cast is reached only
      // after the three lookups succeed.
      return new FragmentVisitorScheduleBinding((ConstraintLayout) rootView, titlebarScheduleTab,
          viewStubFirstPayment, viewStubUnpaid);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
