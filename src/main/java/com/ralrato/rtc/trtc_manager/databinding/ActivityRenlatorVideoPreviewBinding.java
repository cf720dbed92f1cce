/*
 * Holds the views of the video preview screen as final fields, filled once by bind after
 * inflation. The two inflate methods build the layout and forward its root to bind. bind resolves
 * fourteen ids one after another and either returns a complete binding or throws, naming the first
 * id it could not find.
 */
package com.ralrato.rtc.trtc_manager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.ralrato.baselib.widget.RenlatorButton;
import com.ralrato.baselib.widget.IconFontTextView;
import com.ralrato.rtc.trtc_manager.R;
import com.ralrato.rtc.trtc_manager.widget.RenlatorVideoPreviewIcon;

/**
 * Binding for activity_renlator_video_preview. The root is a ConstraintLayout, so bind must be given
 * that layout's root view.
 */
public final class ActivityRenlatorVideoPreviewBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is not looked up by id but taken from the argument to bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cvLocal;

  @NonNull
  public final FrameLayout frameLocal;

  @NonNull
  public final IconFontTextView funcBeauty;

  /**
   * Four fields share the RenlatorVideoPreviewIcon type and two the IconFontTextView type, so a
   * mix-up between them in the constructor or in bind would compile without complaint. Only the
   * ids in bind tie each field to its view.
   */
  @NonNull
  public final RenlatorVideoPreviewIcon funcCamera;

  @NonNull
  public final RenlatorVideoPreviewIcon funcMicro;

  @NonNull
  public final RenlatorVideoPreviewIcon funcSpeed;

  @NonNull
  public final IconFontTextView funcSwitchCamera;

  @NonNull
  public final RenlatorVideoPreviewIcon funcVolume;

  @NonNull
  public final RenlatorButton gbJoinVideo;

  @NonNull
  public final Group groupPreview;

  @NonNull
  public final TextView tvNoteMore;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvVideoTips;

  /**
   * A ConstraintLayout found by id under the root, separate from rootView, which has the same type
   * but is never looked up.
   */
  @NonNull
  public final ConstraintLayout videoPreviewNote;

  /**
   * Only bind calls this, after all fourteen lookups succeed; it stores the references and does no
   * checking of its own.
   */
  private ActivityRenlatorVideoPreviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cvLocal, @NonNull FrameLayout frameLocal,
      @NonNull IconFontTextView funcBeauty, @NonNull RenlatorVideoPreviewIcon funcCamera,
      @NonNull RenlatorVideoPreviewIcon funcMicro, @NonNull RenlatorVideoPreviewIcon funcSpeed,
      @NonNull IconFontTextView funcSwitchCamera, @NonNull RenlatorVideoPreviewIcon funcVolume,
      @NonNull RenlatorButton gbJoinVideo, @NonNull Group groupPreview, @NonNull TextView tvNoteMore,
      @NonNull TextView tvTitle, @NonNull TextView tvVideoTips,
      @NonNull ConstraintLayout videoPreviewNote) {
    this.rootView = rootView;
    this.cvLocal = cvLocal;
    this.frameLocal = frameLocal;
    this.funcBeauty = funcBeauty;
    this.funcCamera = funcCamera;
    this.funcMicro = funcMicro;
    this.funcSpeed = funcSpeed;
    this.funcSwitchCamera = funcSwitchCamera;
    this.funcVolume = funcVolume;
    this.gbJoinVideo = gbJoinVideo;
    this.groupPreview = groupPreview;
    this.tvNoteMore = tvNoteMore;
    this.tvTitle = tvTitle;
    this.tvVideoTips = tvVideoTips;
    this.videoPreviewNote = videoPreviewNote;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRenlatorVideoPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent, if given, only shapes the root's layout params, since attachToRoot is always false
   * here; that makes the inflater return the inflated root, which is what bind expects. When
   * attachToParent is true the root is then added with addView, which needs a non-null parent.
   */
  @NonNull
  public static ActivityRenlatorVideoPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_renlator_video_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRenlatorVideoPreviewBinding bind(@NonNull View rootView) {
    // Each step below writes the id first and then looks it up, so a break leaves id equal to the
    // missing view's id.
    int id;
    missingId: {
      id = R.id.cv_local;
      CardView cvLocal = rootView.findViewById(id);
      if (cvLocal == null) {
        break missingId;
      }

      id = R.id.frame_local;
      FrameLayout frameLocal = rootView.findViewById(id);
      if (frameLocal == null) {
        break missingId;
      }

      id = R.id.func_beauty;
      IconFontTextView funcBeauty = rootView.findViewById(id);
      if (funcBeauty == null) {
        break missingId;
      }

      id = R.id.func_camera;
      RenlatorVideoPreviewIcon funcCamera = rootView.findViewById(id);
      if (funcCamera == null) {
        break missingId;
      }

      id = R.id.func_micro;
      RenlatorVideoPreviewIcon funcMicro = rootView.findViewById(id);
      if (funcMicro == null) {
        break missingId;
      }

      id = R.id.func_speed;
      RenlatorVideoPreviewIcon funcSpeed = rootView.findViewById(id);
      if (funcSpeed == null) {
        break missingId;
      }

      id = R.id.func_switch_camera;
      IconFontTextView funcSwitchCamera = rootView.findViewById(id);
      if (funcSwitchCamera == null) {
        break missingId;
      }

      id = R.id.func_volume;
      RenlatorVideoPreviewIcon funcVolume = rootView.findViewById(id);
      if (funcVolume == null) {
        break missingId;
      }

      id = R.id.gb_join_video;
      RenlatorButton gbJoinVideo = rootView.findViewById(id);
      if (gbJoinVideo == null) {
        break missingId;
      }

      id = R.id.group_preview;
      Group groupPreview = rootView.findViewById(id);
      if (groupPreview == null) {
        break missingId;
      }

      id = R.id.tv_note_more;
      TextView tvNoteMore = rootView.findViewById(id);
      if (tvNoteMore == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_video_tips;
      TextView tvVideoTips = rootView.findViewById(id);
      if (tvVideoTips == null) {
        break missingId;
      }

      id = R.id.video_preview_note;
      ConstraintLayout videoPreviewNote = rootView.findViewById(id);
      if (videoPreviewNote == null) {
        break missingId;
      }

      // Reached only when every lookup found a view. The cast fails with ClassCastException if
      // rootView is not a ConstraintLayout, for instance when bind is handed a view from another
      // layout.
      return new ActivityRenlatorVideoPreviewBinding((ConstraintLayout) rootView, cvLocal, frameLocal,
          funcBeauty, funcCamera, funcMicro, funcSpeed, funcSwitchCamera, funcVolume, gbJoinVideo,
          groupPreview, tvNoteMore, tvTitle, tvVideoTips, videoPreviewNote);
    }
    // The integer id is turned into its resource name for the message. For example, a layout that
    // has all the earlier ids but lacks tv_video_tips makes this report the tv_video_tips id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
