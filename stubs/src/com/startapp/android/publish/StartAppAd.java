/*
 * Stand-in for the StartApp SDK's ad class (the ad service is not rebuilt here): the slider is
 * never shown.
 */
package com.startapp.android.publish;

import android.app.Activity;

public class StartAppAd {
    public static void showSlider(Activity activity) {
    }
}
