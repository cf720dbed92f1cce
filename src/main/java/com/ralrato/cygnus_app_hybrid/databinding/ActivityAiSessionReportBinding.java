/*
 * Binds the activity_ai_session_report layout: a ConstraintLayout root with a title bar (back
 * icon, description, toggle switch) and a FrameLayout that serves as a container, to typed fields.
 * inflate creates the layout and may add it to a parent, then calls bind. bind looks up each child
 * by id in a fixed order and either returns a binding with all views set or throws naming the
 * first id it could not find. Once built, the instance only gives out the same view references.
 */
package com.ralrato.cygnus_app_hybrid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralrato.baselib.widget.IconFontTextView;
import com.ralrato.cygnus_app_hybrid.R;
import com.ralrato.cygnus_app_hybrid.ui.widget.AIToggleSwitchView;

public final class ActivityAiSessionReportBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final ConstraintLayout titleBarRoot;

  /**
   * Uses the app's own AIToggleSwitchView class, so the view with id toggleSwitch must be of that
   * class or a subclass, or the typed assignment in bind throws a ClassCastException.
   */
  @NonNull
  public final AIToggleSwitchView toggleSwitch;

  @NonNull
  public final TextView tvAiDesc;

  @NonNull
  public final IconFontTextView tvBack;

  /**
   * Private, so a binding exists only after bind found every view; none of these fields is null.
   */
  private ActivityAiSessionReportBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout fragmentContainer, @NonNull ConstraintLayout titleBarRoot,
      @NonNull AIToggleSwitchView toggleSwitch, @NonNull TextView tvAiDesc,
      @NonNull IconFontTextView tvBack) {
    this.rootView = rootView;
    this.fragmentContainer = fragmentContainer;
    this.titleBarRoot = titleBarRoot;
    this.toggleSwitch = toggleSwitch;
    this.tvAiDesc = tvAiDesc;
    this.tvBack = tvBack;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAiSessionReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAiSessionReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false means the inflater does not attach; parent only supplies layout parameters and must be
    // non-null when attachToParent is true, because addView is called on it.
    View root = inflater.inflate(R.layout.activity_ai_session_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAiSessionReportBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run in this order; if fragment_container and tv_back are both missing, the error
      // names fragment_container because the break happens there first.
      id = R.id.fragment_container;
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.title_bar_root;
      ConstraintLayout titleBarRoot = ViewBindings.findChildViewById(rootView, id);
      if (titleBarRoot == null) {
        break missingId;
      }

      id = R.id.toggleSwitch;
      AIToggleSwitchView toggleSwitch = ViewBindings.findChildViewById(rootView, id);
      if (toggleSwitch == null) {
        break missingId;
      }

      id = R.id.tv_ai_desc;
      TextView tvAiDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvAiDesc == null) {
        break missingId;
      }

      id = R.id.tv_back;
      IconFontTextView tvBack = ViewBindings.findChildViewById(rootView, id);
      if (tvBack == null) {
        break missingId;
      }

      // Reached only after all lookups succeeded; the cast throws if the layout's root is not a
      // ConstraintLayout.
      return new ActivityAiSessionReportBinding((ConstraintLayout) rootView, fragmentContainer,
          titleBarRoot, toggleSwitch, tvAiDesc, tvBack);
    }
    // Only reached through a break; converts the id of the missing view into its resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
