// Stand-in for TIMCommon (Tencent chat UI common module, not served): base message row; puts a time line and a content frame into the row and inflates the subclass's layout into the frame.
package com.tencent.qcloud.tuikit.timcommon.classicui.widget.message;

import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;
import com.tencent.qcloud.tuikit.timcommon.interfaces.OnItemClickListener;
import com.tencent.qcloud.tuikit.timcommon.util.TIMTimeUtils;

public abstract class MessageBaseHolder extends RecyclerView.ViewHolder {
    protected TextView chatTimeText;
    protected FrameLayout msgContentFrame;
    protected OnItemClickListener onItemClickListener;

    public MessageBaseHolder(View itemView) {
        super(itemView);
        // Builds the time line and content frame itself; the library finds them in its own item
        // layout.
        chatTimeText = new TextView(itemView.getContext());
        chatTimeText.setGravity(Gravity.CENTER);
        msgContentFrame = new FrameLayout(itemView.getContext());
        if (itemView instanceof ViewGroup) {
            ViewGroup row = (ViewGroup) itemView;
            row.addView(chatTimeText, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            row.addView(msgContentFrame, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        int layout = getVariableLayout();
        if (layout != 0) {
            LayoutInflater.from(itemView.getContext()).inflate(layout, msgContentFrame, true);
        }
    }

    /** The layout of the message content, or 0 for none. */
    public abstract int getVariableLayout();

    public void layoutViews(TUIMessageBean msg, int position) {
        // Always shows the time; the library hides it for a message close to the previous one.
        chatTimeText.setVisibility(View.VISIBLE);
        chatTimeText.setText(msg == null ? "" : TIMTimeUtils.getConversationFormatDate(msg.getMessageTime() * 1000, itemView.getContext()));
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
