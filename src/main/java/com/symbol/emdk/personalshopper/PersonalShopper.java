package com.symbol.emdk.personalshopper;

import android.content.Context;
import android.os.Build;
import android.os.RemoteException;
import android.util.Log;

import util.CharCodec;
import app.util.CharCursor;
import util.KeyPartAlpha;
import util.KeyPartBeta;
import util.KeyPartDelta;
import util.KeyPartEpsilon;
import util.KeyPartEta;
import util.KeyPartGamma;
import util.KeyTable;
import util.OffsetDecoder;
import util.ShiftDecoder;
import util.TextDecoder;

import com.symbol.emdk.EMDKBase;
import com.symbol.emdk.EMDKManager;
import com.symbol.emdk.EMDKServiceConnection;

/**
 * PersonalShopper object. Provides access to the PersonalShopper API.
 * 
 */
public class PersonalShopper extends EMDKBase {

	public static final String TAG;

	static {
		int keySeed = KeyPartAlpha.value() ^ (0x2772a411 ^ 0x5f54ad0c);
		short key = (short) (KeyPartAlpha.value() ^ keySeed);
		int[] codes = new int["".length()];
		CharCursor cursor = new CharCursor("");
		int count = 0;
		while (cursor.hasNext()) {
			int ch = cursor.next();
			CharCodec codec = CharCodec.forChar(ch);
			int value = codec.toValue(ch);
			short[] table = KeyTable.values;
			codes[count] = codec.fromValue((table[count % table.length] ^ key + key + count) + value);
			count++;
		}
		TAG = new String(codes, 0, count);
	}

    public Context context = null;
    /**
     * EMDKService connection object. This object should be initialized before
     * using the Personal Shopper object.
     */
    public EMDKServiceConnection emdkServiceConnection = null;
    
    /**
     * model number of the device.
     */
    public String model = "";
    
    /**
     * Cradle feature object
     */
    public Cradle cradle = null;
    
   /**
    * Diagnostic feature object
    */
    public Diagnostic diagnostic = null;
    
    /**
     * PersonalShopper object initialization method
     * <p>Notes:
     * <p>Do not use with wrong EMDKServiceConnection object, which is not open
     * <p>Do not forget to call release() before destroying the PersonalShopper object
     * 
     * @param context - Should be an activity context
     * @param emdkService - EMDK Service Connection 
     * @throws PersonalShopperException
     */
    public PersonalShopper(Context context,EMDKServiceConnection emdkService) throws PersonalShopperException
    {
    	super(EMDKManager.FEATURE_TYPE.PERSONALSHOPPER);
    	String tag = ShiftDecoder.decode("", (short) (KeyPartGamma.value() ^ 0xfffffcc8));
    	
    	if(emdkService == null || !emdkService.isServiceConnected()) {
    		Log.e(tag, TextDecoder.decode("", (short) (KeyPartEta.value() ^ 0x3712)));
    		return;
    	}
    	emdkServiceConnection = emdkService;
    	this.context = context;
    	
    	//Get device model
    	model = Build.MODEL;
    	
    	short modelKey = (short) (KeyPartDelta.value() ^ 0xffffddc2);
    	short modelOffset = (short) (KeyPartDelta.value() ^ 0xfffffe63);
    	int[] modelCodes = new int["".length()];
    	CharCursor modelCursor = new CharCursor("");
    	int modelCount = 0;
    	while (modelCursor.hasNext()) {
    		int ch = modelCursor.next();
    		CharCodec codec = CharCodec.forChar(ch);
    		modelCodes[modelCount] = codec.fromValue(modelKey + modelCount + codec.toValue(ch) + modelOffset);
    		modelCount++;
    	}
    	
    	// The feature is only available on device models matching one of the two names
    	if (!model.contains(new String(modelCodes, 0, modelCount)) &&
    		!model.contains(OffsetDecoder.decode("", (short) (KeyPartEpsilon.value() ^ 0xffffce6f)))) {
    		throw new PersonalShopperException(PersonalShopperResults.FEATURE_NOT_SUPPORTED);
    	}
    	
    	boolean inStatus = false;
    	try 
    	{
    		int status = emdkServiceConnection.getService().PersonalShopperInitialize();
    		// Zero means the service initialized the feature
    		inStatus = (status==0);
    	} catch (RemoteException e) {
    		Log.e(tag, TextDecoder.unmask("", (short) (KeyPartEpsilon.value() ^ 0xffffd41e)));
    		Log.e(tag, e.getMessage()+"");
    		throw new PersonalShopperException(PersonalShopperResults.FAILURE);
    	}

    	if (inStatus) {
    		short messageKey = (short) (KeyPartBeta.value() ^ 0xffffb03e);
    		short messageFactor = (short) (KeyPartBeta.value() ^ 0xffff9329);
    		int[] messageCodes = new int["".length()];
    		CharCursor messageCursor = new CharCursor("");
    		int messageCount = 0;
    		while (messageCursor.hasNext()) {
    			int ch = messageCursor.next();
    			CharCodec codec = CharCodec.forChar(ch);
    			int value = codec.toValue(ch);
    			short[] table = KeyTable.values;
    			messageCodes[messageCount] = codec.fromValue((table[messageCount % table.length] ^ messageKey + messageKey + messageCount * messageFactor) + value);
    			messageCount++;
    		}
    		Log.d(tag, new String(messageCodes, 0, messageCount));
    		cradle = new Cradle(context,emdkServiceConnection);
    		diagnostic = new Diagnostic(context,emdkServiceConnection);
    	}
    }
    
    
    /**
     * Uninitializes the feature in the service and releases the cradle and diagnostic objects.
     * 
     * <p>Do not use PersonalShopper object after this function call.
     */
    
    public void release() {
    	
    	if (emdkServiceConnection != null && emdkServiceConnection.isServiceConnected()) {
    		try {
				emdkServiceConnection.getService().PersonalShopperUnInitialize();
			} catch (RemoteException e) {
				e.printStackTrace();
			}
    	}
    		
    	if(cradle != null) {
    		try {
    			cradle.release();
			} catch (CradleException e) {
				e.printStackTrace();
			}
    	}
    		
    	if(diagnostic != null) {
    		try {
    			diagnostic.release();
			} catch (DiagnosticException e) {
				e.printStackTrace();
			}
    	}
    		
    	cradle = null; diagnostic =null;
    }
}
