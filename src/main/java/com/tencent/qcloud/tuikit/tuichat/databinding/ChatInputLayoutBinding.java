/*
 * Binds the chat_input_layout resource, whose root is a LinearLayout, and exposes its text input,
 * buttons, preview bars and other children as typed fields. Both inflate overloads end in bind,
 * which resolves each child by ID and builds the binding only when all of them succeed. Otherwise
 * it throws a NullPointerException naming the first absent ID. Unlike the other fields,
 * llInputView is never looked up: it is the root itself, so that field and getRoot return the same
 * object.
 */
package com.tencent.qcloud.tuikit.tuichat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tencent.qcloud.tuikit.tuichat.R;
import com.tencent.qcloud.tuikit.tuichat.classicui.widget.input.ReplyPreviewBar;
import com.tencent.qcloud.tuikit.tuichat.classicui.widget.input.TIMMentionEditText;

public final class ChatInputLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView charCountText;

  @NonNull
  public final TIMMentionEditText chatMessageInput;

  @NonNull
  public final Button chatVoiceInput;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView faceBtn;

  /**
   * Same object as rootView, a second public name for the root rather than a separate child view.
   */
  @NonNull
  public final LinearLayout llInputView;

  @NonNull
  public final LinearLayout llMessageInput;

  @NonNull
  public final ImageView moreBtn;

  @NonNull
  public final RelativeLayout moreGroups;

  /**
   * Both this field and replyPreviewBar are ReplyPreviewBar instances, told apart only by their
   * IDs quote_preview_bar and reply_preview_bar.
   */
  @NonNull
  public final ReplyPreviewBar quotePreviewBar;

  @NonNull
  public final ReplyPreviewBar replyPreviewBar;

  @NonNull
  public final ImageView sendBtn;

  @NonNull
  public final ImageView voiceInputSwitch;

  /**
   * Private, so every instance comes from bind with rootView and llInputView pointing at the same
   * LinearLayout.
   */
  private ChatInputLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView charCountText,
      @NonNull TIMMentionEditText chatMessageInput, @NonNull Button chatVoiceInput,
      @NonNull View divider, @NonNull ImageView faceBtn, @NonNull LinearLayout llInputView,
      @NonNull LinearLayout llMessageInput, @NonNull ImageView moreBtn,
      @NonNull RelativeLayout moreGroups, @NonNull ReplyPreviewBar quotePreviewBar,
      @NonNull ReplyPreviewBar replyPreviewBar, @NonNull ImageView sendBtn,
      @NonNull ImageView voiceInputSwitch) {
    this.rootView = rootView;
    this.charCountText = charCountText;
    this.chatMessageInput = chatMessageInput;
    this.chatVoiceInput = chatVoiceInput;
    this.divider = divider;
    this.faceBtn = faceBtn;
    this.llInputView = llInputView;
    this.llMessageInput = llMessageInput;
    this.moreBtn = moreBtn;
    this.moreGroups = moreGroups;
    this.quotePreviewBar = quotePreviewBar;
    this.replyPreviewBar = replyPreviewBar;
    this.sendBtn = sendBtn;
    this.voiceInputSwitch = voiceInputSwitch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatInputLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater does not attach, so it returns the layout's root rather than parent; the root is
   * added by hand afterwards, which requires a non-null parent when attachToParent is true.
   */
  @NonNull
  public static ChatInputLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.chat_input_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The order below only decides which ID a failure names: for example, with both divider and
   * send_btn absent, the message names divider.
   */
  @NonNull
  public static ChatInputLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it in the exception.
    int id;
    missingId: {
      // Resource IDs are matched exactly, so this camel-case ID must appear with the same spelling
      // in the layout, unlike the snake-case IDs around it.
      id = R.id.charCountText;
      TextView charCountText = rootView.findViewById(id);
      if (charCountText == null) {
        break missingId;
      }

      id = R.id.chat_message_input;
      TIMMentionEditText chatMessageInput = rootView.findViewById(id);
      if (chatMessageInput == null) {
        break missingId;
      }

      id = R.id.chat_voice_input;
      Button chatVoiceInput = rootView.findViewById(id);
      if (chatVoiceInput == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.face_btn;
      ImageView faceBtn = rootView.findViewById(id);
      if (faceBtn == null) {
        break missingId;
      }

      // No lookup and no null check here, because the root cannot be null once findViewById has
      // been called on it. id still holds face_btn's value, but no break can occur before id is
      // reassigned, so error messages stay accurate. The cast throws ClassCastException first if
      // the root is not a LinearLayout.
      LinearLayout llInputView = (LinearLayout) rootView;

      id = R.id.ll_message_input;
      LinearLayout llMessageInput = rootView.findViewById(id);
      if (llMessageInput == null) {
        break missingId;
      }

      id = R.id.more_btn;
      ImageView moreBtn = rootView.findViewById(id);
      if (moreBtn == null) {
        break missingId;
      }

      id = R.id.more_groups;
      RelativeLayout moreGroups = rootView.findViewById(id);
      if (moreGroups == null) {
        break missingId;
      }

      id = R.id.quote_preview_bar;
      ReplyPreviewBar quotePreviewBar = rootView.findViewById(id);
      if (quotePreviewBar == null) {
        break missingId;
      }

      id = R.id.reply_preview_bar;
      ReplyPreviewBar replyPreviewBar = rootView.findViewById(id);
      if (replyPreviewBar == null) {
        break missingId;
      }

      id = R.id.send_btn;
      ImageView sendBtn = rootView.findViewById(id);
      if (sendBtn == null) {
        break missingId;
      }

      id = R.id.voice_input_switch;
      ImageView voiceInputSwitch = rootView.findViewById(id);
      if (voiceInputSwitch == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as llInputView.
      return new ChatInputLayoutBinding((LinearLayout) rootView, charCountText, chatMessageInput,
          chatVoiceInput, divider, faceBtn, llInputView, llMessageInput, moreBtn, moreGroups,
          quotePreviewBar, replyPreviewBar, sendBtn, voiceInputSwitch);
    }
    // Converts the failing integer ID into its package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
