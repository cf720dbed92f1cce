// Stand-in for TIMCommon (Tencent chat UI common module, not served): keeps the face groups and shows text that may hold emoji.
package com.tencent.qcloud.tuikit.timcommon.component.face;

import android.widget.TextView;

import java.util.Map;
import java.util.TreeMap;

public final class FaceManager {
    private static final Map<Integer, FaceGroup> faceGroups = new TreeMap<>();

    private FaceManager() {}

    /** A group added again under the same id replaces the earlier one. */
    public static void addFaceGroup(int groupId, FaceGroup faceGroup) {
        synchronized (faceGroups) {
            faceGroups.put(groupId, faceGroup);
        }
    }

    /** The app's emoji keys are Unicode emoji, so the text is shown as it is. */
    public static void handlerEmojiText(TextView textView, String text, boolean typing) {
        textView.setText(text);
    }
}
