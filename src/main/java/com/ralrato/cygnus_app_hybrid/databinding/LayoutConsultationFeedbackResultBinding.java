/*
 * Binds the layout_consultation_feedback_result layout, two TextViews under a LinearLayout root,
 * to typed fields. inflate builds the tree and bind finds tv_feedback_back and then
 * tv_feedback_next. bind returns a binding that holds both, or throws for the first one absent.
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

import com.ralrato.cygnus_app_hybrid.R;

public final class LayoutConsultationFeedbackResultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvFeedbackBack;

  @NonNull
  public final TextView tvFeedbackNext;

  private LayoutConsultationFeedbackResultBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvFeedbackBack, @NonNull TextView tvFeedbackNext) {
    this.rootView = rootView;
    this.tvFeedbackBack = tvFeedbackBack;
    this.tvFeedbackNext = tvFeedbackNext;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutConsultationFeedbackResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent, which leaves the returned root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutConsultationFeedbackResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_consultation_feedback_result, parent, false);
    // When true, parent must not be null, since addView is called on it; the root is added only
    // after inflation finishes.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutConsultationFeedbackResultBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_feedback_back;
      TextView tvFeedbackBack = rootView.findViewById(id);
      if (tvFeedbackBack == null) {
        break missingId;
      }

      id = R.id.tv_feedback_next;
      TextView tvFeedbackNext = rootView.findViewById(id);
      if (tvFeedbackNext == null) {
        break missingId;
      }

      // Both views were found, so the constructor gets only non-null views; a root that is not a
      // LinearLayout throws ClassCastException instead.
      return new LayoutConsultationFeedbackResultBinding((LinearLayout) rootView, tvFeedbackBack,
          tvFeedbackNext);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
