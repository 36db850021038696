// Stand-in for the Facebook sign-in and Graph service: an error the service answers with.
package com.facebook.android;

public class FacebookError extends RuntimeException {

	public FacebookError(String message) {
		super(message);
	}
}
