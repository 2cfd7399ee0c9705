/*
 * Creates either a SerialComm or a SerialCommManager, depending on the flag, and returns it as a
 * plain Object. release checks that object's exact runtime class to call the matching release
 * method.
 */
package com.symbol.emdk.serialcomm;

import android.content.Context;

import com.symbol.emdk.EMDKServiceConnection;

public class SerialCommHelper {
	public static Object getInstance(Context context, EMDKServiceConnection serviceConnect, boolean emdkEnhancedFeaturesEnabled){
		try{
			if(emdkEnhancedFeaturesEnabled)
				return new SerialComm(context, serviceConnect, emdkEnhancedFeaturesEnabled, null, null);
			else
				return new SerialCommManager(context, serviceConnect);
		}catch(SerialCommException e){
		}
		// Reached only when the chosen constructor threw SerialCommException, so callers must
		// handle null.
		return null;
	}

	public static void release(Object obj){
		//Determine the type of the object and call its release api
		if(obj.getClass() == SerialCommManager.class)
			((SerialCommManager)obj).release();
		else if(obj.getClass() == SerialComm.class)
			((SerialComm)obj).release();
	}
}
