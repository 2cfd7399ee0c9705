package com.symbol.emdk.personalshopper;

import android.content.Context;
import android.util.Log;

import util.CharCodec;
import app.util.CharCursor;
import util.DualKeyDecoder;
import util.KeyPartAlpha;
import util.KeyPartBeta;
import util.KeyPartGamma;
import util.KeyPartTheta;
import util.TextDecoder;

import com.symbol.emdk.EMDKServiceConnection;

/**
 * PersonalShopperHelper provides helper functions to Initialize and delete
 * instances.
 * 
 * 
 */
public class PersonalShopperHelper {
	
	public static final String TAG;

	static {
		int seed = KeyPartBeta.value() ^ 0xef7227ff;
		TAG = TextDecoder.unmask("", (short) (KeyPartAlpha.value() ^ seed));
	}

	/**
	 * Get an instance of the PersonalShopper class.
	 * 
	 * @param context Application's context.
	 * @param emdkConnection EMDK instance
	 * @return PersonalShopper object instance
	 * 
	 */
	public static PersonalShopper getInstance(Context context, EMDKServiceConnection emdkConnection) 
    {
		PersonalShopper newPersonalShopper = null;
    	try 
    	{
    		newPersonalShopper = new PersonalShopper(context, emdkConnection);
		} catch (PersonalShopperException e) {
			String tag = TextDecoder.decode("", (short) (KeyPartGamma.value() ^ 0xffffafd0));
			short key = (short) (KeyPartBeta.value() ^ 0xfffffb07);
			int[] codes = new int["".length()];
			CharCursor cursor = new CharCursor("");
			int count = 0;
			while (cursor.hasNext()) {
				int ch = cursor.next();
				CharCodec codec = CharCodec.forChar(ch);
				codes[count] = codec.fromValue(codec.toValue(ch) - (key + count));
				count++;
			}
			Log.e(tag, new String(codes, 0, count));
			Log.e(tag, e.getMessage()+"");
			return null;
		}
    	
    	return newPersonalShopper;
    }
    
    /**
     * Release an instance of PersonalShopper class.
     * <p>Notes:
     * <p>1. Do not use this function after release
     * <p>2. Do not use PersonalShopperHelper's release(PersonalShopper pPersonalShopper) function after release
     * @param personalShopper 
     *            PersonalShopper instance to be deleted
     */
    public static void release(PersonalShopper personalShopper) 
    {
    	short key = (short) (KeyPartGamma.value() ^ 0xffffa5fe);
    	short factor = (short) (KeyPartGamma.value() ^ 0xffff9b19);
    	int[] codes = new int["".length()];
    	CharCursor cursor = new CharCursor("");
    	int count = 0;
    	while (cursor.hasNext()) {
    		int ch = cursor.next();
    		CharCodec codec = CharCodec.forChar(ch);
    		codes[count] = codec.fromValue((count * factor ^ key) + codec.toValue(ch));
    		count++;
    	}
    	Log.d(new String(codes, 0, count),
    			DualKeyDecoder.decode("", (short) (KeyPartTheta.value() ^ 0xffffdc55), (short) (KeyPartTheta.value() ^ 0xffffcf7f)));
    	personalShopper.release();
    }

}
