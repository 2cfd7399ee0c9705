package app.util;

import com.google.zxing.ReaderException;
import com.google.zxing.qrcode.decoder.Decoder;
import com.google.zxing.qrcode.decoder.QRCodeDecoderMetaData;

import java.util.Map;

/**
 * Decodes a QR code's sampled modules (format and version information, codewords, Reed-Solomon
 * correction, data segments), handed on to the ZXing library. A code read mirrored carries a FlipState.
 */
public final class GenericDecoder {

  public final Decoder decoder = new Decoder();

  public DecodedResult decode(BitMatrix2 bits, Map<DecodeHint, ?> hints)
      throws FormatException, ReedSolomonException {
    DecodedResult result;
    try {
      result = ZxingMatrices.fromLibrary(decoder.decode(ZxingMatrices.toLibrary(bits), ZxingMatrices.toLibrary(hints)));
    } catch (ReaderException e) {
      ImageException failure = ZxingMatrices.fromLibrary(e);
      if (failure instanceof ReedSolomonException) {
        throw (ReedSolomonException) failure;
      }
      throw (FormatException) failure;
    }
    if (result.getOther() instanceof QRCodeDecoderMetaData) {
      result.setMacroState(new FlipState(((QRCodeDecoderMetaData) result.getOther()).isMirrored()));
    }
    return result;
  }
}
