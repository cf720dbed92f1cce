/*
 * Binds a layout whose LinearLayout root holds a FrameLayout and a title bar, which is exposed as
 * a nested RcTitleBarVisitorBinding rather than as a plain view. inflate creates the tree and
 * calls bind. bind finds the FrameLayout, then the title bar view, and only then builds the nested
 * binding from that view, so the nested bind never runs when either id is missing.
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

public final class ActivityVisitorTalkRoomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout conversationFragment;

  @NonNull
  public final RcTitleBarVisitorBinding titleBarRoot;

  private ActivityVisitorTalkRoomBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout conversationFragment, @NonNull RcTitleBarVisitorBinding titleBarRoot) {
    this.rootView = rootView;
    this.conversationFragment = conversationFragment;
    this.titleBarRoot = titleBarRoot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVisitorTalkRoomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVisitorTalkRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching happens below and needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_visitor_talk_room, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVisitorTalkRoomBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first required view that is missing.
    int id;
    missingId: {
      id = R.id.conversation_fragment;
      // This is checked first, so if both ids are missing, the error names conversation_fragment.
      FrameLayout conversationFragment = ViewBindings.findChildViewById(rootView, id);
      if (conversationFragment == null) {
        break missingId;
      }

      id = R.id.title_bar_root;
      // The title bar is fetched as a plain View because the typed access comes from the nested
      // binding built from it, not from this lookup.
      View titleBarRoot = ViewBindings.findChildViewById(rootView, id);
      if (titleBarRoot == null) {
        break missingId;
      }
      // Any exception the nested bind throws, for example for a child missing inside the title
      // bar, propagates as is and does not go through the missing-id message below.
      RcTitleBarVisitorBinding binding_titleBarRoot = RcTitleBarVisitorBinding.bind(titleBarRoot);

      return new ActivityVisitorTalkRoomBinding((LinearLayout) rootView, conversationFragment,
          binding_titleBarRoot);
    }
    // For example, if title_bar_root is absent, id holds R.id.title_bar_root and the nested
    // binding is never attempted.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
