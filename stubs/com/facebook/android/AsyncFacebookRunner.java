// Stand-in for the Facebook sign-in and Graph service: runs a request of the Facebook stand-in on a
// thread of its own and hands the answer, or the error, to the listener on the main thread.
package com.facebook.android;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

public class AsyncFacebookRunner {

	private final Facebook facebook;

	public AsyncFacebookRunner(Facebook facebook) {
		this.facebook = facebook;
	}

	public void request(final String graphPath, final Bundle parameters, final RequestListener listener) {
		final Handler mainThread = new Handler(Looper.getMainLooper());
		new Thread() {
			@Override
			public void run() {
				try {
					final String response = facebook.request(graphPath, parameters);
					mainThread.post(() -> listener.onComplete(response, null));
				} catch (FacebookError e) {
					mainThread.post(() -> listener.onFacebookError(e));
				} catch (Exception e) {
					mainThread.post(() -> listener.onFacebookError(new FacebookError(e.getMessage())));
				}
			}
		}.start();
	}

	public interface RequestListener {

		void onComplete(String response, Object state);

		void onFacebookError(FacebookError e);
	}
}
