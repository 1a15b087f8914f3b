/*
 * Shows a full-screen grid of frame tiles with a banner ad and an interstitial ad, and opens
 * MainActivity once the user picks a tile. onCreate inflates the layout, starts loading both ads
 * and registers this activity as the click listener for the tiles it looks up. onClick stores the
 * chosen tile's number in the static frame_count, which other classes can read, and then calls
 * activitypass. If an interstitial is loaded, activitypass shows it and waits until the ad is
 * closed to request a new one and start MainActivity. Otherwise it starts MainActivity right away.
 */
package com.solderio.kidsphotoframe;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class Kids_Frames extends Activity implements OnClickListener {
	/**
	 * Each field holds one tappable frame tile from kidsphoto_frames; every tile given a listener
	 * below reports its taps to onClick.
	 */
	LinearLayout kid_frm1,kid_frm2,kid_frm3,
	kid_frm4,kid_frm5,kid_frm6,kid_frm7,
	kid_frm8,kid_frm9,kid_frm10,kid_frm11,
	kid_frm12,kid_frm13,kid_frm14,kid_frm15,kid_frm16,
	kid_frm17, kid_frm18,kid_frm19,kid_frm20,kid_frm21,
	kid_frm22,kid_frm23,kid_frm24,kid_frm25;
	
	InterstitialAd mInterstitialAd;
	Intent main_intent;
	/**
	 * Static, so the chosen number can be read by other classes after this activity starts the
	 * next one; it is 0 until a tile is tapped, and each case in onClick sets a value from 1 to
	 * 25.
	 */
	public static int frame_count=0; 
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Window features must be requested before setContentView adds content, or Android throws
		// an exception.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.kidsphoto_frames);
		
		// Loaded ahead of time so that an ad may already be ready when the first tile is tapped;
		// activitypass checks isLoaded rather than assuming it.
		mInterstitialAd = new InterstitialAd(this);
		mInterstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
		requestNewInterstitial();
			
		AdView adView = (AdView) this.findViewById(R.id.adView);
	    AdRequest adRequest = new AdRequest.Builder().build();
	    adView.loadAd(adRequest);
	    
		// These lookups only succeed after setContentView; before it they would return null and
		// the setOnClickListener calls below would throw a NullPointerException.
		kid_frm1 = (LinearLayout) findViewById(R.id.kid_frm1);
		kid_frm2 = (LinearLayout) findViewById(R.id.kid_frm2);
		kid_frm3 = (LinearLayout) findViewById(R.id.kid_frm3);
		kid_frm4 = (LinearLayout) findViewById(R.id.kid_frm4);
		kid_frm5 = (LinearLayout) findViewById(R.id.kid_frm5);
		kid_frm6 = (LinearLayout) findViewById(R.id.kid_frm6);
		kid_frm7 = (LinearLayout) findViewById(R.id.kid_frm7);
		kid_frm8 = (LinearLayout) findViewById(R.id.kid_frm8);
		
		kid_frm9 = (LinearLayout) findViewById(R.id.kid_frm9);
		kid_frm10 = (LinearLayout) findViewById(R.id.kid_frm10);
		kid_frm11 = (LinearLayout) findViewById(R.id.kid_frm11);
		kid_frm12 = (LinearLayout) findViewById(R.id.kid_frm12);
		kid_frm13 = (LinearLayout) findViewById(R.id.kid_frm13);
		kid_frm14 = (LinearLayout) findViewById(R.id.kid_frm14);
		kid_frm16 = (LinearLayout) findViewById(R.id.kid_frm16);
		kid_frm17 = (LinearLayout) findViewById(R.id.kid_frm17);
		
		kid_frm18 = (LinearLayout) findViewById(R.id.kid_frm18);
		kid_frm20 = (LinearLayout) findViewById(R.id.kid_frm20);
		kid_frm21 = (LinearLayout) findViewById(R.id.kid_frm21);
		kid_frm22 = (LinearLayout) findViewById(R.id.kid_frm22);
		kid_frm23 = (LinearLayout) findViewById(R.id.kid_frm23);
		kid_frm24 = (LinearLayout) findViewById(R.id.kid_frm24);
		kid_frm25 = (LinearLayout) findViewById(R.id.kid_frm25);
		
		kid_frm1.setOnClickListener(this);
		kid_frm2.setOnClickListener(this);
		kid_frm3.setOnClickListener(this);
		kid_frm4.setOnClickListener(this);
		kid_frm5.setOnClickListener(this);
		kid_frm6.setOnClickListener(this);
		kid_frm7.setOnClickListener(this);
		kid_frm8.setOnClickListener(this);
		
		kid_frm9.setOnClickListener(this);
		kid_frm10.setOnClickListener(this);
		kid_frm11.setOnClickListener(this);
		kid_frm12.setOnClickListener(this);
		kid_frm13.setOnClickListener(this);
		kid_frm14.setOnClickListener(this);

		kid_frm16.setOnClickListener(this);
		kid_frm17.setOnClickListener(this);
		
		kid_frm18.setOnClickListener(this);
		
		kid_frm20.setOnClickListener(this);
		kid_frm21.setOnClickListener(this);
		kid_frm22.setOnClickListener(this);
		kid_frm23.setOnClickListener(this);
		kid_frm24.setOnClickListener(this);
		kid_frm25.setOnClickListener(this);
	}

	/**
	 * Builds a new request on each call; it runs once at startup and again after each ad is
	 * closed, so a later tap can find a newly loaded ad.
	 */
	private void requestNewInterstitial() {
		AdRequest adRequest = new AdRequest.Builder().build();
		mInterstitialAd.loadAd(adRequest);
	}

	@Override
	public void onClick(View v) {
		// Maps the tapped view's id to its tile number, e.g. tapping kid_frm7 stores 7 and then
		// navigates; an id with no case reaches default and does nothing.
		switch (v.getId()) {
		
		case R.id.kid_frm1:
			frame_count=1;
			activitypass();
			break;
		case R.id.kid_frm2:
			frame_count=2;
			activitypass();
			break;
		case R.id.kid_frm3:
			frame_count=3;
			activitypass();
			break;
		case R.id.kid_frm4:
			frame_count=4;
			activitypass();
			break;
		case R.id.kid_frm5:
			frame_count=5;
			activitypass();
			break;
		case R.id.kid_frm6:
			frame_count=6;
			activitypass();
			break;
		case R.id.kid_frm7:
			frame_count=7;
			activitypass();
			break;
		case R.id.kid_frm8:
			frame_count=8;
			activitypass();
			break;
		case R.id.kid_frm9:
			frame_count = 9;
			activitypass();
			break;
		case R.id.kid_frm10:
			frame_count = 10;
			activitypass();
			break;
		case R.id.kid_frm11:
			frame_count = 11;
			activitypass();
			break;
		case R.id.kid_frm12:
			frame_count = 12;
			activitypass();
			break;
		case R.id.kid_frm13:
			frame_count = 13;
			activitypass();
			break;
		case R.id.kid_frm14:
			frame_count = 14;
			activitypass();
			break;
		case R.id.kid_frm16:
			frame_count = 16;
			activitypass();
			break;
		case R.id.kid_frm17:
			frame_count = 17;
			activitypass();
			break;
			
		case R.id.kid_frm18:
			frame_count = 18;
			activitypass();
			break;
		
		case R.id.kid_frm20:
			frame_count = 20;
			activitypass();
			break;
		case R.id.kid_frm21:
			frame_count = 21;
			activitypass();
			break;
		case R.id.kid_frm22:
			frame_count = 22;
			activitypass();
			break;
		case R.id.kid_frm23:
			frame_count = 23;
			activitypass();
			break;
		case R.id.kid_frm24:
			frame_count = 24;
			activitypass();
			break;
		case R.id.kid_frm25:
			frame_count = 25;
			activitypass();
			break;
		default:
			break;
		}
	}
	/**
	 * In both branches frame_count keeps the value onClick just set, so MainActivity always starts
	 * after the choice has been recorded.
	 */
	public void activitypass()
	{
		if (mInterstitialAd.isLoaded()) {
			mInterstitialAd.show();
			// Navigation is deferred to onAdClosed, so MainActivity only appears after the user
			// dismisses the ad.
			mInterstitialAd.setAdListener(new AdListener() {
				@Override
				public void onAdClosed() {
					requestNewInterstitial();
					main_intent = new Intent(Kids_Frames.this,
							MainActivity.class);
					startActivity(main_intent);
				}
			});

		} else {
			// No ad is ready, so the activity starts at once and the user does not wait for ad
			// loading.
			main_intent = new Intent(Kids_Frames.this,
					MainActivity.class);
			startActivity(main_intent);

		}
	}
}
