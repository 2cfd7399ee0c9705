/*
 * Each constant reads the next JSON value as a different Number type; LONG_OR_DOUBLE and
 * BIG_DECIMAL report unparsable text as ChainedRuntimeException carrying the reader's path.
 */
package app.util;

import java.io.IOException;
import java.math.BigDecimal;

/** The standard {@link NumberStrategy}s. */
public enum ToNumberPolicy implements NumberStrategy {

    /** Every number as a Double. */
    DOUBLE {
        @Override
        public Double readNumber(JsonReader in) throws IOException {
            return in.nextDouble();
        }
    },
    /** Numbers as they are written, parsed on demand. */
    LAZILY_PARSED_NUMBER {
        @Override
        public Number readNumber(JsonReader in) throws IOException {
            // The text is kept as read, so no precision is lost until the number is used.
            return new StringNumber(in.nextString());
        }
    },
    /** A Long if the number is integral, else a Double. */
    LONG_OR_DOUBLE {
        @Override
        public Number readNumber(JsonReader in) throws IOException {
            String value = in.nextString();
            try {
                // Long comes first: "42" gives Long 42, while "42.0" or "1e3" fail here and fall
                // through to Double.
                return Long.parseLong(value);
            } catch (NumberFormatException longE) {
                try {
                    Double d = Double.valueOf(value);
                    // Double.valueOf accepts "NaN" and "Infinity", which only a lenient reader
                    // lets through.
                    if ((d.isInfinite() || d.isNaN()) && !in.isLenient()) {
                        throw new JsonReader.MalformedJsonException("JSON forbids NaN and infinities: " + d + in.getPath());
                    }
                    return d;
                } catch (NumberFormatException doubleE) {
                    throw new ChainedRuntimeException("Cannot parse " + value + "; at path " + in.getPath(), doubleE);
                }
            }
        }
    },
    /** Numbers as BigDecimal. */
    BIG_DECIMAL {
        @Override
        public BigDecimal readNumber(JsonReader in) throws IOException {
            String value = in.nextString();
            try {
                // BigDecimal keeps the exact decimal, so "0.1" stays 0.1 rather than the nearest
                // double.
                return new BigDecimal(value);
            } catch (NumberFormatException e) {
                throw new ChainedRuntimeException("Cannot parse " + value + "; at path " + in.getPath(), e);
            }
        }
    }
}
