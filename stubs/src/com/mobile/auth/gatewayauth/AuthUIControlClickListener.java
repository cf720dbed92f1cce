// Stand-in for the Aliyun phone-number sign-in SDK (not served): told of clicks on the sign-in page.
package com.mobile.auth.gatewayauth;

import android.content.Context;

public interface AuthUIControlClickListener {
    void onClick(String code, Context context, String jsonString);
}
