/*
 * Collects two names on the entry screen and opens the results screen once both hold non-blank
 * text, passing the raw names through public static fields that ResultsActivity reads directly.
 * Each name field shows its own clear button only while it holds text, and it warns whenever the
 * text contains a period; a third button clears both fields. The Facebook button restores a saved
 * token and expiry from private preferences, authorizes if the session is not valid, then sends a
 * friends query on the shared async runner in Utility and opens FriendsList with the raw response.
 * onActivityResult must forward results to the Facebook object so that authorization can complete.
 */
package com.valtevan.numerologiadoamor;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.facebook.android.AsyncFacebookRunner;
import com.facebook.android.DialogError;
import com.facebook.android.Facebook;
import com.facebook.android.Facebook.DialogListener;
import com.facebook.android.FacebookError;
import com.flurry.android.FlurryAgent;
import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.AdView;
import com.valtevan.numerologiadoamor.components.BaseRequestListener;
import com.valtevan.numerologiadoamor.components.Utility;

public class NumerologiadoAmorActivity extends Activity {

	public static EditText mynameEditText;
	public static EditText hernameEditText;
	/**
	 * The calculate handler fills these with the untrimmed field text just before it starts
	 * ResultsActivity, which reads them as static fields instead of intent extras.
	 */
	public static String myNameString;
	public static String herNameString;
	private Button myNameCleanButton;
	private Button herNameCleanButton;
	private AdView adView;
	
	// facebook personalization variables
	private static String APP_ID_RELEASE = "YOUR_FACEBOOK_APP_ID";
	@SuppressWarnings("unused")
	private static String APP_ID_DEBUG = "YOUR_FACEBOOK_APP_ID";
	private Button getOnFacebook;
	/**
	 * Set to "fql" by getFriendList and sent as the METHOD extra, so FriendsList can tell how to
	 * read the response.
	 */
	private String graph_or_fql;

	/**
	 * Assigned in loginToFacebook and used again inside the authorize callback to save the token,
	 * so that callback relies on loginToFacebook having run first.
	 */
	private SharedPreferences mPrefs;
	@SuppressWarnings("unused")
	private String FILENAME = "AndroidSSO_data";

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// The platform requires window features to be requested before setContentView, so this
		// must stay ahead of the layout inflation.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main);
		// Starts the analytics session that onStop ends.
		FlurryAgent.onStartSession(this, "YOUR_FLURRY_API_KEY");
		FlurryAgent.logEvent("Home Activity");
		
		 // create the AdView
	    adView = new AdView(NumerologiadoAmorActivity.this, AdSize.BANNER, "YOUR_ADMOB_PUBLISHER_ID");
	    // lookup the ad container LinearLayout
	    LinearLayout main = (LinearLayout) findViewById(R.id.admob);
	    // add the adView to it
	    main.addView(adView);
	    // initiate a generic request to load it with an ad
	    adView.loadAd(new AdRequest());

		Typeface myriadfont = Typeface.createFromAsset(getAssets(),
				"MyriadPro-It.ttf");
		Typeface tahomaTypeface = Typeface.createFromAsset(getAssets(),
				"Tahoma Bold.ttf");
		Typeface helveticafont = Typeface.createFromAsset(getAssets(),
				"Helvetica.ttf");

		// finding the TextViews
		TextView mynameTextView = (TextView) findViewById(R.id.textView1);
		TextView hernameTextView = (TextView) findViewById(R.id.textView2);
		hernameTextView.setTypeface(myriadfont);
		mynameTextView.setTypeface(myriadfont);

		// finding the edittexts
		mynameEditText = (EditText) findViewById(R.id.myNameEditText);
		hernameEditText = (EditText) findViewById(R.id.herNameEditText);
		mynameEditText.setTextColor(Color.BLACK);
		hernameEditText.setTextColor(Color.BLACK);

		// finding the calculate button
		Button calculaButton = (Button) findViewById(R.id.calculateButton);
		calculaButton.setTypeface(helveticafont);

		//find getOnFacebook button
		getOnFacebook = (Button) findViewById(R.id.getOnFaceButton);
		getOnFacebook.setTypeface(tahomaTypeface);
		
		// defining behavior to the buttons
		calculaButton.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				// The names are stored exactly as typed; the trim below is used only for the
				// emptiness check, so leading or trailing spaces reach the results screen.
				myNameString = mynameEditText.getText().toString();
				herNameString = hernameEditText.getText()
				.toString();
				// Both fields must contain something other than whitespace: for example "Ana" and
				// "   " fails and shows the toast instead of navigating.
				if ((hernameEditText.getText().toString().trim().length() != 0)
						&& (mynameEditText.getText().toString().trim()
								.length() != 0)) {
					Intent intent = new Intent(NumerologiadoAmorActivity.this,
							ResultsActivity.class);
					startActivity(intent);
				} else {
					showInvalidNameMessage();
				}
			}
		});

		// add text changed actions
		mynameEditText.addTextChangedListener(new TextWatcher() {
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
				// onTextChanged runs on every edit, so while a period stays in the text the toast
				// is shown again on each keystroke.
				if (s.toString().contains(".")) {
					Toast.makeText(getApplicationContext(),
							"Porfavor não abrevie o nome", Toast.LENGTH_SHORT)
							.show();
				}
				// Ties the clear button's visibility to whether the field is empty, so it
				// reappears as soon as one character is typed.
				if (s.length() != 0) {
					myNameCleanButton.setVisibility(View.VISIBLE);
				} else {
					myNameCleanButton.setVisibility(View.INVISIBLE);
				}
			}

			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
			}

			public void afterTextChanged(Editable s) {
			}

		});
		myNameCleanButton = (Button) findViewById(R.id.myNameCleanButton);
		// Hidden until the field has text; clicking it sets empty text, which fires the watcher
		// with length 0 and hides the button again.
		myNameCleanButton.setVisibility(View.INVISIBLE);
		myNameCleanButton.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				mynameEditText.setText(null);

			}
		});

		// here her name clean button
		herNameCleanButton = (Button) findViewById(R.id.herNameCleanButton);
		// Same rule as the first field: hidden until text exists, hidden again once cleared.
		herNameCleanButton.setVisibility(View.INVISIBLE);
		hernameEditText.addTextChangedListener(new TextWatcher() {
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
				if (s.toString().contains(".")) {
					Toast.makeText(getApplicationContext(),
							"Porfavor não abrevie o nome", Toast.LENGTH_SHORT)
							.show();
				}
				if (s.length() != 0) {
					herNameCleanButton.setVisibility(View.VISIBLE);
				} else {
					herNameCleanButton.setVisibility(View.INVISIBLE);
				}

			}

			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
			}

			public void afterTextChanged(Editable s) {
			}
		});
		herNameCleanButton.setOnClickListener(new OnClickListener() {

			public void onClick(View v) {
				hernameEditText.setText(null);
			}
		});

		Button cleanButton = (Button) findViewById(R.id.cleanTextButton);
		cleanButton.setTypeface(helveticafont);
		// Clearing both fields fires each watcher, so both small clear buttons also become
		// invisible.
		cleanButton.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				mynameEditText.setText(null);
				hernameEditText.setText(null);
			}
		});
		
		// The Facebook object and its async runner go into Utility's static fields, where
		// loginToFacebook, getFriendList and onActivityResult read them.
		Utility.mFacebook = new Facebook(APP_ID_RELEASE);
        Utility.mAsyncRunner = new AsyncFacebookRunner(Utility.mFacebook);
        
        
		getOnFacebook.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				loginToFacebook();
			}
		});
	}

	/**
	 * Loads any token and expiry saved by an earlier login before checking validity, so a session
	 * that is still valid skips the dialog and goes straight to the friend query.
	 */
	private void loginToFacebook() {
		mPrefs = getPreferences(MODE_PRIVATE);
		String access_token = mPrefs.getString("access_token", null);
		// A stored value of 0, which is also the default when nothing was saved, means no expiry
		// is applied to the session.
		long expires = mPrefs.getLong("access_expires", 0);

		if (access_token != null) {
			Utility.mFacebook.setAccessToken(access_token);
		}

		if (expires != 0) {
			Utility.mFacebook.setAccessExpires(expires);
		}

		if (!Utility.mFacebook.isSessionValid()) {
			// Opens the authorization flow; its result comes back through onActivityResult, which
			// passes it to authorizeCallback and, in turn, to this listener.
			Utility.mFacebook.authorize(this, new String[] { "email",
					"publish_stream", "read_stream", "offline_access" },
					new DialogListener() {

						public void onComplete(Bundle values) {
							// An empty result bundle only shows a toast, and no token is saved in
							// that case.
							if (values.isEmpty()) {
								Toast.makeText(getApplicationContext(), "Empty", Toast.LENGTH_SHORT).show();
							} else {	
								// The friend query is skipped when the bundle carries post_id; any
								// exception it throws is printed, and the token is still saved
								// afterwards.
								if (!values.containsKey("post_id")) {
									try {
										getFriendList();
									} catch (Exception e) {
										System.out.println(e.getMessage());
									}
								}
								// Saves the token and expiry so the next click can restore them
								// without another dialog; commit writes the preferences
								// synchronously.
								SharedPreferences.Editor editor = mPrefs.edit();
								editor.putString("access_token", Utility.mFacebook
										.getAccessToken());
								editor.putLong("access_expires", Utility.mFacebook
										.getAccessExpires());
								editor.commit(); // commit prefs edits
							}
						}

						public void onFacebookError(FacebookError fberror) {
						}

						public void onError(DialogError e) {
						}

						public void onCancel() {
						}
					});
		} else {
			getFriendList();
		}
	}

	/**
	 * Builds a query for the friends' name, location, uid and square picture, ordered by name, and
	 * posts it asynchronously. With no graph path, the request is defined by the method and query
	 * entries in params.
	 */
	private void getFriendList() {
		Log.d("-------------------------------", "getFriendList(): ");
		// The request returns later on the runner, so this toast tells the user to wait in the
		// meantime.
		Toast.makeText(this, "Porfavor aguarde", Toast.LENGTH_LONG).show();
		graph_or_fql = "fql"; // claiming it's a fql method
		
		String fqlQuery = "select name, current_location, uid, pic_square from user where uid in (select uid2 from friend where uid1=me()) order by name";
		Bundle params = new Bundle();
		params.putString("method", "fql.query");
		params.putString("query", fqlQuery);

		Utility.mAsyncRunner.request(null, params, new FriendsRequestListener());
	}

	/**
	 * Receives the async query result; onComplete passes the raw response string, together with
	 * the method tag, to FriendsList without parsing it here.
	 */
	public class FriendsRequestListener extends BaseRequestListener {

		public void onComplete(final String response, final Object state) {
			Log.d("-------------------------------", "FriendsRequestListener(): ");
			Intent myIntent = new Intent(getApplicationContext(),
					FriendsList.class);
			myIntent.putExtra("API_RESPONSE", response);
			myIntent.putExtra("METHOD", graph_or_fql);
			startActivity(myIntent);

		}

		/**
		 * Facebook errors from the query are shown to the user as a short toast with the SDK's
		 * message.
		 */
		public void onFacebookError(FacebookError error) {
			Toast.makeText(getApplicationContext(),
					"Facebook Error: " + error.getMessage(), Toast.LENGTH_SHORT)
					.show();
		}

	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Authorization finishes in another activity, so its result must be routed here to reach
		// the DialogListener passed to authorize.
		Utility.mFacebook.authorizeCallback(requestCode, resultCode, data);
	}

	private void showInvalidNameMessage() {
		Toast toast = Toast.makeText(this, "Porfavor digite os nomes",
				Toast.LENGTH_LONG);
		toast.show();
	}
	
	@Override
	public void onStop() {
	   super.onStop();
	   // Ends the analytics session started in onCreate.
	   FlurryAgent.onEndSession(this);
	}
	
	@Override
	  public void onDestroy() {
	    // Destroys the banner created in onCreate before the activity is torn down.
	    if (adView != null) {
	      adView.destroy();
	    }
	    super.onDestroy();
	  }

}
