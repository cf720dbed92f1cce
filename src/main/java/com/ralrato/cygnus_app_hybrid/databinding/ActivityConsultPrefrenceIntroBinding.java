/*
 * Binds the activity_consult_prefrence_intro layout, whose LinearLayout root holds a FrameLayout
 * with id webview_container. The one-argument inflate passes no parent and no attach to the
 * three-argument one, which inflates, attaches by hand if asked, and lets bind look up the
 * container.
 */
package com.ralrato.cygnus_app_hybrid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralrato.cygnus_app_hybrid.R;

/**
 * Binding for activity_consult_prefrence_intro.
 */
public final class ActivityConsultPrefrenceIntroBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Public and final so callers use the container directly; bind guarantees it is non-null.
   */
  @NonNull
  public final FrameLayout webviewContainer;

  private ActivityConsultPrefrenceIntroBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout webviewContainer) {
    this.rootView = rootView;
    this.webviewContainer = webviewContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityConsultPrefrenceIntroBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityConsultPrefrenceIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent may be null here, but attachToParent true then needs a non-null one for the addView
    // below.
    View root = inflater.inflate(R.layout.activity_consult_prefrence_intro, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityConsultPrefrenceIntroBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.webview_container;
      FrameLayout webviewContainer = ViewBindings.findChildViewById(rootView, id);
      if (webviewContainer == null) {
        break missingId;
      }

      return new ActivityConsultPrefrenceIntroBinding((LinearLayout) rootView, webviewContainer);
    }
    // Reached only by the break, with id holding R.id.webview_container; getResourceName turns
    // that id into the name shown in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
