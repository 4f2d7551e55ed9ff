/*
 * Stand-in for the carrier billing SDK (billing is not rebuilt here): no money moves. Each order
 * gets a new trade id and, as with the real SDK, is answered later on the main looper, with the
 * trade id under "TradeID". The answer is unpaid unless a test's own call to setPaid(true) says
 * otherwise.
 */
package mm.purchasesdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.HashMap;

public class Purchase {
	static final int PAID = 102;
	static final int UNPAID = 401;
	private static final Purchase instance = new Purchase();
	private static boolean paid = false;
	private int orders = 0;

	public static Purchase getInstance() {
		return instance;
	}

	/** For tests only: whether the following orders are answered as paid. */
	public static void setPaid(boolean value) {
		paid = value;
	}

	public static String getReason(int code) {
		return code == PAID ? "paid" : "not paid";
	}

	public void setAppInfo(String appId, String appKey) {
		Log.i("Purchase", "app " + appId);
	}

	public void init(Context context, OnPurchaseListener listener) {
		Log.i("Purchase", "init");
	}

	public String order(Context context, String payCode, final OnPurchaseListener listener) {
		final String tradeId = "trade" + (++orders);
		final int code = paid ? PAID : UNPAID;
		Log.i("Purchase", "order " + payCode + " " + tradeId);
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				HashMap<String, String> result = new HashMap<String, String>();
				result.put("TradeID", tradeId);
				listener.onBillingFinish(code, result);
			}
		});
		return tradeId;
	}
}
