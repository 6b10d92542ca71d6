// Stand-in for MoPub's MoPubReward (ad service): the reward of a completed video.
package com.mopub.common;

public class MoPubReward {
}
