/*
 * Holds settings for a SimulScan session and moves them over Binder: an optional multi-template,
 * six on/off switches and two timeouts. writeToParcel first writes a marker telling whether a
 * template follows, then the switches as ints 1 or 0, then the two timeouts. The Parcel
 * constructor, reached through CREATOR, reads the same items in the same order.
 */
package com.symbol.emdk.emdkservice.simulscan;

import android.os.Parcel;
import android.os.Parcelable;

public class SvcSimulScanConfig implements Parcelable
{

    /**
     * Flag for a valid multitemplate .
     */
    public static final int VALID_MULTITEMPLATE     = 1;

    /**
     * Flag specifying an invalid or no multitemplate.
     */
    public static final int INVALID_MULTITEMPLATE   = -1;

    public SvcSimulScanMultiTemplate multiTemplate  = null;
    /**
     * These are boxed Booleans, so they start as null until set; writeToParcel needs all six to be
     * non-null.
     */
    public Boolean enableAutoCapture;
    public Boolean enableDebugMode;
    public Boolean enableFeedbackAudio;
    public Boolean enableHaptic;
    public Boolean enableLED;
    public Boolean enableResultConfirmation;
    public int identificationTimeout;
    public int processingTimeout;

	public  SvcSimulScanConfig() {
	}
	public  SvcSimulScanConfig(Parcel in) {
    int valid = in.readInt();
    // Only a marker of exactly VALID_MULTITEMPLATE (1) reads a template; INVALID_MULTITEMPLATE
    // (-1) or any other value leaves multiTemplate null.
    if (valid == VALID_MULTITEMPLATE) {
        // The template class's own loader lets readValue find that class when rebuilding the
        // object.
        multiTemplate = (SvcSimulScanMultiTemplate)in.readValue(SvcSimulScanMultiTemplate.class.getClassLoader());
    }
    // Only the int 1 becomes true; 0 or any other value becomes false.
    enableAutoCapture = (in.readInt() == 1) ? true : false;
    enableDebugMode = (in.readInt() == 1) ? true : false;
    enableFeedbackAudio = (in.readInt() == 1) ? true : false;
    enableHaptic = (in.readInt() == 1) ? true : false;
    enableLED = (in.readInt() == 1) ? true : false;
    enableResultConfirmation = (in.readInt() == 1) ? true : false;

    identificationTimeout = in.readInt();
    processingTimeout = in.readInt();

	}

	@Override
  public int describeContents() {
    return 0;
  }
	@Override
  public void writeToParcel(Parcel dest, int flags) {

	// This marker tells the reader whether a writeValue entry follows, keeping the two sides in
	// step when there is no template.
	if (multiTemplate != null) {
            dest.writeInt(VALID_MULTITEMPLATE);
            dest.writeValue(multiTemplate);
        } else {
            dest.writeInt(INVALID_MULTITEMPLATE);
        }

    // booleanValue on a null switch throws NullPointerException, so every switch must be set
    // first; the no-argument constructor leaves them null.
    dest.writeInt(enableAutoCapture.booleanValue() ? 1 : 0);
    dest.writeInt(enableDebugMode.booleanValue() ? 1 : 0);
    dest.writeInt(enableFeedbackAudio.booleanValue() ? 1 : 0);
    dest.writeInt(enableHaptic.booleanValue() ? 1 : 0);
    dest.writeInt(enableLED.booleanValue() ? 1 : 0);
    dest.writeInt(enableResultConfirmation.booleanValue() ? 1 : 0);


    dest.writeInt( identificationTimeout);
    dest.writeInt( processingTimeout);
	}


	public static final Parcelable.Creator<SvcSimulScanConfig> CREATOR = new Parcelable.Creator<SvcSimulScanConfig>() {
		public SvcSimulScanConfig createFromParcel(Parcel in) {
			return new SvcSimulScanConfig(in);
		}
		public SvcSimulScanConfig[] newArray(int size) {
			return new SvcSimulScanConfig[size];
		}
	};

}
