/*
 * Wraps one Activity to give callers small device helpers: viewing a URI in another app, reading
 * the telephony device ID, showing a short toast from any thread, and checking whether a package
 * is installed. Each method uses the Activity passed at construction. Most catch failures and log
 * them or return null or false.
 */
package com.dorlalio.featureview;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.widget.Toast;

public class JavaClass {
	
	private Activity mActivity;
	
	public JavaClass(Activity currentActivity) {		
		super();	
		Log.i("JavaClass", "Constructor called with currentActivity = " + currentActivity);
		mActivity = currentActivity;
	}
	
	public void jumpToMarket(String url) 
	{
		try
		{
			Intent intent = new Intent(Intent.ACTION_VIEW);
			intent.setData(Uri.parse(url));
			
			if (intent != null)
			{
				// If no installed app can handle the URI, this throws; the catch below logs it
				// instead.
				mActivity.startActivity(intent);
			}
		}
		catch (Exception e)
		{
			Log.w("JavaClass", "jumpToMarket cannot open " + url, e);
		}
	}
	
	public String getIMEI()
	{
		String imei = null;
		try 
		{
			TelephonyManager tm = (TelephonyManager) mActivity.getSystemService(Context.TELEPHONY_SERVICE);
			// Without phone-state permission this can throw; imei then stays null.
			imei = tm.getDeviceId();
		} 
		catch (Exception e) 
		{
			
		}
		return imei;
	}
	
	public void makeToast(final String message)
	{
		// Toasts must be created on the UI thread, so the call is posted there.
		mActivity.runOnUiThread(new Runnable() 
		{
			@Override
			public void run() 
			{
				Toast.makeText(mActivity, message, Toast.LENGTH_SHORT).show();
				
			}
		});
	}
	
	public boolean isPackageInstalled(String package_name) 
	{
		boolean bFind = false;
		PackageManager pm = mActivity.getPackageManager();
		try 
		{
			Log.w("Cocos2dxInterfaceActivity", ".........................." + package_name);
			// A missing package throws here rather than returning null, so bFind stays false.
			ApplicationInfo pInfo = pm.getApplicationInfo(package_name, 0);
			if(pInfo != null)
			{
				bFind = true;
				Log.w("Cocos2dxInterfaceActivity", "find package " + pInfo.packageName);
			}
			else
			{
				Log.w("Cocos2dxInterfaceActivity", "not find package ");
			}
		} 
		catch (Exception e) 
		{
			Log.w("Cocos2dxInterfaceActivity", "not find package ");
		}
		return bFind;
	}
}
