/*
 * Binds the activity_visitor_ai_chat_room layout: a BlurTarget, a BlurView, a FrameLayout and an
 * included title bar, all under a ConstraintLayout root. inflate builds the tree and bind looks
 * the four IDs up in order. The title bar's view is handed to RcTitleBarVisitorAiBinding.bind, so
 * callers reach it through a nested binding rather than a plain View.
 */
package com.ralrato.cygnus_app_hybrid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralrato.cygnus_app_hybrid.R;

import eightbitlab.com.blurview.BlurTarget;
import eightbitlab.com.blurview.BlurView;

public final class ActivityVisitorAiChatRoomBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BlurTarget blurTarget;

  @NonNull
  public final BlurView blurView;

  @NonNull
  public final FrameLayout conversationFragment;

  /**
   * Holds the nested binding built from the title_bar_root view, not the view itself.
   */
  @NonNull
  public final RcTitleBarVisitorAiBinding titleBarRoot;

  private ActivityVisitorAiChatRoomBinding(@NonNull ConstraintLayout rootView,
      @NonNull BlurTarget blurTarget, @NonNull BlurView blurView,
      @NonNull FrameLayout conversationFragment, @NonNull RcTitleBarVisitorAiBinding titleBarRoot) {
    this.rootView = rootView;
    this.blurTarget = blurTarget;
    this.blurView = blurView;
    this.conversationFragment = conversationFragment;
    this.titleBarRoot = titleBarRoot;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVisitorAiChatRoomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVisitorAiChatRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_visitor_ai_chat_room, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVisitorAiChatRoomBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its ID kept for the error below.
    int id;
    missingId: {
      id = R.id.blur_target;
      BlurTarget blurTarget = ViewBindings.findChildViewById(rootView, id);
      if (blurTarget == null) {
        break missingId;
      }

      id = R.id.blur_view;
      BlurView blurView = ViewBindings.findChildViewById(rootView, id);
      if (blurView == null) {
        break missingId;
      }

      id = R.id.conversation_fragment;
      FrameLayout conversationFragment = ViewBindings.findChildViewById(rootView, id);
      if (conversationFragment == null) {
        break missingId;
      }

      id = R.id.title_bar_root;
      // Typed as a plain View because only its presence is checked here; the nested binding
      // provides the typed access.
      View titleBarRoot = ViewBindings.findChildViewById(rootView, id);
      if (titleBarRoot == null) {
        break missingId;
      }
      // The nested bind runs only after title_bar_root is known to exist, so a missing include is
      // reported under that ID through this method's own error path.
      RcTitleBarVisitorAiBinding binding_titleBarRoot = RcTitleBarVisitorAiBinding.bind(titleBarRoot);

      // Reached only after all four lookups succeeded; the root cast requires a ConstraintLayout.
      return new ActivityVisitorAiChatRoomBinding((ConstraintLayout) rootView, blurTarget, blurView,
          conversationFragment, binding_titleBarRoot);
    }
    // id is the last ID attempted, for example R.id.blur_view when blur_target was found but
    // blur_view was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
