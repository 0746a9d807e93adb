/*
 * Robolectric tests that run JavaClass against a freshly set-up Activity and check what it does
 * through shadows: the intent it starts, a permission-gated device ID, a toast shown on the main
 * looper, and package lookups.
 */
package com.dorlalio.featureview;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.telephony.TelephonyManager;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowTelephonyManager;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class JavaClassTest
{
	private Activity mActivity = Robolectric.buildActivity(Activity.class).setup().get();
	/**
	 * Field initializers run in order for each test instance, so every test gets a new Activity
	 * and JavaClass, and mJava needs mActivity already built.
	 */
	private JavaClass mJava = new JavaClass(mActivity);

	@Test
	public void jumpToMarketViewsUrl()
	{
		mJava.jumpToMarket("market://details?id=a.b");
		Intent intent = shadowOf(mActivity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertEquals(Uri.parse("market://details?id=a.b"), intent.getData());
	}

	@Test
	public void getIMEINeedsPermission()
	{
		ShadowTelephonyManager tm = shadowOf(mActivity.getSystemService(TelephonyManager.class));
		tm.setDeviceId("123456789012345");
		// Without the phone-state permission, getIMEI is expected to return null even though a
		// device ID is set.
		tm.setReadPhoneStatePermission(false);
		assertNull(mJava.getIMEI());
		tm.setReadPhoneStatePermission(true);
		assertEquals("123456789012345", mJava.getIMEI());
	}

	@Test
	public void makeToastFromBackgroundThread() throws Exception
	{
		Thread thread = new Thread(() -> mJava.makeToast("hi"));
		thread.start();
		thread.join();
		// After join, idling the main looper runs any work makeToast posted there before the toast
		// text is read.
		ShadowLooper.idleMainLooper();
		assertEquals("hi", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void isPackageInstalledFindsOnlyInstalled()
	{
		// The test Activity's own package counts as installed.
		assertTrue(mJava.isPackageInstalled(mActivity.getPackageName()));
		assertFalse(mJava.isPackageInstalled("no.such.pkg"));
	}
}
