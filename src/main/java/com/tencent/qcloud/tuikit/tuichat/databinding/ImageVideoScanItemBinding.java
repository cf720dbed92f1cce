/*
 * Inflates the image_video_scan_item layout, or wraps a view that already holds it, and exposes
 * fourteen child views as final fields. They include a PhotoView, a UIKitVideoView, a SeekBar, two
 * time TextViews, a ProgressBar and several ImageViews, plus the containers photoViewLayout,
 * videoViewLayout and playControlLayout. Both inflate overloads hand the new tree to bind. bind
 * searches for each child in a fixed order and constructs the binding only after all of them are
 * found. Callers therefore reach every view through these fields without null checks, and getRoot
 * returns the RelativeLayout root.
 */
package com.tencent.qcloud.tuikit.tuichat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tencent.qcloud.tuikit.tuichat.R;
import com.tencent.qcloud.tuikit.tuichat.classicui.component.photoview.view.PhotoView;
import com.tencent.qcloud.tuikit.tuichat.classicui.component.video.UIKitVideoView;

/**
 * Only bind creates instances, through the private constructor. Since every field is final, a
 * binding stays tied to the one view tree it was built from.
 */
public final class ImageVideoScanItemBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView closeButton;

    @NonNull
    public final ImageView contentImageIv;

    @NonNull
    public final ProgressBar messageSendingPb;

    @NonNull
    public final ImageView pauseButtonCenter;

    @NonNull
    public final PhotoView photoView;

    @NonNull
    public final RelativeLayout photoViewLayout;

    @NonNull
    public final ImageView playButton;

    @NonNull
    public final LinearLayout playControlLayout;

    @NonNull
    public final SeekBar playSeek;

    @NonNull
    public final TextView timeBegin;

    @NonNull
    public final TextView timeEnd;

    @NonNull
    public final UIKitVideoView videoPlayView;

    @NonNull
    public final FrameLayout videoViewLayout;

    @NonNull
    public final TextView viewOriginalBtn;

    private ImageVideoScanItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView closeButton,
            @NonNull ImageView contentImageIv, @NonNull ProgressBar messageSendingPb,
            @NonNull ImageView pauseButtonCenter, @NonNull PhotoView photoView,
            @NonNull RelativeLayout photoViewLayout, @NonNull ImageView playButton,
            @NonNull LinearLayout playControlLayout, @NonNull SeekBar playSeek, @NonNull TextView timeBegin,
            @NonNull TextView timeEnd, @NonNull UIKitVideoView videoPlayView,
            @NonNull FrameLayout videoViewLayout, @NonNull TextView viewOriginalBtn) {
        this.rootView = rootView;
        this.closeButton = closeButton;
        this.contentImageIv = contentImageIv;
        this.messageSendingPb = messageSendingPb;
        this.pauseButtonCenter = pauseButtonCenter;
        this.photoView = photoView;
        this.photoViewLayout = photoViewLayout;
        this.playButton = playButton;
        this.playControlLayout = playControlLayout;
        this.playSeek = playSeek;
        this.timeBegin = timeBegin;
        this.timeEnd = timeEnd;
        this.videoPlayView = videoPlayView;
        this.videoViewLayout = videoViewLayout;
        this.viewOriginalBtn = viewOriginalBtn;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ImageVideoScanItemBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, the layout_ attributes on the layout's root produce no layout
        // params. Whoever later adds getRoot() to a container decides its params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ImageVideoScanItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches the view itself; attaching is done by the addView call
        // below. parent may be null only when attachToParent is false, since addView is called on
        // it otherwise.
        View root = inflater.inflate(R.layout.image_video_scan_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ImageVideoScanItemBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block acts as a shared failure exit. Each step assigns id before calling
        // findViewById, so break missingId always leaves id naming the view that was not found.
        // The code after the block reports it.
        missingId: {
            id = R.id.close_button;
            ImageView closeButton = rootView.findViewById(id);
            if (closeButton == null) {
                break missingId;
            }

            id = R.id.content_image_iv;
            ImageView contentImageIv = rootView.findViewById(id);
            if (contentImageIv == null) {
                break missingId;
            }

            id = R.id.message_sending_pb;
            ProgressBar messageSendingPb = rootView.findViewById(id);
            if (messageSendingPb == null) {
                break missingId;
            }

            id = R.id.pause_button_center;
            ImageView pauseButtonCenter = rootView.findViewById(id);
            if (pauseButtonCenter == null) {
                break missingId;
            }

            id = R.id.photo_view;
            // findViewById is generic, so if a view with this id exists but is not a PhotoView,
            // the assignment throws ClassCastException rather than breaking out of the block.
            PhotoView photoView = rootView.findViewById(id);
            if (photoView == null) {
                break missingId;
            }

            id = R.id.photo_view_layout;
            RelativeLayout photoViewLayout = rootView.findViewById(id);
            if (photoViewLayout == null) {
                break missingId;
            }

            id = R.id.play_button;
            ImageView playButton = rootView.findViewById(id);
            if (playButton == null) {
                break missingId;
            }

            id = R.id.play_control_layout;
            LinearLayout playControlLayout = rootView.findViewById(id);
            if (playControlLayout == null) {
                break missingId;
            }

            id = R.id.play_seek;
            SeekBar playSeek = rootView.findViewById(id);
            if (playSeek == null) {
                break missingId;
            }

            id = R.id.time_begin;
            TextView timeBegin = rootView.findViewById(id);
            if (timeBegin == null) {
                break missingId;
            }

            id = R.id.time_end;
            TextView timeEnd = rootView.findViewById(id);
            if (timeEnd == null) {
                break missingId;
            }

            id = R.id.video_play_view;
            UIKitVideoView videoPlayView = rootView.findViewById(id);
            if (videoPlayView == null) {
                break missingId;
            }

            id = R.id.video_view_layout;
            FrameLayout videoViewLayout = rootView.findViewById(id);
            if (videoViewLayout == null) {
                break missingId;
            }

            id = R.id.view_original_btn;
            TextView viewOriginalBtn = rootView.findViewById(id);
            if (viewOriginalBtn == null) {
                break missingId;
            }

            // Reached only after all fourteen lookups return non-null. The root must itself be a
            // RelativeLayout, or this cast throws ClassCastException.
            return new ImageVideoScanItemBinding((RelativeLayout) rootView, closeButton, contentImageIv,
                    messageSendingPb, pauseButtonCenter, photoView, photoViewLayout, playButton, playControlLayout,
                    playSeek, timeBegin, timeEnd, videoPlayView, videoViewLayout, viewOriginalBtn);
        }
        // For example, if play_seek is absent, the eight lookups before it succeed and id still
        // holds R.id.play_seek. The lookups for time_begin through view_original_btn never run.
        // The message then ends with the full package:type/entry resource name of that id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
