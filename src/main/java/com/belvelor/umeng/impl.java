/*
 * Forwards game analytics events to two SDKs, TalkingData and the Umeng game agent, through
 * TalkInterface. init must run first, because it stores the static context that setAccount and
 * sendError use. setAccount registers the device ID as an anonymous account and player, and it
 * runs again on every resume. onChargeReq keeps the charge amounts in fields that onChargeReqDone
 * later reads, so the two calls must come in pairs.
 */
package com.belvelor.umeng;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.base.Base;
import com.base.template.TalkInterface;
import com.tendcloud.tenddata.TDGAAccount;
import com.tendcloud.tenddata.TDGAItem;
import com.tendcloud.tenddata.TDGAMission;
import com.tendcloud.tenddata.TDGAVirtualCurrency;
import com.tendcloud.tenddata.TalkingDataGA;
import com.umeng.analytics.MobclickAgent;
import com.umeng.analytics.game.UMGameAgent;

public class impl implements TalkInterface {

	/**
	 * Static, so it is shared by all instances; it stays null until init runs.
	 */
	private static Context _context = null;
	
	@Override
	public void init(Context context) {
		TalkingDataGA.init(context, "YOUR_TALKINGDATA_APP_ID", Base.getChannelString());
		UMGameAgent.init(context);
		_context = context;
		// This must follow the assignment above, since setAccount reads _context to get the device
		// ID.
		setAccount();
	}
	
	private void setAccount()
	{
		// The same device ID serves as the TalkingData account ID and the Umeng player ID.
		final String userid = TalkingDataGA.getDeviceId(_context);
        
		{
			TDGAAccount account = TDGAAccount.setAccount(userid);

			account.setAccountType(TDGAAccount.AccountType.ANONYMOUS);  // 设置账户类型

			UMGameAgent.setPlayerInfo(userid, 0, com.umeng.analytics.Gender.Male.value(), "dx");
		}
	}

	@Override
	public void onResume(Activity act) {
		// The account is registered again before each session resume is reported.
		setAccount();
		TalkingDataGA.onResume(act);
		UMGameAgent.onResume(act);
	}

	@Override
	public void onPause(Activity act) {
		TalkingDataGA.onPause(act);
		UMGameAgent.onPause(act);
	}

	/**
	 * These hold the last requested amounts, because onChargeReqDone receives only the order ID.
	 */
	private double _rmb = 0;
	private double _coin = 0;
	@Override
	public void onChargeReq(String orderId, String payId, double rmb, double coin) {
		_rmb = rmb ;
		_coin = coin;
		TDGAVirtualCurrency.onChargeRequest(orderId,payId, rmb,"CNY",coin,Base.getChannelString());
	}
	@Override
	public void onChargeReqDone(String orderId) {
		//umeng
		UMGameAgent.pay(_rmb, _coin, 7);
		// Umeng gets the amounts from the most recent onChargeReq, which are not matched against
		// orderId.
		TDGAVirtualCurrency.onChargeSuccess(orderId);
	}

	@Override
	public void useItem(String item, int coin) {
		// umeng
		UMGameAgent.use(item, 1, coin);
		
		TDGAItem.onPurchase(item, 1, coin);		
	}

	@Override
	public void finishLevel(String level) {

		UMGameAgent.finishLevel(level);
		TDGAMission.onCompleted(level);
	}

	@Override
	public void startLevel(String level) {
		UMGameAgent.startLevel(level);
		TDGAMission.onBegin(level);
	}

	@Override
	public void failLevel(String level) {
		UMGameAgent.failLevel(level);
		
		TDGAMission.onFailed(level, "shibai");
	}

	@Override
	public void getMoney(String way,int money) {
		Log.i("getMoney",way);
		TDGAVirtualCurrency.onReward(money, way);
		// way must be a decimal integer string, or parseInt throws NumberFormatException after the
		// TalkingData reward has already been sent.
		UMGameAgent.bonus(money, Integer.parseInt(way));
	}

	@Override
	public void sendError(String error) {
		
		MobclickAgent.reportError(_context, error);
	}

}
