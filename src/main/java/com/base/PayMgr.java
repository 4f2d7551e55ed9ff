/*
 * Chooses and drives the payment backend. init records this object as the static instance, maps
 * carriers to backend names from the "pay" config, detects the SIM carrier and loads
 * com.pay.<name>.Pay by reflection. pay posts dopay to the UI thread, which starts the order and
 * reports it to the talk manager. The backend answers through onResult, which shows a tip and
 * calls the Lua callback saved with the order.
 */
package com.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.telephony.TelephonyManager;
import android.text.format.Time;

import com.base.template.PayData;
import com.base.template.PayHandler;
import com.base.template.PayInterface;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class PayMgr implements PayHandler {

	/**
	 * Carrier keys, used both as checkSIM results and as keys of the pay config object.
	 */
	public static class Paytype {
		public static String dianxin = "dianxin";
		public static String yidong = "yidong";
		public static String liantong = "liantong";
		public static String unknow = "unknow";
		static String name = unknow;
	}

	/**
	 * Carrier found by the last loadPayImpl; it is also sent as the channel of each PayData.
	 */
	private static String Current = Paytype.unknow;

	private static PayInterface _payImpl = null;
	private static PayMgr _instance = null;
	/**
	 * Maps a carrier key to a backend name, plus a "default" entry.
	 */
	HashMap<String, String> _validPayTypes = new HashMap<String, String>();
	private Order _lastOrder = null;
	private Activity _activity = null;
	private String _name = null;
	
	public String getName(){
		return _name;
	}

	/**
	 * Operator codes starting with any of the first three prefixes give yidong, and the other two
	 * codes must match exactly. Anything else, or a null operator, gives unknow.
	 */
	public static String checkSIM(Context context) {

		TelephonyManager telManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
		String operator = telManager.getSimOperator();

		if (operator != null) {
			if (operator.startsWith("46000") || operator.startsWith("46002") || operator.startsWith("46007")) {
				return Paytype.yidong;
			} else if (operator.equals("46001")) {
				return Paytype.liantong;
			} else if (operator.equals("46003")) {
				return Paytype.dianxin;
			}
		}
		return Paytype.unknow;
	}

	/**
	 * The fields are joined with no separators or zero padding, and month follows the Time
	 * convention of 0 to 11.
	 */
	public static String timeString() {
		Time time = new Time("GMT+8");
		time.setToNow();
		return "" + time.year + time.month + time.monthDay + time.hour + time.minute + time.second;
	}

	/**
	 * Each type falls back to "default". If the pay object or its "default" is missing, the map
	 * stays empty, and the later lookup yields a null _name.
	 */
	private void loadPayConfig(Activity a) {
		try {
			JSONObject json = Base.getConfigObject("pay");
			if (json == null) {
				return;
			}

			String default_pay = json.getString("default");

			String yidong = json.optString(Paytype.yidong, default_pay);
			String liantong = json.optString(Paytype.liantong, default_pay);
			String dianxin = json.optString(Paytype.dianxin, default_pay);

			_validPayTypes.put(Paytype.yidong, yidong);
			_validPayTypes.put(Paytype.liantong, liantong);
			_validPayTypes.put(Paytype.dianxin, dianxin);
			_validPayTypes.put("default", default_pay);
		} catch (JSONException ex) {
			Base.Log(ex.getMessage());
		}
	}

	public void init(Activity activity) {
		_instance = this;

		_activity = activity;
		loadPayConfig(activity);

		loadPayImpl(activity);
	}

	public void loadPayImpl(Activity activity) {
		Current = checkSIM(activity);

		if (Current == null || Current.equals("")) {
			Base.Log("did you forget config the default pay?");
			Base.showTip(activity.getString(R.string.init_error));
			return;
		}

		// An unknow carrier uses the "default" backend entry.
		String key = Current;
		if (Current.equals(Paytype.unknow)) {
			key = "default";
		}

		_name = _validPayTypes.get(key);
		Base.Log("payname-" + _name);
		String clsName = String.format("com.pay.%s.Pay", _name);
		Class<?> cls;
		try {
			Base.Log(clsName);
			cls = Class.forName(clsName);
			_payImpl = (PayInterface) cls.newInstance();
			_payImpl.init(activity);
		} catch (ClassNotFoundException e) {
			Base.showTip(activity.getString(R.string.not_found_pay));
		} catch (InstantiationException e) {
			Base.showTip(activity.getString(R.string.init_error));
		} catch (IllegalAccessException e) {
			Base.showTip(activity.getString(R.string.read_write_error));
		}
	}

	/**
	 * Saves the Lua callback id in a new Order before starting, so onResult can find it, and the
	 * backend's trade id then replaces the order id. cast must parse as a double (for example
	 * "6.0" gives 6.0), or parseDouble throws after the pay has started. Only one order is kept,
	 * so a second call replaces the first.
	 */
	public void dopay(String payid, String cast, String name, int coin, int func) {
		PayData pd = new PayData();
		pd.channel = Current;
		pd.handler = this;
		pd.key = payid;
		pd.name = name;
		pd.rmb = cast;
		_lastOrder = new Order("last", func);
		String tradeid = _payImpl.startPay(pd);
		_lastOrder.id = tradeid;
		Base.getTalk().onChargeReq(tradeid, payid, Double.parseDouble(cast), coin);
		Base.Log("tradeid-" + tradeid);
	}

	/**
	 * Static entry for Lua; it runs on the UI thread through the instance that init set.
	 */
	public static void pay(final String payid, final String cast, final String name, final int coin, final int func) {
		Base.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				_instance.dopay(payid, cast, name, coin, func);
			}
		});
	}

	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		_payImpl.activityResult(requestCode, resultCode, data);
	}

	@Override
	public void onResult(String orderid, PayHandler.PayStatus status) {
		Base.Log("end pay - " + orderid);
		switch (status) {
		case success:
			Base.getTalk().onChargeReqDone(orderid);
			Base.showTip(_activity.getString(R.string.buy_success));
			break;
		case failed:
			Base.showTip(_activity.getString(R.string.buy_failed));
			break;
		case cancel:
			Base.showTip(_activity.getString(R.string.buy_cancel));
			break;
		default:
			break;
		}
		Base.getLua().call(_lastOrder.lua_func, status.name);
	}

	class Order {
		public String id = "";
		public int lua_func = 0;

		public Order(String order_id, int func) {
			id = order_id;
			lua_func = func;
		}
	}
}
