/*
 * Binds the appoint_type_choose_pop_layout layout: a ConstraintLayout root, which doubles as
 * clAppointType, holding two IconFontTextView children and a TextView. inflate loads the layout
 * without attaching, adds it to the parent only when asked, and hands it to bind. bind casts the
 * root first, then finds each child by id in a fixed order and stops at the first one absent,
 * turning its id into a resource name for the NullPointerException message.
 */
package com.ralrato.cygnus_app_hybrid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralrato.baselib.widget.IconFontTextView;
import com.ralrato.cygnus_app_hybrid.R;

public final class AppointTypeChoosePopLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView, since the layout root carries this id and no lookup is made for it.
   */
  @NonNull
  public final ConstraintLayout clAppointType;

  @NonNull
  public final IconFontTextView iftvAppointType;

  @NonNull
  public final IconFontTextView iftvArrowMore;

  @NonNull
  public final TextView tvAppointType;

  private AppointTypeChoosePopLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clAppointType, @NonNull IconFontTextView iftvAppointType,
      @NonNull IconFontTextView iftvArrowMore, @NonNull TextView tvAppointType) {
    this.rootView = rootView;
    this.clAppointType = clAppointType;
    this.iftvAppointType = iftvAppointType;
    this.iftvArrowMore = iftvArrowMore;
    this.tvAppointType = tvAppointType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppointTypeChoosePopLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppointTypeChoosePopLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.appoint_type_choose_pop_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppointTypeChoosePopLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the error.
    int id;
    missingId: {
      // Casting before any lookup means a root that isn't a ConstraintLayout fails with
      // ClassCastException, not with the missing-id message.
      ConstraintLayout clAppointType = (ConstraintLayout) rootView;

      id = R.id.iftv_appoint_type;
      IconFontTextView iftvAppointType = ViewBindings.findChildViewById(rootView, id);
      if (iftvAppointType == null) {
        break missingId;
      }

      id = R.id.iftv_arrow_more;
      IconFontTextView iftvArrowMore = ViewBindings.findChildViewById(rootView, id);
      if (iftvArrowMore == null) {
        break missingId;
      }

      id = R.id.tv_appoint_type;
      TextView tvAppointType = ViewBindings.findChildViewById(rootView, id);
      if (tvAppointType == null) {
        break missingId;
      }

      return new AppointTypeChoosePopLayoutBinding((ConstraintLayout) rootView, clAppointType,
          iftvAppointType, iftvArrowMore, tvAppointType);
    }
    // Example: if iftv_appoint_type is found but iftv_arrow_more is not, id still holds
    // R.id.iftv_arrow_more here, getResourceName turns it into a name ending in
    // id/iftv_arrow_more, and tv_appoint_type is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
