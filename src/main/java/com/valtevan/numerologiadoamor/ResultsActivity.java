/*
 * Shows the numerology result for the two names left in NumerologiadoAmorActivity's static fields.
 * NumerologyConfig turns each name into a number, a description per number and a couple verdict,
 * and the verdict text also picks its colour and image. The share button captures the result
 * container as a bitmap, inserts it into the media store and offers it with a summary text in a
 * chooser. The screen relies on those static names being set before it starts, and onDestroy ends
 * the analytics session and destroys both banners.
 */
package com.valtevan.numerologiadoamor;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.location.Criteria;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.flurry.android.FlurryAgent;
import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.AdView;
import com.valtevan.numerologiadoamor.components.NumerologyConfig;

public class ResultsActivity extends Activity {

	/**
	 * Built once in onCreate from the names, numbers and verdict, then reused by every share.
	 */
	private String shareText;
	/**
	 * The view whose drawing is captured as the shared image.
	 */
	private LinearLayout mainContainer;
	private AdView adView;
	private AdView adView2;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.results);
		FlurryAgent.onStartSession(this, "YOUR_FLURRY_API_KEY");
		FlurryAgent.logEvent("Results Activity");

		adView = new AdView(ResultsActivity.this, AdSize.BANNER, "YOUR_ADMOB_PUBLISHER_ID");
		LinearLayout results = (LinearLayout) findViewById(R.id.resultsAdView);
		results.addView(adView);
		adView.loadAd(new AdRequest());

		// A second banner, placed in its own container, with its own lifecycle handled in
		// onDestroy.
		adView2 = new AdView(this, AdSize.BANNER, "YOUR_ADMOB_PUBLISHER_ID");
		LinearLayout tableLoveAd = (LinearLayout) findViewById(R.id.tableLoveAd);
		tableLoveAd.addView(adView2);
		adView2.loadAd(new AdRequest());

		// retriving name from the NumerologiadoAmor Activity
		String myNameString = NumerologiadoAmorActivity.myNameString;
		String herNameString = NumerologiadoAmorActivity.herNameString;

		// just updating in the basic information
		TextView mynameTextView = (TextView) findViewById(R.id.myName);
		TextView hernameTextView = (TextView) findViewById(R.id.herName);
		mynameTextView.setText(myNameString.toUpperCase());
		hernameTextView.setText(herNameString.toUpperCase());

		// updating in the text the number
		TextView myNumberTextView = (TextView) findViewById(R.id.myNumber);
		TextView herNumberTextView = (TextView) findViewById(R.id.herNumber);
		// Each name's number feeds the number labels, the large digits, the description lookup and
		// the couple verdict.
		int myFinalResults = NumerologyConfig.toNumerology(myNameString);
		int herFinalResults = NumerologyConfig.toNumerology(herNameString);
		Log.d("DEBUG", "1");
		String finalResultString = Integer.toString(myFinalResults);
		String herFinalResultString = Integer.toString(herFinalResults);
		myNumberTextView.setText(" Número: " + finalResultString);
		herNumberTextView.setText(" Número: " + herFinalResultString);

		// updating the big letters in the numbers
		TextView myNumberResultTextView = (TextView) findViewById(R.id.myNumberResult);
		TextView herNumberResultTextView = (TextView) findViewById(R.id.herNumberResult);
		myNumberResultTextView.setText(finalResultString);
		herNumberResultTextView.setText(herFinalResultString);

		// the third part functionality...
		TextView myDescriptionsTextView = (TextView) findViewById(R.id.myDescriptions);
		myDescriptionsTextView.setText(NumerologyConfig.toMyDescriptions(myFinalResults));
		TextView herDescriptionsTextView = (TextView) findViewById(R.id.herDescriptions);
		herDescriptionsTextView.setText(NumerologyConfig.toHerDescriptions(herFinalResults));

		// the coupleReult info
		TextView copleTextView = (TextView) findViewById(R.id.copleResult);
		// The verdict comes from both numbers together; its displayed text is then used for the
		// colour, the share text and the image.
		copleTextView.setText(NumerologyConfig.copleResult(myFinalResults, herFinalResults));

		// this is for the color handling
		int r = 0x00;
		int g = 0x00;
		int b = 0x00;

		String copleText = copleTextView.getText().toString();
		// The first matching word wins: a verdict containing "Bom" but not "Ótimo" gets
		// Color.rgb(240, 105, 170), a pink.
		if (copleText.contains("Ótimo")) {
			r = 250;
			g = 20;
			b = 20;
		} else if (copleText.contains("Bom")) {
			r = 240;
			g = 105;
			b = 170;
		} else if (copleText.contains("Razoável")) {
			r = 200;
			g = 110;
			b = 230;
		} else if (copleText.contains("Difícil")) {
			r = 140;
			g = 120;
			b = 165;
		}
		copleTextView.setTextColor(Color.rgb(r, g, b));

		shareText = "O número de: " + myNameString.toUpperCase() + " é: " + myFinalResults + " e de: "
		+ herNameString.toUpperCase() + " é: " + herFinalResults + ","
				+ "e nosso relacionamento na númerologia deu: " + copleText;

		// ImageView
		ImageView resultImageView = (ImageView) findViewById(R.id.resultImageView);
		// The image is chosen from the verdict text, so it always matches the colour branch taken
		// above.
		resultImageView.setBackgroundResource(NumerologyConfig
				.copleResultImage(copleText));

		// container captured as an image when sharing
		mainContainer = (LinearLayout) findViewById(R.id.resultsAllContainer);

		// support for Location info
		Criteria criteria = new Criteria();
		LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
		String provider = locationManager.getBestProvider(criteria, false);
		locationManager.getLastKnownLocation(provider);
		// The same empty Criteria used to pick a provider is handed to Flurry for its location
		// settings.
		FlurryAgent.setLocationCriteria(criteria);

		// share button support
		Button shareButton = (Button) findViewById(R.id.shareButton);
		shareButton.setOnClickListener(new OnClickListener() {

			public void onClick(View v) {
				shareInformations();
			}
		});

		// here to add the "see how works"
		View howWorksButton = findViewById(R.id.seeHowWorksButton);
		howWorksButton.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				Intent intent = new Intent(getApplicationContext(), SeeHowWorks.class);
				startActivity(intent);
			}
		});
	}

	/**
	 * Copies the container's drawing cache into a new bitmap before turning caching off again,
	 * saves that copy as a gallery image, and shares its URI along with shareText.
	 */
	private void shareInformations() {
		mainContainer.setDrawingCacheEnabled(true);
		Bitmap bitmap = Bitmap.createBitmap(mainContainer.getDrawingCache());
		mainContainer.setDrawingCacheEnabled(false);
		// insertImage returns the content URI string of the new media entry, and that string
		// becomes EXTRA_STREAM below.
		String savedBitmap = MediaStore.Images.Media.insertImage(
				getContentResolver(), bitmap, "numerologyRelationship",
				"ourRelationShip");

		Uri parsedUri = Uri.parse("file://" + Environment.getExternalStorageDirectory());
		// Asks the media scanner to scan the external storage root so gallery apps can see the new
		// image.
		sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, parsedUri));

		Intent sharingIntent = new Intent(Intent.ACTION_SEND);
		sharingIntent.setType("image/png");
		sharingIntent.putExtra(Intent.EXTRA_STREAM, Uri.parse(savedBitmap));
		sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT, shareText);
		sharingIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, "Numerologia do nosso relacionamento");
		sharingIntent.putExtra(android.content.Intent.EXTRA_TITLE, "Resultado do nosso relacionamento no Numerologia do Amor");
		// The chooser lets the user pick any app that accepts an image/png send intent.
		startActivity(Intent.createChooser(sharingIntent, "Share image via"));
	}

	@Override
	public void onStop() {
	   super.onStop();
	}

	@Override
	public void onDestroy() {
		// Ends the session started in onCreate and tears down both banners.
		FlurryAgent.onEndSession(this);
		adView.destroy();
		adView2.destroy();
		super.onDestroy();
	}
}
