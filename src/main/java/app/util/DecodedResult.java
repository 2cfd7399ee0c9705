package app.util;

import java.util.List;

/** What a symbology's decoder read from a barcode's modules: text, bytes and what it learned on the way. */
public final class DecodedResult {

  public final byte[] rawBytes;
  public final String text;
  public final List<byte[]> byteSegments;
  public final String ecLevel;
  public final int structuredAppendSequenceNumber;
  public final int structuredAppendParity;
  public Object other;

  public DecodedResult(byte[] rawBytes, String text, List<byte[]> byteSegments, String ecLevel) {
    this(rawBytes, text, byteSegments, ecLevel, -1, -1);
  }

  public DecodedResult(byte[] rawBytes, String text, List<byte[]> byteSegments, String ecLevel,
                       int saSequence, int saParity) {
    this.rawBytes = rawBytes;
    this.text = text;
    this.byteSegments = byteSegments;
    this.ecLevel = ecLevel;
    this.structuredAppendSequenceNumber = saSequence;
    this.structuredAppendParity = saParity;
  }

  public byte[] getRawBytes() {
    return rawBytes;
  }

  public String getText() {
    return text;
  }

  public List<byte[]> getByteSegments() {
    return byteSegments;
  }

  public String getECLevel() {
    return ecLevel;
  }

  /** the error-correction level, as MaxiCode's mode is reported */
  public String getExtraInfo() {
    return ecLevel;
  }

  public boolean hasStructuredAppend() {
    return structuredAppendParity >= 0 && structuredAppendSequenceNumber >= 0;
  }

  public int getStructuredAppendSequenceNumber() {
    return structuredAppendSequenceNumber;
  }

  public int getStructuredAppendParity() {
    return structuredAppendParity;
  }

  /** symbology-specific extras, such as a QR code's FlipState or a PDF417 macro block */
  public Object getOther() {
    return other;
  }

  public Object getExtras() {
    return other;
  }

  public void setMacroState(Object other) {
    this.other = other;
  }
}
