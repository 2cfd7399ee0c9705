/*
 * File name filter that accepts a name only when the whole regular expression matches it; the
 * directory argument is ignored.
 */
package app.util;

import java.io.File;
import java.io.FilenameFilter;
import java.util.regex.Pattern;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

public final class RegexFilenameFilter implements FilenameFilter {
  public final Pattern pattern;

  public RegexFilenameFilter(String regex) {
    this(Pattern.compile(regex));
  }

  public RegexFilenameFilter(Pattern pattern) {
    this.pattern = Preconditions6.checkNotNull(pattern);
  }

	@Override public boolean accept(
	    @NullableDecl File dir, String name) {
    // matches() requires a full match: the pattern .*\.txt accepts a.txt but rejects a.txt.bak.
    return pattern.matcher(name).matches();
  }
}
