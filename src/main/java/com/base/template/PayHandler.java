/*
 * Order result callback; each status's name string is what Lua receives.
 */
package com.base.template;

public interface PayHandler {
	enum PayStatus {
		success("success"), failed("failed"), cancel("cancel");

		public final String name;

		PayStatus(String name) {
			this.name = name;
		}
	}

	void onResult(String orderid, PayStatus status);
}
