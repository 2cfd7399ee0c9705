package app.util;

import java.math.BigDecimal;
import java.math.BigInteger;

/**
 * Parses a date/time string against a %-field pattern into a {@link Calendar2}.
 */
public final class IsoDateParser {

  public final Calendar2 target;
  public final String pattern;
  public final String text;

  public final int patternLength;
  public final int textLength;

  public int position = 0;
  public int index = 0;

  /**
   * Constructor.
   *
   * @param destination the {@link Calendar2} to parse into
   * @param pattern the dateTime format (a DSL)
   * @param input a dateTime string that matches the format
   */
  public IsoDateParser(Calendar2 destination, String pattern, String input) {
    this.target = destination;
    this.pattern = pattern;
    this.text = input;

    this.patternLength = pattern.length();
    this.textLength = text.length();
  }

  /**
   * Parse the input by walking it in tandem with the pattern.
   *
   * @throws IllegalArgumentException if the input does not match the format
   */
  public void parse() throws IllegalArgumentException {
    while (position < patternLength) {
      final char pc = pattern.charAt(position++);
      if (pc != '%') {
        expect(pc);
        continue;
      }

      switch (pattern.charAt(position++)) {
        case 'Y':
          target.setYear(parseSignedDigits(4));
          break;
        case 'M':
          target.setMonth(parseDigits(2, 2));
          break;
        case 'D':
          target.setDay(parseDigits(2, 2));
          break;
        case 'h':
          target.setHour(parseDigits(2, 2));
          break;
        case 'm':
          target.setMinute(parseDigits(2, 2));
          break;
        case 's':
          target.setSecond(parseDigits(2, 2));
          if (peek() == '.') {
            target.setFractionalSecond(parseFraction());
          }
          break;
        case 'z':
          final char z = peek();
          if (z == 'Z') {
            ++index;
            target.setTimezone(0);
            break;
          }
          if (z == '+' || z == '-') {
            ++index;
            final int hours = parseDigits(2, 2);
            expect(':');
            final int minutes = parseDigits(2, 2);
            target.setTimezone(((hours * 60) + minutes) * ((z == '+') ? 1 : -1));
          }
          break;

        default:
          throw new InternalError();
      }
    }

    if (index != textLength) {
      throw new IllegalArgumentException(text);
    }
  }

  /**
   * Preview the character under the cursor.
   *
   * @return the character, or {@code 0xffff} at the end of the input
   */
  private char peek() throws IllegalArgumentException {
    return index == textLength
        ? (char) 0xffff
        : text.charAt(index);
  }

  /**
   * Consume and return the character under the cursor and advance the cursor.
   *
   * @return the next character in the input if possible
   * @throws IllegalArgumentException if reading past the end of the line
   */
  private char nextChar() throws IllegalArgumentException {
    if (index == textLength) {
      throw new IllegalArgumentException(text);
    }
    return text.charAt(index++);
  }

  /**
   * Consume the next character and check that it matches the expected value.
   *
   * @param expected what the next character should be
   * @throws IllegalArgumentException if the next character does not match
   */
  private void expect(char expected) throws IllegalArgumentException {
    if (nextChar() != expected) {
      throw new IllegalArgumentException(text);
    }
  }

  /**
   * Parse and consume a specific number of digits from the input.
   *
   * @param minimumDigits the minimum number of digits to parse
   * @param maximumDigits the maximum number of digits to parse
   * @return the integer value of the parsed digits
   * @throws IllegalArgumentException if there are not enough digits in the input
   *         (within the range suggested by {@code minimumDigits} and
   *         {@code maximumDigits})
   */
  private int parseDigits(int minimumDigits, int maximumDigits) throws IllegalArgumentException {
    final int begin = index;
    while (Calendar2.isDigit(peek()) && index - begin <= maximumDigits) {
      ++index;
    }
    if (index - begin < minimumDigits) {
      throw new IllegalArgumentException(text);
    }
    return Integer.parseInt(text.substring(begin, index));
  }

  /**
   * Parse a signed and arbitrary-length series of digits.
   *
   * @param minimumDigits the minimum number of digits to parse
   * @return the integer value of the parsed digits
   * @throws IllegalArgumentException if there are not enough digits in the input
   *         (the length is not known as the digits are not bound)
   */
  private BigInteger parseSignedDigits(int minimumDigits) throws IllegalArgumentException {
    final int begin = index;
    if (peek() == '-') {
      ++index;
    }
    while (Calendar2.isDigit(peek())) {
      ++index;
    }
    if (index - begin < minimumDigits) {
      throw new IllegalArgumentException(text);
    }
    return new BigInteger(text.substring(begin, index));
  }

  /**
   * Parse a fraction of a second, including the leading '.', followed by any
   * number of digits.
   */
  private BigDecimal parseFraction() throws IllegalArgumentException {
    final int start = index;
    if (peek() != '.') {
      throw new IllegalArgumentException(text);
    }
    for (++index; Calendar2.isDigit(peek()); ++index) {
    }
    return new BigDecimal(text.substring(start, index));
  }
}
