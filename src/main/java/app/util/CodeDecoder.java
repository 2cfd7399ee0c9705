/*
 * Contract for turning contents into a BitMatrix2 of a given format and size, optionally steered
 * by DecodeHintKey hints.
 */
package app.util;

import java.util.Map;

public interface CodeDecoder {
   BitMatrix2 decode(String contents, CodeFormat format, int width, int height) throws PinningException;

   BitMatrix2 decodeWithHints(String contents, CodeFormat format, int width, int height, Map<DecodeHintKey, ?> hints) throws PinningException;
}
