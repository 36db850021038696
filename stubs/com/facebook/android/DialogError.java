// Stand-in for the Facebook sign-in and Graph service: an error of the sign-in dialog.
package com.facebook.android;

public class DialogError extends Exception {

	public DialogError(String message) {
		super(message);
	}
}
