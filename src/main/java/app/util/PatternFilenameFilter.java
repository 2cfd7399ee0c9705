package app.util;

import java.io.File;
import java.io.FilenameFilter;
import java.util.regex.Pattern;

/**
 * Allows the retrieval of files that match a {@link Pattern} instance.
 */
public class PatternFilenameFilter implements FilenameFilter {
  public final Pattern pattern;

  public PatternFilenameFilter(Pattern pattern) {
    this.pattern = pattern;
  }

  @Override
  public boolean accept(File dir,
                        String name) {
    return pattern.matcher(name).matches();
  }
}
