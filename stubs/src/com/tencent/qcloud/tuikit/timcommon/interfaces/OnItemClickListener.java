// Stand-in for TIMCommon (Tencent chat UI common module, not served): receives clicks on parts of a message item.
package com.tencent.qcloud.tuikit.timcommon.interfaces;

import android.view.View;

import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;

public interface OnItemClickListener {
    void onCustomMessageClick(String type, int seq, View view, TUIMessageBean messageBean, String btn);
}
