// Stand-in for the IM SDK's user record (RongCloud IMLib, not served): id and name, parcelable.
package io.rong.imlib.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Keeps and parcels only the id and name; the SDK's user record also has a portrait Uri.
 */
public class UserInfo implements Parcelable {
    private final String userId;
    private final String name;

    public UserInfo(String userId, String name) {
        this.userId = userId;
        this.name = name;
    }

    public String getUserId() {
        return userId;
    }

    public String getName() {
        return name;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(userId);
        dest.writeString(name);
    }

    public static final Creator<UserInfo> CREATOR = new Creator<UserInfo>() {
        @Override
        public UserInfo createFromParcel(Parcel in) {
            return new UserInfo(in.readString(), in.readString());
        }

        @Override
        public UserInfo[] newArray(int size) {
            return new UserInfo[size];
        }
    };
}
