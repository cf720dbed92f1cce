/*
 * Binds the fragment_consult_tab layout to a title bar, four ViewStub placeholders and the root.
 * bind looks up the title bar and the stubs beneath the root and fails fast on the first absent
 * id. It reuses the root itself as the xx field instead of searching for it. No stub is inflated
 * here.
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

public final class FragmentConsultTabBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RenlatorTitleBar titlebarConsultantTab;

  /**
   * A ViewStub removes itself from the hierarchy when inflated. After that, these fields still
   * reference the detached stub, and inflating the same stub again throws IllegalStateException.
   */
  @NonNull
  public final ViewStub viewStubGuide;

  @NonNull
  public final ViewStub viewStubManualStart;

  @NonNull
  public final ViewStub viewStubManualStartMask;

  @NonNull
  public final ViewStub viewStubRoom;

  /**
   * This is the same object as rootView, exposed publicly under a second name alongside getRoot.
   */
  @NonNull
  public final ConstraintLayout xx;

  private FragmentConsultTabBinding(@NonNull ConstraintLayout rootView,
      @NonNull RenlatorTitleBar titlebarConsultantTab, @NonNull ViewStub viewStubGuide,
      @NonNull ViewStub viewStubManualStart, @NonNull ViewStub viewStubManualStartMask,
      @NonNull ViewStub viewStubRoom, @NonNull ConstraintLayout xx) {
    this.rootView = rootView;
    this.titlebarConsultantTab = titlebarConsultantTab;
    this.viewStubGuide = viewStubGuide;
    this.viewStubManualStart = viewStubManualStart;
    this.viewStubManualStartMask = viewStubManualStartMask;
    this.viewStubRoom = viewStubRoom;
    this.xx = xx;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentConsultTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentConsultTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but without attaching gives the root layout params from parent. The
    // manual addView below requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_consult_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentConsultTabBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Only the title bar and the four stubs are searched. For instance, a missing view_stub_room
    // leaves id at that value after the other four lookups succeed.
    missingId: {
      id = R.id.titlebar_consultant_tab;
      RenlatorTitleBar titlebarConsultantTab = ViewBindings.findChildViewById(rootView, id);
      if (titlebarConsultantTab == null) {
        break missingId;
      }

      id = R.id.view_stub_guide;
      ViewStub viewStubGuide = ViewBindings.findChildViewById(rootView, id);
      if (viewStubGuide == null) {
        break missingId;
      }

      id = R.id.view_stub_manual_start;
      ViewStub viewStubManualStart = ViewBindings.findChildViewById(rootView, id);
      if (viewStubManualStart == null) {
        break missingId;
      }

      id = R.id.view_stub_manual_start_mask;
      ViewStub viewStubManualStartMask = ViewBindings.findChildViewById(rootView, id);
      if (viewStubManualStartMask == null) {
        break missingId;
      }

      id = R.id.view_stub_room;
      ViewStub viewStubRoom = ViewBindings.findChildViewById(rootView, id);
      if (viewStubRoom == null) {
        break missingId;
      }

      // There is no lookup here, because findChildViewById never matches the root, so the root is
      // taken by cast. This cast throws ClassCastException before construction if the root is not
      // a ConstraintLayout.
      ConstraintLayout xx = (ConstraintLayout) rootView;

      return new FragmentConsultTabBinding((ConstraintLayout) rootView, titlebarConsultantTab,
          viewStubGuide, viewStubManualStart, viewStubManualStartMask, viewStubRoom, xx);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
