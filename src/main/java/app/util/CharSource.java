/*
 * Reads character data from a source whose only required operation is openStream, which every
 * other operation calls afresh. Each read registers its stream with a Closer, hands any failure to
 * closer.rethrow and closes in finally, so no stream outlives the call and each call reads from
 * the start. Subclasses may override lengthIfKnown so that length and isEmpty can answer without
 * reading.
 */
package app.util;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.nio.charset.Charset;
import java.util.Iterator;
import java.util.List;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

public abstract class CharSource {
    public abstract Reader openStream() throws IOException;

    public ByteSource asByteSource(Charset charset) {
        return new CharSequenceSource2(this, charset);
    }

    public BufferedReader openBufferedStream() throws IOException {
        Reader refer = openStream();
        // An existing BufferedReader is returned as it is, not wrapped a second time.
        return refer instanceof BufferedReader ? (BufferedReader) refer : new BufferedReader(refer);
    }

    public IntChecker<Long> lengthIfKnown() {
        // Absent by default, so length and isEmpty fall back to opening and reading the stream.
        return IntChecker.absent();
    }

    public long length() throws IOException {
        IntChecker<Long> ret = lengthIfKnown();
        if (ret.isPresent()) {
            return ret.get().longValue();
        }
        // With no known length, the stream is opened and its characters are counted by skipAll.
        Closer closer = Closer.create();
        try {
            long count = skipAll((Reader) closer.register(openStream()));
            return count;
        } catch (Throwable th) {
            throw closer.rethrow(th);
        } finally {
            closer.close();
        }
    }

    /**
     * Reader.skip may skip fewer characters than asked, so this loops until a call skips 0. For
     * example, skips of 4096, then 1000, then 0 give a total of 5096.
     */
    private long skipAll(Reader reader) throws IOException {
        long result = 0;
        while (true) {
            long count = reader.skip(Long.MAX_VALUE);
            if (count == 0) {
                return result;
            }
            result += count;
        }
    }

    public long copyTo(Appendable appendable) throws IOException {
        Preconditions6.checkNotNull(appendable);
        Closer closer = Closer.create();
        try {
            long copyInfo = CharStreams.copy((Reader) closer.register(openStream()), appendable);
            return copyInfo;
        } catch (Throwable th) {
            throw closer.rethrow(th);
        } finally {
            closer.close();
        }
    }

    public long copyTo(CharSink sink) throws IOException {
        Preconditions6.checkNotNull(sink);
        Closer closer = Closer.create();
        try {
            // The reader and the sink's writer are both registered, so the closer closes both
            // whether or not the copy succeeds.
            long copyInfo = CharStreams.copy((Reader) closer.register(openStream()), (Writer) closer.register(sink.openStream()));
            return copyInfo;
        } catch (Throwable th) {
            throw closer.rethrow(th);
        } finally {
            closer.close();
        }
    }

    public String read() throws IOException {
        Closer closer = Closer.create();
        try {
            Reader reader = (Reader) closer.register(openStream());
            String readBack = CharStreams.toString(reader);
            return readBack;
        } catch (Throwable th) {
            throw closer.rethrow(th);
        } finally {
            closer.close();
        }
    }

    @NullableDecl
    public String readFirstLine() throws IOException {
        Closer closer = Closer.create();
        try {
            // Returns null for a source with no characters. The returned line leaves out its
            // terminator.
            String handle = ((BufferedReader) closer.register(openBufferedStream())).readLine();
            return handle;
        } catch (Throwable th) {
            throw closer.rethrow(th);
        } finally {
            closer.close();
        }
    }

    public ImmutableList<String> lines() throws IOException {
        Closer closer = Closer.create();
        try {
            BufferedReader reader = (BufferedReader) closer.register(openBufferedStream());
            List<String> result = Lists.newArrayList();
            while (true) {
                String line = reader.readLine();
                if (line == null) {
                    break;
                }
                result.add(line);
            }
            // A source that ends in a line terminator yields no trailing empty line, because
            // readLine returns null right after the last line.
            ImmutableList<String> copyOf = ImmutableList.copyOf(result);
            return copyOf;
        } catch (Throwable th) {
            throw closer.rethrow(th);
        } finally {
            closer.close();
        }
    }

    public <T> T readLines(Reducer<T> processor) throws IOException {
        Preconditions6.checkNotNull(processor);
        Closer closer = Closer.create();
        try {
            T readResult = CharStreams.readLines((Reader) closer.register(openStream()), processor);
            return readResult;
        } catch (Throwable th) {
            throw closer.rethrow(th);
        } finally {
            closer.close();
        }
    }

    public boolean isEmpty() throws IOException {
        boolean z = true;
        // A known length decides the answer without opening a stream. Otherwise one character is
        // read, and -1 means empty.
        IntChecker<Long> lengthIfKnown = lengthIfKnown();
        if (lengthIfKnown.isPresent()) {
            if (lengthIfKnown.get().longValue() != 0) {
                z = false;
            }
            return z;
        }
        Closer closer = Closer.create();
        try {
            Reader reader = (Reader) closer.register(openStream());
            if (reader.read() != -1) {
                z = false;
            }
            return z;
        } catch (Throwable th) {
            throw closer.rethrow(th);
        } finally {
            closer.close();
        }
    }

    public static CharSource wrap(CharSequence charSequence) {
        // Strings get their own source type, and any other CharSequence goes to
        // CharSequenceSource.
        if (charSequence instanceof String) {
            return new StringCharSource((String) charSequence);
        }
        return new CharSequenceSource(charSequence);
    }

    public static CharSource empty() {
        return EmptyCharSource.getInstance();
    }

    public static CharSource concatenate(Iterable<? extends CharSource> sources) {
        return new ConcatenatedCharSource(sources);
    }

    public static CharSource concatenate(Iterator<? extends CharSource> sources) {
        return concatenate(ImmutableList.copyOf(sources));
    }

    public static CharSource concatenate(CharSource... sources) {
        return concatenate(ImmutableList.copyOf(sources));
    }
}
