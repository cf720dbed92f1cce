/*
 * Binds the collection-share preview layout: a LinearLayout root holding a logo image and two
 * message text views. inflate loads the layout resource, adds the root to a parent only when
 * asked, and passes it to bind. bind looks up each child by id and wraps them with the root,
 * throwing on the first one it cannot find, so any returned binding holds all three views.
 */
package com.ralrato.cygnus_app_hybrid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralrato.cygnus_app_hybrid.R;

/**
 * 收藏分享预览视图.
 * <p>
 */
public final class LayoutCollectionSharePreviewBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts its argument to LinearLayout, so a root of any other type
   * raises ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView shapeLogo;

  @NonNull
  public final TextView tvAgentMsg;

  @NonNull
  public final TextView tvUserMsg;

  private LayoutCollectionSharePreviewBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView shapeLogo, @NonNull TextView tvAgentMsg, @NonNull TextView tvUserMsg) {
    this.rootView = rootView;
    this.shapeLogo = shapeLogo;
    this.tvAgentMsg = tvAgentMsg;
    this.tvUserMsg = tvUserMsg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCollectionSharePreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCollectionSharePreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used here only to give the root matching layout params, and attaching is done
    // by hand below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_collection_share_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCollectionSharePreviewBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still naming the missing view; e.g. if
    // tv_agent_msg is absent, tv_user_msg is never looked up and the message names tv_agent_msg.
    missingId: {
      id = R.id.shape_logo;
      ImageView shapeLogo = ViewBindings.findChildViewById(rootView, id);
      if (shapeLogo == null) {
        break missingId;
      }

      id = R.id.tv_agent_msg;
      TextView tvAgentMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvAgentMsg == null) {
        break missingId;
      }

      id = R.id.tv_user_msg;
      TextView tvUserMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvUserMsg == null) {
        break missingId;
      }

      return new LayoutCollectionSharePreviewBinding((LinearLayout) rootView, shapeLogo, tvAgentMsg,
          tvUserMsg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
