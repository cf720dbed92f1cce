/*
 * Binds the bot_rich_text_layout layout to a holder that keeps the root RelativeLayout and its
 * required TextView child. inflate creates the view tree from the layout without attaching it and
 * then passes the tree to bind. bind checks that the child exists and throws a
 * NullPointerException that names the missing ID if it does not. Both references are final once
 * the holder is built.
 */
package com.tencent.qcloud.tuikit.tuichat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tencent.qcloud.tuikit.tuichat.R;

public final class BotRichTextLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView richTextView;

  private BotRichTextLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView richTextView) {
    this.rootView = rootView;
    this.richTextView = richTextView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BotRichTextLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BotRichTextLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false even when a parent is given means attaching happens only through the
    // explicit addView below.
    View root = inflater.inflate(R.layout.bot_rich_text_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BotRichTextLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its ID, which names it in the exception.
    int id;
    missingId: {
      id = R.id.rich_text_view;
      TextView richTextView = rootView.findViewById(id);
      if (richTextView == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout, and any other root type throws
      // ClassCastException.
      return new BotRichTextLayoutBinding((RelativeLayout) rootView, richTextView);
    }
    // Reached only through the break, with id still holding the ID of the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
