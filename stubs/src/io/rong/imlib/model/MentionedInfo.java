// Stand-in for the IM SDK's @-mention record (RongCloud IMLib, not served): the mentioned user ids, parcelable.
package io.rong.imlib.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class MentionedInfo implements Parcelable {
    private final List<String> mentionedUserIdList;

    /**
     * Holds only the user id list, unlike the SDK's MentionedInfo, which also carries a mention
     * type and mention text.
     */
    public MentionedInfo(List<String> mentionedUserIdList) {
        this.mentionedUserIdList = mentionedUserIdList == null ? new ArrayList<>() : mentionedUserIdList;
    }

    public List<String> getMentionedUserIdList() {
        return mentionedUserIdList;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeStringList(mentionedUserIdList);
    }

    public static final Creator<MentionedInfo> CREATOR = new Creator<MentionedInfo>() {
        @Override
        public MentionedInfo createFromParcel(Parcel in) {
            return new MentionedInfo(in.createStringArrayList());
        }

        @Override
        public MentionedInfo[] newArray(int size) {
            return new MentionedInfo[size];
        }
    };
}
