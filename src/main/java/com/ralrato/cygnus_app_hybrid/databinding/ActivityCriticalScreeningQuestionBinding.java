/*
 * Binds the critical screening question layout, whose only required child is a FrameLayout
 * container under the root LinearLayout. inflate creates and optionally attaches the tree, then
 * calls bind. bind returns a binding if the container exists and otherwise throws, naming its id.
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

public final class ActivityCriticalScreeningQuestionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The container's content is not set here; the binding only holds the reference.
   */
  @NonNull
  public final FrameLayout webviewContainer;

  private ActivityCriticalScreeningQuestionBinding(@NonNull LinearLayout rootView,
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
  public static ActivityCriticalScreeningQuestionBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCriticalScreeningQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_critical_screening_question, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCriticalScreeningQuestionBinding bind(@NonNull View rootView) {
    // Set before the lookup so the error path after the block can name the view that was not
    // found.
    int id;
    missingId: {
      id = R.id.webview_container;
      FrameLayout webviewContainer = ViewBindings.findChildViewById(rootView, id);
      if (webviewContainer == null) {
        break missingId;
      }

      // Built only when the container was found; the root must be a LinearLayout or the cast
      // throws.
      return new ActivityCriticalScreeningQuestionBinding((LinearLayout) rootView, webviewContainer);
    }
    // Reached only when webview_container had no view, so this is the only id the message can
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
