/*
 * A parcelable tokenized field of a scan: key, data type, format, text data and raw bytes. The
 * parcel constructor reads the fields in the same order writeToParcel writes them.
 */
package com.symbol.emdk.emdkservice.barcode;

import android.os.Parcel;
import android.os.Parcelable;

public class SvcToken implements Parcelable {
   public String key = "";
   public String dataType = "";
   public String format = "";
   public String data = "";
   /**
    * Null until set or read from a parcel. writeToParcel reads its length, so it must be set
    * before writing.
    */
   public byte[] rawData = null;
   public static final Creator<SvcToken> CREATOR = new Creator<SvcToken>() {
      public SvcToken createFromParcel(Parcel in) {
         return new SvcToken(in);
      }

      public SvcToken[] newArray(int size) {
         return new SvcToken[size];
      }
   };

   public int describeContents() {
      return 0;
   }

   public SvcToken() {
   }

   private SvcToken(Parcel in) {
      this.key = in.readString();
      this.dataType = in.readString();
      this.format = in.readString();
      this.data = in.readString();
      // The explicit length written before the bytes sizes the array here, so readByteArray, which
      // expects an array of the written length, can fill it.
      int rawDataLen = in.readInt();
      this.rawData = new byte[rawDataLen];
      in.readByteArray(this.rawData);
   }

   public String getKey() {
      return this.key;
   }

   public String getDataType() {
      return this.dataType;
   }

   public String getFormat() {
      return this.format;
   }

   public String getData() {
      return this.data;
   }

   public byte[] getRawData() {
      return this.rawData;
   }

   public void writeToParcel(Parcel dest, int flags) {
      dest.writeString(this.key);
      dest.writeString(this.dataType);
      dest.writeString(this.format);
      dest.writeString(this.data);
      // The length goes first so the receiving constructor can allocate the array before reading
      // the bytes.
      dest.writeInt(this.rawData.length);
      dest.writeByteArray(this.rawData);
   }
}
