package app.util;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Output sink which creates a stream pointing to the given file.
 */
public final class FileOutput extends OutputStreamSink {
  public final File file;
  public final ElementFilter<FileOutputOption> options;

  public FileOutput(File file, FileOutputOption[] options, StringListCollector collector) {
    this(file, options);
  }

  /**
   * Constructs a new {@code FileOutput} to write to the given file, with the given file
   * options.
   *
   * @param file the file this sink supplies outputs for
   */
  public FileOutput(File file, FileOutputOption... options) {
    this.file = Checks.checkNotNull(file);
    this.options = ElementFilter.copyOf(options);
  }

  /**
   * Returns a new {@link FileOutputStream} for the file, with the append flag set to true if
   * {@link FileOutputOption#APPEND} was specified in the options during construction.
   */
  @Override
  public FileOutputStream openOutputStream() throws IOException {
    return new FileOutputStream(file, options.contains(FileOutputOption.APPEND));
  }

  @Override
  public String toString() {
    String fileText = String.valueOf(file);
    String optionsText = String.valueOf(options);
    int capacity = String.valueOf(fileText).length() + 20 + String.valueOf(optionsText).length();
    StringBuilder builder = new StringBuilder(capacity);
    // Decode the text placed before the file
    short seedGenerator = (short) (PatchCollector.seedGenerator() ^ 0xffffa7e0);
    short seedGenerator2 = (short) (PatchCollector.seedGenerator() ^ 0xffffb084);
    int[] iArr = new int["".length()];
    CodePointReader reader = new CodePointReader("");
    int i = 0;
    while (reader.hasNext()) {
      int d = reader.next();
      Utf8Category kindOf = Utf8Category.kindOf(d);
      iArr[i] = kindOf.decodeValue(seedGenerator + i + kindOf.encodeValue(d) - seedGenerator2);
      i++;
    }
    StringBuilder append = builder.append(new String(iArr, 0, i)).append(fileText);
    // Decode the text placed before the options
    short seedGenerator3 = (short) (SyntheticFieldRemover.seedGenerator() ^ 0xffffcdb7);
    short seedGenerator4 = (short) (SyntheticFieldRemover.seedGenerator() ^ 0xffffe270);
    int[] iArr2 = new int["".length()];
    CodePointReader reader2 = new CodePointReader("");
    int i2 = 0;
    while (reader2.hasNext()) {
      int d2 = reader2.next();
      Utf8Category kindOf2 = Utf8Category.kindOf(d2);
      iArr2[i2] = kindOf2.decodeValue(kindOf2.encodeValue(d2) - (seedGenerator3 + i2) - seedGenerator4);
      i2++;
    }
    return append.append(new String(iArr2, 0, i2)).append(optionsText)
        .append(HandlerProviderC.decodeStringSpaces("", (short) (SeedGenerator.getSeed() ^ 0xffffc77f), (short) (SeedGenerator.getSeed() ^ 0xffffda97))).toString();
  }
}
