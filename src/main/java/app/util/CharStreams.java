/*
 * Character-stream helpers that copy, collect, split into lines, drain or skip input from a
 * Readable or Reader. Each loop works through a 2048-char buffer. The general copy sends Reader
 * input to the array-based overloads, choosing the StringBuilder one when it can and otherwise
 * wrapping the target with asWriter. The line readers delegate splitting to LineReader.
 */
package app.util;

import java.io.EOFException;
import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.nio.CharBuffer;
import java.util.ArrayList;
import java.util.List;

public final class CharStreams {
   public static final int BUF_SIZE = 2048;

   public static CharBuffer createBuffer() {
      return CharBuffer.allocate(2048);
   }

   public static long copy(Readable from, Appendable to) throws IOException {
      // A Reader paired with a StringBuilder appends straight from a char array. Any other
      // Appendable is wrapped as a Writer so that the Writer overload can be used.
      if (from instanceof Reader) {
         return to instanceof StringBuilder ? copy((Reader)from, (StringBuilder)to) : copy((Reader)from, asWriter(to));
      } else {
         Preconditions6.checkNotNull(from);
         Preconditions6.checkNotNull(to);
         long total = 0L;

         CharBuffer buffer = createBuffer();
         while(from.read(buffer) != -1) {
            // Flip before appending so that the buffer exposes exactly the chars just read. Clear
            // afterwards so that the next read starts at position zero. Without the clear, the
            // buffer would fill up and reads would stop making progress.
            BufferOps.flip(buffer);
            to.append(buffer);
            total += (long)buffer.remaining();
            BufferOps.clear(buffer);
         }

         return total;
      }
   }

   public static long copy(Reader from, StringBuilder to) throws IOException {
      Preconditions6.checkNotNull(from);
      Preconditions6.checkNotNull(to);
      char[] buf = new char[2048];
      long total = 0L;

      int read;
      // Only the first read chars of buf are valid on each pass; a short read of, say, 100 chars
      // appends 100 and adds 100 to the total.
      while((read = from.read(buf)) != -1) {
         to.append(buf, 0, read);
         total += (long)read;
      }

      return total;
   }

   public static long copy(Reader from, Writer to) throws IOException {
      Preconditions6.checkNotNull(from);
      Preconditions6.checkNotNull(to);
      char[] buf = new char[2048];
      long total = 0L;

      int read;
      while((read = from.read(buf)) != -1) {
         to.write(buf, 0, read);
         total += (long)read;
      }

      return total;
   }

   public static String toString(Readable readable) throws IOException {
      return toStringBuilder(readable).toString();
   }

   /**
    * Reader input takes the direct array path; any other Readable goes through the buffered
    * general copy.
    */
   public static StringBuilder toStringBuilder(Readable readable) throws IOException {
      StringBuilder builder = new StringBuilder();
      if (readable instanceof Reader) {
         copy((Reader)readable, builder);
      } else {
         copy(readable, builder);
      }

      return builder;
   }

   public static List<String> readLines(Readable readable) throws IOException {
      List<String> lines = new ArrayList<>();
      LineReader lineReader = new LineReader(readable);

      String line;
      while((line = lineReader.nextLine()) != null) {
         lines.add(line);
      }

      return lines;
   }

   public static <T> T readLines(Readable readable, Reducer<T> reducer) throws IOException {
      Preconditions6.checkNotNull(readable);
      Preconditions6.checkNotNull(reducer);
      LineReader lineReader = new LineReader(readable);

      String line;
      // The reducer is asked after each line whether to continue. Returning false stops reading
      // early, and the result is still returned.
      do {
         line = lineReader.nextLine();
      } while(line != null && reducer.processLine(line));

      return reducer.getResult();
   }

   /**
    * Counts and discards every char until end of stream, clearing the buffer after each read so
    * that the next read has room.
    */
   public static long exhaust(Readable readable) throws IOException {
      CharBuffer buffer = createBuffer();
      long total = 0L;

      while(true) {
         long read = readable.read(buffer);
         if (read == -1L) {
            return total;
         }

         total += read;
         BufferOps.clear(buffer);
      }
   }

   public static void skipFully(Reader reader, long count) throws IOException {
      Preconditions6.checkNotNull(reader);

      // A skip of zero is treated as end of input and raises EOFException. Partial skips loop
      // until count reaches zero.
      while(count > 0L) {
         long skipped;
         if ((skipped = reader.skip(count)) == 0L) {
            throw new EOFException();
         }

         count -= skipped;
      }

   }

   public static Writer nullWriter() {
      return NullWriter.getInstance();
   }

   public static Writer asWriter(Appendable target) {
      // An Appendable that is already a Writer is returned as is; any other one gets an
      // AppendableWriter adapter.
      return (Writer)(target instanceof Writer ? (Writer)target : new AppendableWriter(target));
   }
}
