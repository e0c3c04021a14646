// Stand-in for the myTarget ad SDK's VideoData: only what the ad-quality bridge's adapters use.
package com.my.target.common.models;

public class VideoData {
}
