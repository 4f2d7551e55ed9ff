/*
 * Callback that passes a string value to a function id.
 */
package com.base.template;

public interface LuaInterface {
	void call(int func, String value);
}
