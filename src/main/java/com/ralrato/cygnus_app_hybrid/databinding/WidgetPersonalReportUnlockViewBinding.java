/*
 * Gives typed access to the views of widget_personal_report_unlock_view, either after inflating it
 * or by wrapping a root that is already inflated. Both inflate overloads route through bind, which
 * searches for each child by id in the order the fields are declared. bind passes every result to
 * the private constructor at once, so a binding is never partly filled. The first id that cannot
 * be found stops the search and is reported by its resource name.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralrato.baselib.widget.RenlatorButton;
import com.ralrato.baselib.widget.IconFontTextView;
import com.ralrato.cygnus_app_hybrid.R;
import com.ralrato.cygnus_app_hybrid.widget.PersonalReportChatView;

/**
 * Binds widget_personal_report_unlock_view: a ConstraintLayout root with thirteen required
 * children. These include five FrameLayouts, two Guidelines, a RenlatorButton, an IconFontTextView
 * and a PersonalReportChatView. If any of them is missing, bind throws.
 */
public final class WidgetPersonalReportUnlockViewBinding implements ViewBinding {
  /**
   * The root is kept private and reached through getRoot. Unlike the children, it is not looked up
   * but cast from the view passed to bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * clLockedView is a ConstraintLayout found by id below the root, and it is a separate view from
   * the root itself.
   */
  @NonNull
  public final ConstraintLayout clLockedView;

  @NonNull
  public final FrameLayout frame1;

  @NonNull
  public final FrameLayout frame2;

  @NonNull
  public final FrameLayout frame3;

  @NonNull
  public final FrameLayout frame4;

  @NonNull
  public final FrameLayout frame5;

  @NonNull
  public final RenlatorButton gbLockReport;

  @NonNull
  public final Guideline guide1;

  @NonNull
  public final Guideline guide2;

  @NonNull
  public final IconFontTextView iftLock;

  @NonNull
  public final PersonalReportChatView radarView;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvViewReport;

  private WidgetPersonalReportUnlockViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clLockedView, @NonNull FrameLayout frame1,
      @NonNull FrameLayout frame2, @NonNull FrameLayout frame3, @NonNull FrameLayout frame4,
      @NonNull FrameLayout frame5, @NonNull RenlatorButton gbLockReport, @NonNull Guideline guide1,
      @NonNull Guideline guide2, @NonNull IconFontTextView iftLock,
      @NonNull PersonalReportChatView radarView, @NonNull TextView tvTitle,
      @NonNull TextView tvViewReport) {
    this.rootView = rootView;
    this.clLockedView = clLockedView;
    this.frame1 = frame1;
    this.frame2 = frame2;
    this.frame3 = frame3;
    this.frame4 = frame4;
    this.frame5 = frame5;
    this.gbLockReport = gbLockReport;
    this.guide1 = guide1;
    this.guide2 = guide2;
    this.iftLock = iftLock;
    this.radarView = radarView;
    this.tvTitle = tvTitle;
    this.tvViewReport = tvViewReport;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetPersonalReportUnlockViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetPersonalReportUnlockViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so inflation uses parent only for layout parameters. When
    // attachToParent is true, addView attaches the result, and parent must be non-null or a
    // NullPointerException follows.
    View root = inflater.inflate(R.layout.widget_personal_report_unlock_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetPersonalReportUnlockViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step writes id before its lookup, so leaving the block by break carries the id of the
    // view that failed. Nothing after the break reads the local views.
    missingId: {
      id = R.id.cl_locked_view;
      ConstraintLayout clLockedView = ViewBindings.findChildViewById(rootView, id);
      if (clLockedView == null) {
        break missingId;
      }

      // The five frames are searched in numeric order, so if frame_2 and frame_4 are both absent,
      // the message names frame_2 only.
      id = R.id.frame_1;
      FrameLayout frame1 = ViewBindings.findChildViewById(rootView, id);
      if (frame1 == null) {
        break missingId;
      }

      id = R.id.frame_2;
      FrameLayout frame2 = ViewBindings.findChildViewById(rootView, id);
      if (frame2 == null) {
        break missingId;
      }

      id = R.id.frame_3;
      FrameLayout frame3 = ViewBindings.findChildViewById(rootView, id);
      if (frame3 == null) {
        break missingId;
      }

      id = R.id.frame_4;
      FrameLayout frame4 = ViewBindings.findChildViewById(rootView, id);
      if (frame4 == null) {
        break missingId;
      }

      id = R.id.frame_5;
      FrameLayout frame5 = ViewBindings.findChildViewById(rootView, id);
      if (frame5 == null) {
        break missingId;
      }

      id = R.id.gb_lock_report;
      // Each lookup result is cast to its declared variable type. A view with this id that is not
      // a RenlatorButton therefore throws ClassCastException instead of reaching the missing-id
      // message.
      RenlatorButton gbLockReport = ViewBindings.findChildViewById(rootView, id);
      if (gbLockReport == null) {
        break missingId;
      }

      id = R.id.guide_1;
      // A Guideline is a View in the ConstraintLayout tree, so both guides are found and required
      // exactly like the visible children.
      Guideline guide1 = ViewBindings.findChildViewById(rootView, id);
      if (guide1 == null) {
        break missingId;
      }

      id = R.id.guide_2;
      Guideline guide2 = ViewBindings.findChildViewById(rootView, id);
      if (guide2 == null) {
        break missingId;
      }

      id = R.id.ift_lock;
      IconFontTextView iftLock = ViewBindings.findChildViewById(rootView, id);
      if (iftLock == null) {
        break missingId;
      }

      id = R.id.radar_view;
      // radar_view must resolve to a PersonalReportChatView. Its absence is reported like any
      // other child, after every earlier lookup has succeeded.
      PersonalReportChatView radarView = ViewBindings.findChildViewById(rootView, id);
      if (radarView == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_view_report;
      TextView tvViewReport = ViewBindings.findChildViewById(rootView, id);
      if (tvViewReport == null) {
        break missingId;
      }

      // The root is cast only after every child is found. So a missing child is reported before a
      // root of the wrong type would throw ClassCastException.
      return new WidgetPersonalReportUnlockViewBinding((ConstraintLayout) rootView, clLockedView,
          frame1, frame2, frame3, frame4, frame5, gbLockReport, guide1, guide2, iftLock, radarView,
          tvTitle, tvViewReport);
    }
    // getResourceName converts the int id to its full resource name. For example, a missing
    // tv_view_report yields a message ending in that name, after the twelve earlier lookups all
    // succeeded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
