package com.valtevan.numerologiadoamor.components;

import android.util.Log;

import com.facebook.android.AsyncFacebookRunner.RequestListener;
import com.facebook.android.FacebookError;

/**
 * A request listener that only logs a service error. Subclasses handle the response.
 */
public abstract class BaseRequestListener implements RequestListener {

	public void onFacebookError(FacebookError e) {
		Log.e("Facebook", "Facebook Error: " + e.getMessage());
	}
}
