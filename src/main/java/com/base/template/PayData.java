/*
 * Plain holder of one order's fields, including its result handler.
 */
package com.base.template;

public class PayData {
	public String channel;
	public PayHandler handler;
	public String key;
	public String name;
	public String rmb;
}
