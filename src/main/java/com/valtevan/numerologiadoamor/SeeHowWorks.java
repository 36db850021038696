/*
 * Shows a static explanation screen with no title bar, adding one banner ad to its howWorksAd
 * container and loading it once when the screen is created.
 */
package com.valtevan.numerologiadoamor;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;
import android.widget.LinearLayout;

import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.AdView;

public class SeeHowWorks extends Activity {
	@Override
	public void onCreate(Bundle savedInstanceState) {
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.seehoworkslayout);
		AdView adView = new AdView(this, AdSize.BANNER, "YOUR_ADMOB_PUBLISHER_ID");
		  LinearLayout r = (LinearLayout) findViewById(R.id.howWorksAd);
		  r.addView(adView);
		  adView.loadAd(new AdRequest());

	}

}
