// Stand-in for the Aliyun phone-number sign-in SDK (not served): receives token results as JSON.
package com.mobile.auth.gatewayauth;

public interface TokenResultListener {
    void onTokenSuccess(String ret);

    void onTokenFailed(String ret);
}
