/*
 * Tries three java.time parsers in turn on the text from the position's index onward, trimmed, and
 * moves to the next only when the previous one throws. Any success moves the position to the end
 * of the whole string.
 */
package app.util;

import java.text.ParseException;
import java.text.ParsePosition;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.OffsetDateTime;
import java.time.ZoneOffset;
import java.time.format.DateTimeParseException;
import java.util.Date;

/** Parses ISO 8601 dates: date-time with offset, local date-time (UTC), or date alone (UTC midnight). */
public final class Iso8601Dates {

    private Iso8601Dates() {
    }

    public static Date parse(String date, ParsePosition pos) throws ParseException {
        String text = date.substring(pos.getIndex()).trim();
        try {
            // A colon-less offset at the very end, such as +0530, becomes +05:30 because
            // OffsetDateTime.parse needs the colon; text ending in Z is passed unchanged.
            OffsetDateTime dateTime = OffsetDateTime.parse(text.endsWith("Z") ? text : text.replaceAll("([+-]\\d\\d)(\\d\\d)$", "$1:$2"));
            pos.setIndex(date.length());
            return Date.from(dateTime.toInstant());
        } catch (DateTimeParseException notOffset) {
            try {
                Date result = Date.from(LocalDateTime.parse(text).toInstant(ZoneOffset.UTC));
                pos.setIndex(date.length());
                return result;
            } catch (DateTimeParseException notLocal) {
                try {
                    Date result = Date.from(LocalDate.parse(text).atStartOfDay().toInstant(ZoneOffset.UTC));
                    pos.setIndex(date.length());
                    return result;
                } catch (DateTimeParseException e) {
                    // The position still holds its starting index here, so the error offset points
                    // at where the failed text began.
                    throw new ParseException("Failed to parse date [\"" + date + "\"]: " + e.getMessage(), pos.getIndex());
                }
            }
        }
    }
}
