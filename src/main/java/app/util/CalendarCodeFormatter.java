package app.util;

public final class CalendarCodeFormatter extends PaddedFormatter {
  public static final int WEIGHT_SIZE = 20;
  public static final int HEADER_SIZE = 8;
  public static final int DATE_SIZE = 16;
  public final String suffix;
  public final String prefix;

  @Override
  public void appendDigits(StringBuilder sb, int digits) {
    sb.append('(');
    sb.append(prefix);
    sb.append((digits / 100000));
    sb.append(')');
  }

  @Override
  public int transformValue(int value) {
    return value % 100000;
  }

  /**
   * Creates the instance.
   *
   * @param information information to decode
   * @param prefix code written in parentheses together with the weight
   * @param suffix code written in parentheses before the date
   */
  public CalendarCodeFormatter(Gqr information, String prefix, String suffix) {
    super(information);
    this.suffix = suffix;
    this.prefix = prefix;
  }

  @Override
  public String format() throws wBU {
    StringBuilder buf = new StringBuilder();
    if (getInformation().getSize() != 84) {
      throw wBU.getInstance();
    }
    appendLeadingCode(buf, 8);
    int lastAI = 48;
    appendPadded(buf, lastAI, 20);
    appendDate(buf, 68);
    return buf.toString();
  }

  /**
   * Appends the date stored at the given offset in '(suffix)YYMMDD' format at the end of
   * {@link StringBuilder}. A stored value of 38400 means that no date is present.
   *
   * @param buf the buffer to append result.
   * @param offset bit position of the encoded date.
   */
  private void appendDate(StringBuilder buf, int offset) {
    int date = getBitReader().readNumber(offset, 16);
    if (date == 38400) {
      return;
    }
    buf.append('(');
    buf.append(suffix);
    buf.append(')');
    int day = date % 32;
    date /= 32;
    int month = date % 12 + 1;
    date /= 12;
    if (date / 10 == 0) {
      buf.append('0');
    }
    buf.append(date);
    if (month / 10 == 0) {
      buf.append('0');
    }
    buf.append(month);
    if (day / 10 == 0) {
      buf.append('0');
    }
    buf.append(day);
  }
}
