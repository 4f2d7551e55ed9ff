/*
 * Implements a payment channel on the mm purchase SDK. init sets the app info and registers this
 * object as the listener. startPay maps the item key to a pay code through Base, places the order
 * and keeps the PayData. The asynchronous onBillingFinish then reports the outcome to that
 * PayData's handler. Only one pending order is tracked, because each startPay replaces _data. The
 * other listener callbacks are empty.
 */
package com.pay.yidong;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.base.Base;
import com.base.template.PayData;
import com.base.template.PayHandler;
import com.base.template.PayInterface;

import java.util.HashMap;

import mm.purchasesdk.OnPurchaseListener;
import mm.purchasesdk.Purchase;

public class Pay implements PayInterface, OnPurchaseListener {

    /**
     * Set in init; startPay passes it to order, so init must come first.
     */
    Context _context =null;
    @Override
    public void init(Activity context) {
        Purchase purchase = Purchase.getInstance();
        // AppId - CP平台获取的应用编号
        // AppKey - CP平台获取的应用密钥
        purchase.setAppInfo("YOUR_MM_APP_ID", "YOUR_MM_APP_KEY");
        _context = context;

        purchase.init(context, this);
    }

    @Override
    public void activityResult(int requestCode, int resultCode, Intent data) {

    }

    @Override
    public void onInitFinish(int code) {
    }
    /**
     * Holds the PayData of the latest order for onBillingFinish; it is null until startPay runs.
     */
    private PayData _data = null;

    @Override
    public String startPay(PayData data) {
        Purchase purchase = Purchase.getInstance();
        String code = Base.getPayCode(data.key);
        Log.i("startPay","code="+ code + " key" + data.key);
        String result = purchase.order(_context, code, this);
        _data = data;
        return result;
    }

    @Override
    public void onBeforeApply() {
    }

    @Override
    public void onBeforeDownload() {
    }

    @Override
    public void onAfterApply() {
    }

    @Override
    public void onAfterDownload() {
    }

    @Override
    public void onBillingFinish(int code, HashMap arg1) {
        String msg = "";
        // If the map has no TradeID entry, HashMap.get returns null, and that null goes to the
        // handler.
        String tradeID = (String) arg1.get("TradeID");

        // Every code other than these two is reported as failed, and the SDK's reason text is
        // logged.
        if (code != 102 && code != 104) {
            // 其他失败原因
            String reason = Purchase.getReason(code);
            msg += "订购结果\ufffd??" + reason ;
            _data.handler.onResult(tradeID, PayHandler.PayStatus.failed);
        } else {
            // 102 and 104 count as a successful order
            msg += "订购结果：订购成功\ufffd??";
            _data.handler.onResult(tradeID, PayHandler.PayStatus.success);
        }

        Log.i("Pay_yd",msg);
    }

    @Override
    public void onQueryFinish(int arg0, HashMap arg1) {
    }

    @Override
    public void onUnsubscribeFinish(int arg0) {
    }

}
