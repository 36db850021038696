package com.valtevan.numerologiadoamor.components;

import com.facebook.android.AsyncFacebookRunner;
import com.facebook.android.Facebook;

/**
 * The Facebook client and its request runner, shared between the home screen, which creates them,
 * and the screens that use them.
 */
public class Utility {

	public static Facebook mFacebook;
	public static AsyncFacebookRunner mAsyncRunner;
}
