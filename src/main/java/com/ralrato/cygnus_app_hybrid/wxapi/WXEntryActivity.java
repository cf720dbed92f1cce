/*
 * Receives WeChat SDK callbacks through ShareSDK's WechatHandlerActivity. It creates an IWXAPI
 * with the app ID, forwards the launching intent and any later one to handleIntent, and is called
 * back through onReq or onResp. onResp shows the auth code for type 1 responses, then shows a
 * second toast and closes the activity.
 */
package com.ralrato.cygnus_app_hybrid.wxapi;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.Toast;

import cn.sharesdk.wechat.utils.WechatHandlerActivity;

import com.ralrato.cygnus_app_hybrid.R;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/** 微信客户端回调activity示例 */
public class WXEntryActivity extends WechatHandlerActivity implements IWXAPIEventHandler {

    private static final int TIMELINE_SUPPORTED_VERSION = 0x21020001;
  // IWXAPI 是第三方app和微信通信的openapi接口
  private IWXAPI api;
  private Button gotoBtn, regBtn, launchBtn, checkBtn, payBtn, favButton;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    setContentView(R.layout.activity_wx_entry);

    // 通过WXAPIFactory工厂，获取IWXAPI的实例

    api = WXAPIFactory.createWXAPI(this,
            "WECHAT_APP_ID_PLACEHOLDER", false);
    api.handleIntent(getIntent(), this);
  }

  @Override
  protected void onNewIntent(Intent intent) {
    super.onNewIntent(intent);

    // Replaces the stored intent so that later getIntent calls see this one, then lets the SDK
    // dispatch it.
    setIntent(intent);
    api.handleIntent(intent, this);
  }

  // 微信发送的请求将回调到onReq方法

  @Override
  public void onReq(BaseReq base) {
    base.getType();
  }

  // 第三方app发送到微信的请求处理后的响应结果，将回调到onResp方法
  @Override
  public void onResp(BaseResp res) {
    // Type 1 is handled as a SendAuth response, so its code field can be read.
    if(res.getType() == 1) {
      SendAuth.Resp sendResp = (SendAuth.Resp) res;
      Toast.makeText(this, "code = "+sendResp.code,Toast.LENGTH_SHORT).show();
    }

      // result stays 0, so this toast always reads 0 before finish closes the activity after every
      // response.
      int result = 0;

    Toast.makeText(this, String.valueOf(result), Toast.LENGTH_LONG).show();
    finish();
  }
}
