/*
 * Receives WeChat's payment callback intent, forwards the result and closes itself. onCreate and
 * onNewIntent both pass the intent to IWXAPI.handleIntent, which calls back into onResp. Only pay
 * responses are posted, but the activity finishes on every response.
 */
package com.ralrato.cygnus_app_hybrid.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/** 微信支付结果回调activity：支付结果（errCode，0 为成功）经 "pay_result_event" 交给支付页面 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

  private IWXAPI api;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    api = WXAPIFactory.createWXAPI(this, "WECHAT_APP_ID_PLACEHOLDER", false);
    api.handleIntent(getIntent(), this);
  }

  @Override
  protected void onNewIntent(Intent intent) {
    super.onNewIntent(intent);

    // setIntent keeps getIntent in step with the newest callback.
    setIntent(intent);
    api.handleIntent(intent, this);
  }

  @Override
  public void onReq(BaseReq base) {
  }

  // 支付结果
  @Override
  public void onResp(BaseResp res) {
    if (res.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
      LiveEventBus.get("pay_result_event", Integer.class).post(res.errCode);
    }
    finish();
  }
}
