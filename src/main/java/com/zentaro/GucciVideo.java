/*
 * Connects MoPub rewarded videos to the game's native layer by location name, using
 * GameConfig.VideoCodes to map each name to an ad unit id. AdInit stores the activity, initializes
 * rewarded video, starts loading every configured unit and registers videoListener. hasReward and
 * ShowVideo look up units by name. The listener records completed ids in completedIds, and when a
 * video closes it posts a VideoCallBack JSON message to the Ads_Group group through
 * AndroidNDKHelper and reloads the unit. Every outgoing message is sent from a newly started
 * thread.
 */
package com.zentaro;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.util.Log;

import com.easyndk.classes.AndroidNDKHelper;
import com.mopub.common.MoPubReward;
import com.mopub.mobileads.MoPubErrorCode;
import com.mopub.mobileads.MoPubRewardedVideoListener;
import com.mopub.mobileads.MoPubRewardedVideos;

import java.util.HashSet;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

@SuppressLint("DefaultLocale")
public class GucciVideo {
	public static String TAG = "guccivideo";
	public static int ABC = 1;
	public static String TO_GROUP = "Ads_Group";
	private static Activity mactivity;
	/**
	 * Holds ids reported complete but not yet closed. The close handler removes the id, so each
	 * completion pays out at most once. An id completed but never closed stays here until its next
	 * close.
	 */
	private static final Set<String> completedIds = new HashSet<String>();
	
	// define initiate listener
	public static MoPubRewardedVideoListener videoListener = new MoPubRewardedVideoListener() {
		@Override
		public void onRewardedVideoClosed(String adUnitId) {
			Log.i(TAG, "onRewardedVideoClosed");
			// Every entry whose id matches is reported when the video closes: resultCode 1 only if
			// onRewardedVideoCompleted came first, 0 if the user closed it before the end.
			final int resultCode = completedIds.remove(adUnitId) ? 1 : 0;
			for (int i = 0; i < GameConfig.VideoCodes.length; i++) {
				if (adUnitId.equals(GameConfig.VideoCodes[i].getId())) {
					final String location = GameConfig.VideoCodes[i].getName();
					// The name is inserted without escaping. For example, resultCode 1 with name
					// "shop" gives {"VideoCallBack":{"resultCode":1,"sku":"shop"}}. A name with a
					// quote in it would make the JSONObject constructor throw, and the exception
					// is only printed.
					String jsonStr = String.format(
							"{\"VideoCallBack\":{\"resultCode\":%d,\"sku\":\"%s\"}}",
							resultCode, location);
					try {
						final JSONObject prmsToSend = new JSONObject(jsonStr);
						// The helper call runs on a separate thread, not in the listener callback.
						new Thread(new Runnable() {
							public void run() {
								Log.i(TAG, "VideoCallBack " + TO_GROUP + " "
										+ prmsToSend);
								AndroidNDKHelper.SendMessageWithParameters(TO_GROUP, "VideoCallBack",
										prmsToSend);
							}
						}).start();
					} catch (JSONException e) {
						e.printStackTrace();
					}
				}
			}

			// Reloads after every close so the same unit can be shown again. This runs even when
			// no VideoCodes entry matches the id.
			MoPubRewardedVideos.loadRewardedVideo(adUnitId);

		}

		@Override
		public void onRewardedVideoCompleted(Set<String> adUnitIds,
				MoPubReward reward) {
			Log.i(TAG, "onRewardedVideoCompleted");
			completedIds.addAll(adUnitIds);

		}

		@Override
		public void onRewardedVideoLoadFailure(String adUnitId,
				MoPubErrorCode errorCode) {
			Log.i(TAG, "onRewardedVideoLoadFailure : " + errorCode.toString()
					+ " " + adUnitId);
			// Retries as soon as any load fails, with no delay or attempt count.
			MoPubRewardedVideos.loadRewardedVideo(adUnitId);

		}

		@Override
		public void onRewardedVideoLoadSuccess(String adUnitId) {
			Log.i(TAG, " Video Load Success" + adUnitId);
			for (int i = 0; i < GameConfig.VideoCodes.length; i++) {
				if (adUnitId.equals(GameConfig.VideoCodes[i].getId())) {
					Log.i(TAG, String.format("%s Video Load Success",
							GameConfig.VideoCodes[i].getName()));
					break;
				}
			}
		}

		@Override
		public void onRewardedVideoPlaybackError(String adUnitId,
				MoPubErrorCode errorCode) {
			Log.i(TAG, "onRewardedVideoPlaybackError");
		}

		@Override
		public void onRewardedVideoStarted(String adUnitId) {
			Log.i(TAG, "onRewardedVideoStarted");
		}

	};

	/**
	 * Must run before LoadVideo, hasReward or ShowVideo, because rewarded video is initialized
	 * here with the stored activity. Loads are requested before the listener is set.
	 */
	public static void AdInit(Activity context) {
		mactivity = context;

		// Init video
		MoPubRewardedVideos.initializeRewardedVideo(mactivity);
		LoadVideo();
		MoPubRewardedVideos.setRewardedVideoListener(videoListener);

	}

	public static void LoadVideo() {
		for (int i = 0; i < GameConfig.VideoCodes.length; i++) {
			MoPubRewardedVideos
					.loadRewardedVideo(GameConfig.VideoCodes[i].getId());
			Log.e(TAG,
					"LoadVideo :" + GameConfig.VideoCodes[i].getName());
		}

	}

	/**
	 * Reports 1 if any entry with this name has a loaded video, otherwise 0. An unknown name still
	 * produces a message with resultCode 0.
	 */
	public static void hasReward(String location) {
		int resultCode = 0;
		for (int i = 0; i < GameConfig.VideoCodes.length; i++) {
			if (location.equals(GameConfig.VideoCodes[i].getName())) {
				if (MoPubRewardedVideos
						.hasRewardedVideo(GameConfig.VideoCodes[i].getId())) {
					resultCode = 1;
				}
			}
		}

		Log.i(TAG, location + " sku: " + resultCode);

		String jsonStr = String.format(
				"{\"hasReward\":{\"resultCode\":%d,\"sku\":\"%s\"}}",
				resultCode, location);
		try {
			final JSONObject prmsToSend = new JSONObject(jsonStr);
			new Thread(new Runnable() {
				public void run() {
					Log.i(TAG, "hasReward " + TO_GROUP + " " + prmsToSend);
					AndroidNDKHelper.SendMessageWithParameters(TO_GROUP, "hasReward",
							prmsToSend);
				}
			}).start();
		} catch (JSONException e) {
			e.printStackTrace();
		}

	}

	/**
	 * If the matching unit is not loaded, this only requests a load and sends nothing back. An
	 * unknown location only logs.
	 */
	public static void ShowVideo(String location) {
		Log.e(TAG, "ShowVideo: " + location);
		for (int i = 0; i < GameConfig.VideoCodes.length; i++) {
			if (location.equals(GameConfig.VideoCodes[i].getName())) {
				if (MoPubRewardedVideos.hasRewardedVideo(GameConfig.VideoCodes[i].getId())) {
					MoPubRewardedVideos.showRewardedVideo(GameConfig.VideoCodes[i].getId());
					Log.e(TAG, "ShowVideo Reward: " + location);
				} else {
					MoPubRewardedVideos.loadRewardedVideo(GameConfig.VideoCodes[i].getId());
					Log.e(TAG, "ShowVideo not Reward: " + location);
				}

			}
		}
	}

}
