/*
 * A single no-argument init callback with no result.
 */
package com.base.template;

public interface AppInterface {
	void init();
}
