/*
 * Exit answer: ok reaches Lua as true, cancel as false.
 */
package com.base.template;

public interface ExitInterface {
	void ok();

	void cancel();
}
