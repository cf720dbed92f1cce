// Stand-in for the IM UI kit's user cache (RongCloud IMKit, not served). Nothing connects a user to the
// stand-in client, so there is no current user.
package io.rong.imkit.userinfo;

import io.rong.imlib.model.UserInfo;

public class RongUserInfoManager {
    private static final RongUserInfoManager INSTANCE = new RongUserInfoManager();

    public static RongUserInfoManager getInstance() {
        return INSTANCE;
    }

    public UserInfo getCurrentUserInfo() {
        return null;
    }
}
