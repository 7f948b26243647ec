/*
 * Supplies the fixed app id string that the inherited base activity reads through getAppId.
 */
package com.welrania.cangzhou.wxapi;

import com.welrania.qt.mvp.ui.easypay.wechatpay.WXPayEntryBaseActivity;

public class WXPayEntryActivity extends WXPayEntryBaseActivity {

  @Override
  public String getAppId() {
    return "YOUR_WECHAT_APP_ID";
  }
}
