/*
 * A parcelable batch of scan results: a friendly name, an overall ScannerResults value, the
 * decoded items, a label identifier and the tokenized fields. The field order in writeToParcel and
 * the parcel constructor must stay the same.
 */
package com.symbol.emdk.emdkservice.barcode;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import com.symbol.emdk.barcode.ScannerResults;

public class SvcScanDataCollection implements Parcelable {
   public String friendlyName = "";
   public ScannerResults result;
   public String labelIdentifier = "";
   public ArrayList<SvcScanData> scanData = new ArrayList();
   public ArrayList<SvcToken> tokenizedData = new ArrayList();
   public static final Creator<SvcScanDataCollection> CREATOR = new Creator<SvcScanDataCollection>() {
      public SvcScanDataCollection createFromParcel(Parcel in) {
         return new SvcScanDataCollection(in);
      }

      public SvcScanDataCollection[] newArray(int size) {
         return new SvcScanDataCollection[size];
      }
   };

   public int describeContents() {
      return 0;
   }

   public SvcScanDataCollection() {
   }

   public SvcScanDataCollection(Parcel in) {
      this.friendlyName = in.readString();
      int resultVal = in.readInt();
      // The result travels as its enum ordinal, so both processes need the same ScannerResults
      // order. An ordinal outside values() throws ArrayIndexOutOfBoundsException.
      this.result = ScannerResults.values()[resultVal];
      // scanData comes before labelIdentifier here and in writeToParcel. The typed lists append to
      // the lists already created by the field initializers.
      in.readTypedList(this.scanData, SvcScanData.CREATOR);
      this.labelIdentifier = in.readString();
      in.readTypedList(this.tokenizedData, SvcToken.CREATOR);
      // Shrinks the token list's backing array to the number of tokens read.
      this.tokenizedData.trimToSize();
   }

   public String getFriendlyName() {
      return this.friendlyName;
   }

   public ScannerResults getResult() {
      return this.result;
   }

   public String getLabelIdentifier() {
      return this.labelIdentifier;
   }

   public ArrayList<SvcScanData> getScanData() {
      return this.scanData;
   }

   public ArrayList<SvcToken> getTokenizedData() {
      return this.tokenizedData;
   }

   public void writeToParcel(Parcel dest, int flags) {
      dest.writeString(this.friendlyName);
      // Writes the ordinal that the parcel constructor maps back through values().
      dest.writeInt(this.result.ordinal());
      dest.writeTypedList(this.scanData);
      dest.writeString(this.labelIdentifier);
      dest.writeTypedList(this.tokenizedData);
   }
}
