package com.symbol.emdk.simulscan;

import android.net.Uri;
import android.util.Log;

import app.util.CharCursor;
import app.util.KeyProviderC;
import app.util.KeyProviderE;
import app.util.LegacyUtils;
import app.util.SeedGenerator;
import app.util.Utf8Category;
import app.util.XorShiftState;

import com.symbol.emdk.emdkservice.simulscan.SvcSimulScanMultiTemplate;

@Deprecated
public class SimulScanMultiTemplate {
	public SvcSimulScanMultiTemplate serviceMultiTemplate = null;
	public String templateName = null;
	
	public static final String TAG;
	
	static {
		// Decode the obfuscated log tag
		short shift = (short) (KeyProviderE.value() ^ (0x7c6e10ad ^ 0x7c6e57e4));
		short key = (short) (KeyProviderE.value() ^ (0x74f80c04 ^ 0x4257019d ^ 0x36af51c4));
		int[] codePoints = new int["".length()];
		CharCursor cursor = new CharCursor("");
		int index = 0;
		while (cursor.hasNext()) {
			int codePoint = cursor.next();
			Utf8Category category = Utf8Category.of(codePoint);
			codePoints[index] = category.encode(shift + index + category.decode(codePoint) - key);
			index++;
		}
		TAG = new String(codePoints, 0, index);
	}

	public SvcSimulScanMultiTemplate getServiceMultiTemplate() {
		return serviceMultiTemplate;
	}

	public String getTemplateName() {
		return templateName;
	}

	public SimulScanMultiTemplate() {
	}

	public SimulScanMultiTemplate(SvcSimulScanMultiTemplate serviceMultiTemplate) {
		this.templateName = serviceMultiTemplate.templateName;
		this.serviceMultiTemplate = serviceMultiTemplate;
	}

	/**
	 * Load multi template from a file specified by a URI.
	 * 
	 * @param ssManager
	 * 					 SimulScanManager object 
	 * @param templateUri
	 *            file URI
	 * @throws SimulScanException
	 *             SimulScanResults.EMDK_NOT_OPENED - EMDK service not connected <br>
	 *             SimulScanResults.FAILURE - Loading the template failed with an error <br>
	 *             SimulScanResults.FAILED_TO_LOAD_TEMPLATE - Failed to load multi template from the specified file <br>
	 */
	
	public SimulScanMultiTemplate(SimulScanManager ssManager, Uri templateUri) throws SimulScanException{
		if (ssManager.emdkServiceConnection.isServiceConnected()) {
			SvcSimulScanMultiTemplate svcMultiTemplate;
			try {
				//Load the template from the specified URI
				svcMultiTemplate = ssManager.emdkServiceConnection.getService().ssdcLoadTemplateUri(templateUri);
			} catch (Exception e) {
				String message = "" + e.getMessage();
				// Decode the obfuscated log tag
				short key = (short) (XorShiftState.value() ^ 0xffffaccc);
				short shift = (short) (XorShiftState.value() ^ 0xffffe460);
				int[] codePoints = new int["".length()];
				CharCursor cursor = new CharCursor("");
				int index = 0;
				while (cursor.hasNext()) {
					int codePoint = cursor.next();
					Utf8Category category = Utf8Category.of(codePoint);
					codePoints[index] = category.encode(category.decode(codePoint) - (key + index) - shift);
					index++;
				}
				Log.e(new String(codePoints, 0, index), message);
				throw new SimulScanException(SimulScanResults.FAILURE);
			}
			if (svcMultiTemplate != null) {
				templateName = svcMultiTemplate.templateName;
				serviceMultiTemplate = svcMultiTemplate;
			} else {
				throw new SimulScanException(SimulScanResults.FAILED_TO_LOAD_TEMPLATE);
			}
		} else {
			throw new SimulScanException(SimulScanResults.EMDK_NOT_OPENED, LegacyUtils.decodeStringKeyed("", (short) (KeyProviderC.value() ^ 0xffffb559), (short) (KeyProviderC.value() ^ 0xffff9f4a)));
		}
	}
	

	/**
	 * Load multi template through the EMDK service from the given string.
	 * 
	 * @param ssManager
	 * 					 SimulScanManager object 
	 * @param templatePath
	 *            template passed to the service
	 * @throws SimulScanException
	 *             SimulScanResults.EMDK_NOT_OPENED - EMDK service not connected <br>
	 *             SimulScanResults.FAILURE - Loading the template failed with an error <br>
	 *             SimulScanResults.FAILED_TO_LOAD_TEMPLATE - Failed to load multi template <br>
	 */
	
	public SimulScanMultiTemplate(SimulScanManager ssManager, String templatePath) throws SimulScanException{
		if (ssManager.emdkServiceConnection.isServiceConnected()) {
			SvcSimulScanMultiTemplate svcMultiTemplate;
			try {
				//Load the template through the EMDK service
				svcMultiTemplate = ssManager.emdkServiceConnection.getService().ssdcLoadTemplateXML(templatePath);
			} catch (Exception e) {
				String message = "" + e.getMessage();
				// Decode the obfuscated log tag
				short key = (short) (SeedGenerator.value() ^ 0xfffff4b6);
				int[] codePoints = new int["".length()];
				CharCursor cursor = new CharCursor("");
				int index = 0;
				while (cursor.hasNext()) {
					int codePoint = cursor.next();
					Utf8Category category = Utf8Category.of(codePoint);
					codePoints[index] = category.encode(category.decode(codePoint) - (key ^ index));
					index++;
				}
				Log.e(new String(codePoints, 0, index), message);
				throw new SimulScanException(SimulScanResults.FAILURE);
			}
			if (svcMultiTemplate != null) {
				templateName = svcMultiTemplate.templateName;
				serviceMultiTemplate = svcMultiTemplate;
			} else {
				throw new SimulScanException(SimulScanResults.FAILED_TO_LOAD_TEMPLATE);
			}
		} else {
			// Decode the obfuscated exception message
			short key = (short) (KeyProviderE.value() ^ 0x77e2);
			short step = (short) (KeyProviderE.value() ^ 0x70db);
			int[] codePoints = new int["".length()];
			CharCursor cursor = new CharCursor("");
			int index = 0;
			while (cursor.hasNext()) {
				int codePoint = cursor.next();
				Utf8Category category = Utf8Category.of(codePoint);
				codePoints[index] = category.encode(category.decode(codePoint) - (index * step ^ key));
				index++;
			}
			throw new SimulScanException(SimulScanResults.EMDK_NOT_OPENED, new String(codePoints, 0, index));
		}
	}
}
