/*
 * Implemented by a UI whose loading AsyncLoader runs off the caller's thread.
 */
package com.honeywell.ascot.async.loader;

public interface IAsyncLoadableUI {
	public void doLoadUIAsync(AsyncLoader loader);

}
