// Stand-in for the myTarget ad SDK's ImageData: only what the ad-quality bridge's adapters use.
package com.my.target.common.models;

public class ImageData {
}
