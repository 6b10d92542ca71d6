/*
 * Exit screen for the app, offering quit, cancel and more-games actions. It shows a cover image
 * until a Facebook native ad loads. When the ad arrives, the image is swapped for an ad scroll
 * view. Quit goes through MyApplication.exit, while cancel only finishes this activity. The
 * activity registers itself with MyApplication when created.
 */
package com.zentaro;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.ads.Admeng;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdScrollView;
import com.facebook.ads.NativeAdView;
import com.facebook.ads.NativeAdsManager;
import com.gameserver.bubblestory.R;

import org.cocos2dx.cpp.MyApplication;

public class NativeExitAd extends Activity implements NativeAdsManager.Listener {

	private static String TAG = "NativeAd";

	private NativeAdsManager manager;
	private NativeAdScrollView scrollView;
	private LinearLayout hscrollLayout;
	private Button quitButton;
	private Button cancelButton;
	private Button moreButton;
	private ImageView image;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.hscroll);

		Log.i(TAG, "onCreate");
		MyApplication.getInstance().addActivity(this);
		// Requests a single native ad. onAdsLoaded and onAdError report back to this activity as
		// the listener.
		manager = new NativeAdsManager(this, "YOUR_FACEBOOK_PLACEMENT_ID", 1);
		manager.setListener(this);
		manager.loadAds(NativeAd.MediaCacheFlag.ALL);
		hscrollLayout = findViewById(R.id.hscrollContainer);

		// Placeholder shown until ads load. Clicking it opens more games, just like the more
		// button.
		image = new ImageView(this);
		image.setImageResource(R.drawable.fengmian);
		image.setScaleType(ImageView.ScaleType.FIT_XY);
		hscrollLayout.addView(image);

		quitButton = findViewById(R.id.exit_yes_button);
		cancelButton = findViewById(R.id.exit_cancel_button);
		moreButton = findViewById(R.id.more_game_button);

		quitButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Log.i(TAG, "quit");
				MyApplication.getInstance().exit();
			}
		});

		cancelButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Log.i(TAG, "cancel");
				finish();
			}
		});

		moreButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Log.i(TAG, "more");
				Admeng.toMore(NativeExitAd.this);
			}
		});

		image.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Log.i(TAG, "image click");
				Admeng.toMore(NativeExitAd.this);
			}
		});
	}

	@Override
	public void onAdsLoaded() {
		Log.i(TAG, "onAdsLoaded");
		// Drops the previous scroll view if onAdsLoaded runs again, so ads are not stacked.
		// Removing the image again after the first load has no effect.
		if (scrollView != null) {
			hscrollLayout.removeView(scrollView);
		}
		hscrollLayout.removeView(image);
		scrollView = new NativeAdScrollView(this, manager, NativeAdView.Type.HEIGHT_400);
		hscrollLayout.addView(scrollView);
	}

	/**
	 * On failure the cover image stays in place and only a short toast is shown.
	 */
	@Override
	public void onAdError(AdError error) {
		Toast.makeText(this, "Ad error: " + error.getErrorMessage(),
				Toast.LENGTH_SHORT).show();
	}

	@Override
	protected void onDestroy() {
		Log.i(TAG, "onDestroy");
		super.onDestroy();
	}

	@Override
	public void finish() {
		super.finish();
	}

}
