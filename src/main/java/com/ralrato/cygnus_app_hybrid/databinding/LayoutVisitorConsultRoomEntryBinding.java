/*
 * Wraps the layout_visitor_consult_room_entry layout. inflate turns the layout resource into a
 * view tree and passes its root to bind. bind looks up thirteen child views by id and keeps them,
 * with the root, in final fields that callers read directly; getRoot hands the root to whatever
 * container shows it. bind can also be called alone on a tree inflated elsewhere, provided the
 * root is a ConstraintLayout holding every required id; otherwise it throws before any binding
 * object exists.
 */
package com.ralrato.cygnus_app_hybrid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.ralrato.baselib.widget.IconFontTextView;
import com.ralrato.cygnus_app_hybrid.R;

/**
 * Holds one reference per required view. All are set once in the constructor and never reassigned,
 * so a binding stays tied to the tree it was built from.
 */
public final class LayoutVisitorConsultRoomEntryBinding implements ViewBinding {
  /**
   * Root of the inflated tree, exposed only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView bgView;

  @NonNull
  public final ConstraintLayout clRoomEntry;

  @NonNull
  public final ConstraintLayout clRoomInfoContainer;

  @NonNull
  public final Group groupHowTodoBetter;

  @NonNull
  public final IconFontTextView icHowTodoBetter;

  @NonNull
  public final ImageView ivConsultLogo;

  @NonNull
  public final ImageView ivHowTodoBetter;

  /**
   * Bound here only as a view. No adapter or layout manager is set in this class, so the caller
   * must supply them before any items show.
   */
  @NonNull
  public final RecyclerView rvConsultEvent;

  @NonNull
  public final TextView tvHowTodoBetter;

  @NonNull
  public final TextView tvPlanName;

  @NonNull
  public final TextView tvPlanTime;

  @NonNull
  public final TextView tvView;

  @NonNull
  public final TextView tvWelcome;

  private LayoutVisitorConsultRoomEntryBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView bgView, @NonNull ConstraintLayout clRoomEntry,
      @NonNull ConstraintLayout clRoomInfoContainer, @NonNull Group groupHowTodoBetter,
      @NonNull IconFontTextView icHowTodoBetter, @NonNull ImageView ivConsultLogo,
      @NonNull ImageView ivHowTodoBetter, @NonNull RecyclerView rvConsultEvent,
      @NonNull TextView tvHowTodoBetter, @NonNull TextView tvPlanName, @NonNull TextView tvPlanTime,
      @NonNull TextView tvView, @NonNull TextView tvWelcome) {
    this.rootView = rootView;
    this.bgView = bgView;
    this.clRoomEntry = clRoomEntry;
    this.clRoomInfoContainer = clRoomInfoContainer;
    this.groupHowTodoBetter = groupHowTodoBetter;
    this.icHowTodoBetter = icHowTodoBetter;
    this.ivConsultLogo = ivConsultLogo;
    this.ivHowTodoBetter = ivHowTodoBetter;
    this.rvConsultEvent = rvConsultEvent;
    this.tvHowTodoBetter = tvHowTodoBetter;
    this.tvPlanName = tvPlanName;
    this.tvPlanTime = tvPlanTime;
    this.tvView = tvView;
    this.tvWelcome = tvWelcome;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout params from a container and is left
   * detached for the caller to add.
   */
  @NonNull
  public static LayoutVisitorConsultRoomEntryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutVisitorConsultRoomEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false lets the parent supply layout params while attaching stays
    // under the flag below. Attaching here as well would try to add the same view a second time.
    View root = inflater.inflate(R.layout.layout_visitor_consult_room_entry, parent, false);
    // When true, a non-null parent is required; the one-argument overload always passes false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutVisitorConsultRoomEntryBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: each failed lookup breaks out while id still holds the id just searched, so
    // the exception after the block names the first missing view in this order. For example, if
    // tv_plan_name is absent, the checks from bg_view through tv_how_todo_better pass and the
    // break leaves id at R.id.tv_plan_name. tv_plan_time, tv_view and tv_welcome are then never
    // looked up.
    missingId: {
      id = R.id.bg_view;
      ShapeableImageView bgView = ViewBindings.findChildViewById(rootView, id);
      if (bgView == null) {
        break missingId;
      }

      id = R.id.cl_room_entry;
      ConstraintLayout clRoomEntry = ViewBindings.findChildViewById(rootView, id);
      if (clRoomEntry == null) {
        break missingId;
      }

      id = R.id.cl_room_info_container;
      ConstraintLayout clRoomInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (clRoomInfoContainer == null) {
        break missingId;
      }

      id = R.id.group_how_todo_better;
      Group groupHowTodoBetter = ViewBindings.findChildViewById(rootView, id);
      if (groupHowTodoBetter == null) {
        break missingId;
      }

      id = R.id.ic_how_todo_better;
      IconFontTextView icHowTodoBetter = ViewBindings.findChildViewById(rootView, id);
      if (icHowTodoBetter == null) {
        break missingId;
      }

      id = R.id.iv_consult_logo;
      ImageView ivConsultLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivConsultLogo == null) {
        break missingId;
      }

      id = R.id.iv_how_todo_better;
      ImageView ivHowTodoBetter = ViewBindings.findChildViewById(rootView, id);
      if (ivHowTodoBetter == null) {
        break missingId;
      }

      id = R.id.rv_consult_event;
      RecyclerView rvConsultEvent = ViewBindings.findChildViewById(rootView, id);
      if (rvConsultEvent == null) {
        break missingId;
      }

      id = R.id.tv_how_todo_better;
      TextView tvHowTodoBetter = ViewBindings.findChildViewById(rootView, id);
      if (tvHowTodoBetter == null) {
        break missingId;
      }

      id = R.id.tv_plan_name;
      TextView tvPlanName = ViewBindings.findChildViewById(rootView, id);
      if (tvPlanName == null) {
        break missingId;
      }

      id = R.id.tv_plan_time;
      TextView tvPlanTime = ViewBindings.findChildViewById(rootView, id);
      if (tvPlanTime == null) {
        break missingId;
      }

      id = R.id.tv_view;
      TextView tvView = ViewBindings.findChildViewById(rootView, id);
      if (tvView == null) {
        break missingId;
      }

      id = R.id.tv_welcome;
      TextView tvWelcome = ViewBindings.findChildViewById(rootView, id);
      if (tvWelcome == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeeded. The cast throws ClassCastException if
      // the root of the tree is not a ConstraintLayout.
      return new LayoutVisitorConsultRoomEntryBinding((ConstraintLayout) rootView, bgView,
          clRoomEntry, clRoomInfoContainer, groupHowTodoBetter, icHowTodoBetter, ivConsultLogo,
          ivHowTodoBetter, rvConsultEvent, tvHowTodoBetter, tvPlanName, tvPlanTime, tvView,
          tvWelcome);
    }
    // Turns the numeric id into its resource name, so the message shows the id's name rather than
    // a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
