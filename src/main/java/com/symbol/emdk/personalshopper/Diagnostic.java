/*
 * Fetches diagnostic data by id through an EMDK service connection and tracks a one-way released
 * flag. getDiagnosticData checks the flag, the connection, the config and the id, then converts
 * the config into the service's config type and wraps the service's answer in DiagnosticData.
 * release sets the flag on the first call; any later call, or any data request after release, logs
 * an error and throws INVALID_OBJECT. Log tags and messages are built at run time from key values
 * rather than stored as plain text.
 */
package com.symbol.emdk.personalshopper;

import android.content.Context;
import android.util.Log;

import util.CharCodec;
import app.util.CharCursor;
import util.KeyPartAlpha;
import util.KeyPartBeta;
import util.KeyPartDelta;
import util.KeyPartEpsilon;
import util.KeyPartGamma;
import util.KeyPartZeta;
import util.KeyTable;
import util.PairKeyDecoder;
import util.SingleKeyDecoder;
import util.TextDecoder;

import com.symbol.emdk.EMDKServiceConnection;
import com.symbol.emdk.emdkservice.diagnostic.SvcDiagnosticConfig;
import com.symbol.emdk.emdkservice.diagnostic.SvcDiagnosticData;

/**
 * Diagnostic object that accesses diagnostic features.
 *
 */
public class Diagnostic 
{
	
	public static final String TAG;

	/**
	 * Each character's codec value is shifted by the key XOR its index and then mapped back
	 * through the same codec, so the codec chosen per character keeps the result inside that
	 * character's range.
	 */
	static
	{
		short key = (short) (KeyPartBeta.value() ^ (0x1a3a602a ^ 0xe5c5e655));
		int[] codes = new int["".length()];
		CharCursor cursor = new CharCursor("");
		int count = 0;
		while (cursor.hasNext())
		{
			int ch = cursor.next();
			CharCodec codec = CharCodec.forChar(ch);
			codes[count] = codec.fromValue((key ^ count) + codec.toValue(ch));
			count++;
		}
		TAG = new String(codes, 0, count);
	}
	
	/**
	 * Stored by the constructor, but no method in this class reads it.
	 */
	public Context context;
    /**
     * EMDKService connection object. This object should be initialized before
     * using the Personal Shopper object.
     */
	public EMDKServiceConnection emdkServiceConnection;
	
	/**
     * Indicates whether this object is released or not
     */
	public boolean isReleased = false;
	
	/**
	 * Diagnostic object initialization method
	 * 
	 * @param context - Should be an activity context
	 * @param emdkService - EMDK Service Connection
	 */
	public Diagnostic(Context context,EMDKServiceConnection emdkService)
	{
		this.context = context;
		emdkServiceConnection = emdkService;
	}
	
	
	/**
	 * Gets diagnostic data by id.
	 * 
	 * @param id - Diagnostic data id
	 * @param config - Diagnostic Config object
	 * @return DiagnosticData object
	 * @throws DiagnosticException
	 */
	public DiagnosticData getDiagnosticData(int id,DiagnosticConfig config) throws DiagnosticException
	{
		String tag = TextDecoder.decode("", (short) (KeyPartAlpha.value() ^ 0xffff9440));
		// A released object skips this block and reaches the error log and the INVALID_OBJECT
		// throw at the end.
		if (!isReleased) 
		{
			SvcDiagnosticData diag = null;
			// If the service is not connected, diag stays null and the check below throws
			// INVALID_VALUE, not a connection error.
			if (emdkServiceConnection.isServiceConnected()) 
			{
				if(config == null) 
				{
					Log.e(tag, PairKeyDecoder.decode("",
							(short) (KeyPartGamma.value() ^ 0xfffff6e4), (short) (KeyPartGamma.value() ^ 0xffffb7f0)));
					throw new DiagnosticException(DiagnosticResults.INVALID_OBJECT);
				}
				// Only positive ids are accepted, so 0 and negative values are rejected before any
				// service call.
				if (id <= 0) 
				{
					Log.e(tag, SingleKeyDecoder.decode("", (short) (KeyPartZeta.value() ^ 0x31e6)));
					throw new DiagnosticException(DiagnosticResults.INVALID_VALUE);
				}
				// Only averageCurrent and tripInMinutes from the caller's config are passed on to
				// the service.
				SvcDiagnosticConfig Diagconfig = new SvcDiagnosticConfig(config.averageCurrent, config.tripInMinutes);

				try {
					diag = emdkServiceConnection.getService().diagGetDiagnosticData(id,Diagconfig);
				} catch (Exception e) 
				{
					// Appending "" keeps Log.e from receiving a null message; an exception without
					// a message logs the text "null".
					Log.e(tag, e.getMessage()+"");
					throw new DiagnosticException(DiagnosticResults.FAILURE);
				}
			}
			// Also reached when a connected service returns null.
			if (diag == null) throw new DiagnosticException(DiagnosticResults.INVALID_VALUE);

			return new DiagnosticData(diag);
		} 

		// Message character i is rebuilt as its codec value plus key plus i, minus offset.
		short key = (short) (KeyPartDelta.value() ^ 0xffff8980);
		short offset = (short) (KeyPartDelta.value() ^ 0xffffca84);
		int[] codes = new int["".length()];
		CharCursor cursor = new CharCursor("");
		int count = 0;
		while (cursor.hasNext())
		{
			int ch = cursor.next();
			CharCodec codec = CharCodec.forChar(ch);
			codes[count] = codec.fromValue(key + count + codec.toValue(ch) - offset);
			count++;
		}
		Log.e(tag, new String(codes, 0, count));
		throw new DiagnosticException(DiagnosticResults.INVALID_OBJECT);
	}
	
	/**
    *
    * Marks this object as released; fails if it was already released.
    *
    * @throws DiagnosticException
    */
	public void release() throws DiagnosticException 
	{
		// The first call only flips the flag; no service call is made here.
		if (!isReleased) 
		{
			isReleased = true;
			return;
		}
		
		short tagKey = (short) (KeyPartEpsilon.value() ^ 0xffffaa14);
		short tagOffset = (short) (KeyPartEpsilon.value() ^ 0xffffc912);
		int[] tagCodes = new int["".length()];
		CharCursor tagCursor = new CharCursor("");
		int tagCount = 0;
		while (tagCursor.hasNext())
		{
			int ch = tagCursor.next();
			CharCodec codec = CharCodec.forChar(ch);
			tagCodes[tagCount] = codec.fromValue(codec.toValue(ch) - (tagKey + tagCount) - tagOffset);
			tagCount++;
		}
		String tag = new String(tagCodes, 0, tagCount);
		short messageOffset = (short) (KeyPartAlpha.value() ^ 0xfffff92b);
		short messageFactor = (short) (KeyPartAlpha.value() ^ 0xfffffc99);
		int[] messageCodes = new int["".length()];
		CharCursor messageCursor = new CharCursor("");
		int messageCount = 0;
		while (messageCursor.hasNext())
		{
			int ch = messageCursor.next();
			CharCodec codec = CharCodec.forChar(ch);
			int value = codec.toValue(ch);
			short[] table = KeyTable.values;
			// Java gives + higher precedence than ^, so the table entry at index modulo table
			// length is XORed with (index times factor plus offset). That whole result is then
			// subtracted from the character's value.
			messageCodes[messageCount] = codec.fromValue(value - (table[messageCount % table.length] ^ messageCount * messageFactor + messageOffset));
			messageCount++;
		}
		Log.e(tag, new String(messageCodes, 0, messageCount));
		throw new DiagnosticException(DiagnosticResults.INVALID_OBJECT);
	}
}
