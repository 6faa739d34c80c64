/*
 * Holds a single compile-time debug flag, fixed at false.
 */
package com.hd.kangaroo.ios7;

public class Constant {
	public static final boolean isDebug = false;
}
