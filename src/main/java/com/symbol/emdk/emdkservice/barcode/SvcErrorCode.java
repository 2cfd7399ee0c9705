/*
 * A parcelable pair of an integer error code and its description, passed between processes. Both
 * fields default to the FAILURE result's value and text.
 */
package com.symbol.emdk.emdkservice.barcode;

import android.os.Parcel;
import android.os.Parcelable;
import com.symbol.emdk.barcode.ScannerResults;

public class SvcErrorCode implements Parcelable {
   public int errorCode;
   public String errorDescription;
   public static final Creator<SvcErrorCode> CREATOR = new Creator<SvcErrorCode>() {
      public SvcErrorCode createFromParcel(Parcel in) {
         return new SvcErrorCode(in);
      }

      public SvcErrorCode[] newArray(int size) {
         return new SvcErrorCode[size];
      }
   };

   public int describeContents() {
      return 0;
   }

   public SvcErrorCode() {
      this.errorCode = ScannerResults.FAILURE.getValue();
      this.errorDescription = ScannerResults.getErrorDescription(ScannerResults.FAILURE);
   }

   /**
    * Assigns the FAILURE defaults first, then overwrites both fields with the arguments, so a null
    * description stays null.
    */
   public SvcErrorCode(int code, String description) {
      this.errorCode = ScannerResults.FAILURE.getValue();
      this.errorDescription = ScannerResults.getErrorDescription(ScannerResults.FAILURE);
      this.errorCode = code;
      this.errorDescription = description;
   }

   /**
    * Reads the int and then the string, the same order writeToParcel writes them. Changing one
    * side without the other misaligns every later field.
    */
   private SvcErrorCode(Parcel in) {
      this.errorCode = ScannerResults.FAILURE.getValue();
      this.errorDescription = ScannerResults.getErrorDescription(ScannerResults.FAILURE);
      this.errorCode = in.readInt();
      this.errorDescription = in.readString();
   }

   public void writeToParcel(Parcel dest, int flags) {
      dest.writeInt(this.errorCode);
      dest.writeString(this.errorDescription);
   }
}
