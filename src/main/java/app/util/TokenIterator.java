/*
 * Reads a series of JSON values one after another from one reader opened in lenient mode. hasNext
 * peeks, under a lock, for the end of the document. next reads one whole element and turns stack
 * or memory exhaustion into BaseException and an end-of-input cause into NoSuchElementException.
 */
package app.util;

import java.io.EOFException;
import java.io.IOException;
import java.io.Reader;
import java.io.StringReader;
import java.util.Iterator;
import java.util.NoSuchElementException;

public final class TokenIterator implements Iterator<JsonElement> {
    public final JsonReader reader;
    public final Object lock;

    public TokenIterator(String json) {
        this(new StringReader(json));
    }

    public TokenIterator(Reader reader) {
        this.reader = new JsonReader(reader);
        this.reader.setLenient(true);
        lock = new Object();
    }

    @Override public JsonElement next() throws BaseException {
        // Built before any read and used as the message for the wrapped errors.
        String message = CryptoUtils.decodeWithOffset("", (short) (SeededRandom.nextInt() ^ 0xffffd582), (short) (SeededRandom.nextInt() ^ 0xffffc0e9));
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        try {
            return ValueReader2.read(reader);
        } catch (StackOverflowError error) {
            throw new BaseException(message, error);
        } catch (OutOfMemoryError error) {
            throw new BaseException(message, error);
        } catch (BaseException e) {
            // an end-of-input cause means there is no further element
            if (e.getCause() instanceof EOFException) {
                throw new NoSuchElementException();
            }
            throw e;
        }
    }

    @Override public boolean hasNext() {
        synchronized (lock) {
            try {
                // Iterator.hasNext cannot throw checked exceptions, so malformed input and I/O
                // failures are rethrown as unchecked wrappers.
                return reader.peek() != JsonToken.END_DOCUMENT;
            } catch (JsonReader.MalformedJsonException error) {
                throw new ChainedRuntimeException(error);
            } catch (IOException error) {
                throw new CheckedFailure(error);
            }
        }
    }

    @Override public void remove() {
        throw new UnsupportedOperationException();
    }
}
