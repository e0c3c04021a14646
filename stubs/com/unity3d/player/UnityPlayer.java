// Stand-in for the Unity host's player: holds the activity that the host's scripts run in.
package com.unity3d.player;

import android.app.Activity;

public class UnityPlayer {
    public static Activity currentActivity;
}
