// Stand-in for ShareSDK's WeChat callback activity (not served): a plain Activity for the app's entry activity to extend.
package cn.sharesdk.wechat.utils;

import android.app.Activity;

public class WechatHandlerActivity extends Activity {
}
