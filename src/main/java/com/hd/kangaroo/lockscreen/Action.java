/*
 * Shared broadcast action, extra key and this app's sender name for coordinating lock screens.
 */
package com.hd.kangaroo.lockscreen;

public class Action {
	public static final String ACTION="themelauncher";
	public static final String EXTRA_NAME="msg";
	public static final String SELF_NAME="jan";
}
