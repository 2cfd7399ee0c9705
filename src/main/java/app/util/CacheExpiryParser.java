package app.util;

import java.util.concurrent.TimeUnit;

/**
 * Parses a duration written as a number followed by a unit suffix
 * ({@code d}, {@code h}, {@code m} or {@code s}) and passes it on to
 * {@link #setDuration}.
 */
public abstract class CacheExpiryParser implements Codec {

  @Override
  public void bindStringValue(BindingTarget bindingTarget, String name, String value) {
    Checks.checkArgument(value != null && !value.isEmpty(), StringShifter.decodePair("",
        (short) (MersenneTwister.getSeedInt() ^ 0xffff9027),
        (short) (MersenneTwister.getSeedInt() ^ 0xffff86af)), name);

    try {
      TimeUnit unit;
      switch (value.charAt(value.length() - 1)) {
        case 'd':
          unit = TimeUnit.DAYS;
          break;
        case 'h':
          unit = TimeUnit.HOURS;
          break;
        case 'm':
          unit = TimeUnit.MINUTES;
          break;
        case 's':
          unit = TimeUnit.SECONDS;
          break;
        default:
          short key = (short) (KeyProviderE.getSeed() ^ 0x5402);
          int[] codes = new int["".length()];
          CodePointReader reader = new CodePointReader("");
          int i = 0;
          while (reader.hasNext()) {
            int codePoint = reader.next();
            CharMapping mapping = CharMapping.of(codePoint);
            codes[i] = mapping.fromCode(mapping.toCode(codePoint) - (key ^ i));
            i++;
          }
          throw new IllegalArgumentException(BindingTarget.format(new String(codes, 0, i), new Object[]{name, value}));
      }

      long duration = Long.parseLong(value.substring(0, value.length() - 1));
      setDuration(bindingTarget, duration, unit);
    } catch (NumberFormatException e) {
      short key = (short) (MersenneTwister.getSeedInt() ^ 0xffff839d);
      short step = (short) (MersenneTwister.getSeedInt() ^ 0xffff8953);
      int[] codes = new int["".length()];
      CodePointReader reader = new CodePointReader("");
      int i = 0;
      while (reader.hasNext()) {
        int codePoint = reader.next();
        CharMapping mapping = CharMapping.of(codePoint);
        codes[i] = mapping.fromCode(mapping.toCode(codePoint) - (i * step ^ key));
        i++;
      }
      throw new IllegalArgumentException(BindingTarget.format(new String(codes, 0, i), new Object[]{name, value}));
    }

  }

  /**
   * Sets the duration on the target object.
   *
   * @param cache the binding target to configure
   * @param duration the duration supplied
   * @param unit the unit of the duration
   */
  public abstract void setDuration(BindingTarget cache, long duration, TimeUnit unit);
}
