/*
 * Starts the shared ad setup once at process start, passing the application context and package
 * name.
 */
package com.bramerel.editor.happynewyearphotoframe.HappyNewYear_Photo_Frame_Splesh;

import android.app.Application;

import app.promo.ads.AdsInitializer;

public class NewYearPhotoFrameApp extends Application {
	@Override
	public void onCreate() {
		super.onCreate();
		AdsInitializer.initialize(getApplicationContext(), getPackageName());
	}
}
