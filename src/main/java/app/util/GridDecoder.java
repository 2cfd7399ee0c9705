package app.util;

import com.google.zxing.ReaderException;
import com.google.zxing.maxicode.decoder.Decoder;

import java.util.Map;

/** Decodes a MaxiCode's 30x33 hexagonal module grid, handed on to the ZXing library. */
public final class GridDecoder {

  public final Decoder decoder = new Decoder();

  public DecodedResult decode(BitMatrix2 bits, Map<DecodeHint, ?> hints) throws ErrorCorrectionException {
    try {
      return ZxingMatrices.fromLibrary(decoder.decode(ZxingMatrices.toLibrary(bits), ZxingMatrices.toLibrary(hints)));
    } catch (ReaderException e) {
      throw ErrorCorrectionException.getInstance();
    }
  }
}
