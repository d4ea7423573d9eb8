/*
 * Integer constants that name binding properties by number, _all at zero.
 */
package com.bratevio.learnifieruser.data;

public class BR {
	public static final int _all = 0;
	public static final int confirmColorRes = 2;
	public static final int passwordColorRes = 3;
	public static final int viewState = 1;
}
