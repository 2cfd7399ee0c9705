/*
 * Turns a calendar event's start and end strings into epoch milliseconds when it is constructed.
 * If no end string is given, the end is the start plus a P…W…D T…H…M…S duration. parseDate picks a
 * date-only GMT format, a GMT date-time format or a local date-time format by the length of the
 * string. parseDurationMs adds up the week, day, hour, minute and second groups. describe formats
 * the start and end with the default locale's medium date or date-time format, chosen by the
 * all-day flags, then appends the other fields one per line.
 */
package app.util;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * A calendar event: summary, start and end (an end, or a duration from the start), place, organizer,
 * attendees, description, and a position when given. Dates are yyyyMMdd (a whole day) or
 * yyyyMMdd'T'HHmmss, in UTC when they end in Z, else local time.
 */
public final class MetadataResult extends DescribableBase {

  /**
   * Matches eight digits, optionally followed by T, six digits and an optional Z, so the only
   * accepted lengths are 8, 15 and 16 characters.
   */
  public static final Pattern DATE_TIME = Pattern.compile("[0-9]{8}(T[0-9]{6}Z?)?");
  /**
   * Groups 1 to 5 capture weeks, days, hours, minutes and seconds, in the same order as
   * DURATION_UNITS_MS; every component is optional, so "PT1H30M" matches with only groups 3 and 4
   * set.
   */
  public static final Pattern DURATION =
      Pattern.compile("P(?:(\\d+)W)?(?:(\\d+)D)?(?:T(?:(\\d+)H)?(?:(\\d+)M)?(?:(\\d+)S)?)?");
  /**
   * Milliseconds per week, day, hour, minute and second; entry i is the multiplier for DURATION
   * group i + 1.
   */
  public static final long[] DURATION_UNITS_MS = {7 * 24 * 3600000L, 24 * 3600000L, 3600000L, 60000L, 1000L};

  public final String summary;
  public final long start;
  public final boolean startAllDay;
  /**
   * Stays -1 when there is no end string and the duration is absent or unreadable.
   */
  public final long end;
  public final boolean endAllDay;
  public final String location;
  public final String organizer;
  public final String[] attendees;
  public final String description;
  public final double latitude;
  public final double longitude;

  public MetadataResult(String summary, String startString, String endString, String durationString,
                        String location, String organizer, String[] attendees, String description,
                        double latitude, double longitude) {
    super(Constants3.CALENDAR);
    this.summary = summary;
    try {
      this.start = parseDate(startString);
      if (endString == null) {
        long durationMs = parseDurationMs(durationString);
        // The -1 sentinel is kept as is rather than added to start; for example "PT1H30M" gives
        // start + 5,400,000.
        this.end = durationMs < 0L ? -1L : start + durationMs;
      } else {
        this.end = parseDate(endString);
      }
    } catch (ParseException e) {
      // Rethrown unchecked, so callers of the constructor need not handle ParseException.
      throw new IllegalArgumentException(e.toString());
    }
    // Set only after parsing succeeded; an eight-character string is the date-only form, so the
    // event starts on a whole day.
    this.startAllDay = startString.length() == 8;
    // An end derived from a duration never counts as all-day.
    this.endAllDay = endString != null && endString.length() == 8;
    this.location = location;
    this.organizer = organizer;
    this.attendees = attendees;
    this.description = description;
    this.latitude = latitude;
    this.longitude = longitude;
  }

  /** @return the date in milliseconds since the epoch */
  public static long parseDate(String when) throws ParseException {
    // SimpleDateFormat.parse accepts a matching prefix and ignores text after it, so this
    // full-string match is what rejects malformed input.
    if (!DATE_TIME.matcher(when).matches()) {
      throw new ParseException(when, 0);
    }
    // A date-only value parses to midnight GMT of that day.
    if (when.length() == 8) {
      DateFormat format = new SimpleDateFormat("yyyyMMdd", Locale.ENGLISH);
      format.setTimeZone(TimeZone.getTimeZone("GMT"));
      return format.parse(when).getTime();
    }
    DateFormat format = new SimpleDateFormat("yyyyMMdd'T'HHmmss", Locale.ENGLISH);
    // Sixteen characters means a trailing Z: it is cut off by substring(0, 15) and the remaining
    // date-time is read as GMT.
    if (when.length() == 16) {
      format.setTimeZone(TimeZone.getTimeZone("GMT"));
      return format.parse(when.substring(0, 15)).getTime();
    }
    // The fifteen-character form has no zone set, so it is read in the JVM's default time zone.
    return format.parse(when).getTime();
  }

  /** @return the duration in milliseconds, or -1 when none is given or it can't be read */
  public static long parseDurationMs(CharSequence durationString) {
    if (durationString == null) {
      return -1L;
    }
    Matcher m = DURATION.matcher(durationString);
    // Every group is optional, so a bare "P" matches and yields 0, which makes the end equal to
    // the start.
    if (!m.matches()) {
      return -1L;
    }
    long durationMs = 0L;
    // Optional groups that did not match return null and are skipped; "P1DT2H" gives 86,400,000 +
    // 2 × 3,600,000 = 93,600,000.
    for (int i = 0; i < DURATION_UNITS_MS.length; i++) {
      String fieldValue = m.group(i + 1);
      if (fieldValue != null) {
        // A digit run too large for an int makes Integer.parseInt throw NumberFormatException
        // instead of returning -1.
        durationMs += DURATION_UNITS_MS[i] * Integer.parseInt(fieldValue);
      }
    }
    return durationMs;
  }

  public Date getStart() {
    return new Date(start);
  }

  public Date getEnd() {
    // Returns null when the end is the -1 sentinel.
    return end < 0L ? null : new Date(end);
  }

  @Override
  public String describe() {
    StringBuilder result = new StringBuilder(100);
    // Both formats use the default locale and time zone; an all-day start is shown as a date only.
    DateFormat format = startAllDay ? DateFormat.getDateInstance(DateFormat.MEDIUM)
        : DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.MEDIUM);
    appendLine(summary, result);
    appendLine(format.format(getStart()), result);
    // The end line is left out entirely when the end is unknown.
    if (end >= 0L) {
      DateFormat endFormat = endAllDay ? DateFormat.getDateInstance(DateFormat.MEDIUM)
          : DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.MEDIUM);
      appendLine(endFormat.format(getEnd()), result);
    }
    appendLine(location, result);
    appendLine(organizer, result);
    appendLines(attendees, result);
    appendLine(description, result);
    return result.toString();
  }
}
