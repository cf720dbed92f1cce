/*
 * Wraps an inflated activity_bg_info_question_intro layout whose root must be a LinearLayout; the
 * binding exposes only that root. Inflating always goes through bind. Attaching to a parent
 * happens only on request, by addView after inflation.
 */
package com.ralrato.cygnus_app_hybrid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ralrato.cygnus_app_hybrid.R;

/**
 * Binding for activity_bg_info_question_intro.
 */
public final class ActivityBgInfoQuestionIntroBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ActivityBgInfoQuestionIntroBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBgInfoQuestionIntroBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBgInfoQuestionIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params here, while attaching is left to the addView step below.
    View root = inflater.inflate(R.layout.activity_bg_info_question_intro, parent, false);
    // A null parent together with attachToParent true throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBgInfoQuestionIntroBinding bind(@NonNull View rootView) {
    // Null passed from Java is rejected with an error naming rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // The cast throws ClassCastException if the layout root is not a LinearLayout.
    return new ActivityBgInfoQuestionIntroBinding((LinearLayout) rootView);
  }
}
