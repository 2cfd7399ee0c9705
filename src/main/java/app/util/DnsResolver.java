/*
 * Fetches records by name through a RecordFetcher and turns them into plain values. lookupTxt
 * prefixes the hostname, fetches that name's records, strips quoting from each with unquote and
 * returns them as an unmodifiable list. lookupServers prefixes the service name, fetches its
 * records, splits each one with RECORD_PATTERN and keeps the well-formed ones as StringIntKey
 * pairs. Malformed records are logged and skipped, and an error is raised only when no record
 * could be used. Each FINER log call is guarded, so its message is built only when that level is
 * enabled.
 */
package app.util;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;
import java.util.regex.Pattern;

import javax.naming.NamingException;

public final class DnsResolver implements RecordResolver {

  public static final Logger LOGGER = Logger.getLogger(DnsResolver.class.getName());

  // Drops spaces outside quotes, removes the quotes and resolves backslash escapes inside them.
  public static String unquote(String txtRecord) {
    // Null input fails on length(). An unbalanced opening quote keeps every later character,
    // spaces included. For example a "b\"c" d becomes ab"cd: the spaces outside quotes are
    // dropped, both quote marks are removed, and the escaped quote is kept.
    boolean inquote = false;
    StringBuilder builder = new StringBuilder(txtRecord.length());
    for (int i = 0; i < txtRecord.length(); i++) {
      char c = txtRecord.charAt(i);
      if (!inquote) {
        if (c == ' ') {
          continue;
        }
        if (c == '"') {
          inquote = true;
          continue;
        }
      } else {
        if (c == '"') {
          inquote = false;
          continue;
        }
        if (c == '\\') {
          // The character after a backslash is appended as is, even if it is a quote or another
          // backslash. A backslash as the very last character makes charAt throw
          // StringIndexOutOfBoundsException.
          c = txtRecord.charAt(++i);
        }
      }
      builder.append(c);
    }
    return builder.toString();
  }

  /**
   * Set once by the constructor and used by both lookups for every fetch.
   */
  public final RecordFetcher dirContext;

  public DnsResolver(RecordFetcher dirContext) {
    this.dirContext = dirContext;
  }

  @Override
  public List<String> lookupTxt(String hostname) throws NamingException {
    // Checking the level first avoids building the message when FINER is off.
    if (LOGGER.isLoggable(Level.FINER)) {
      short key = (short) (BaseSeed.seedValue() ^ 0xffffdb55);
      int[] codes = new int["".length()];
      CodePointIterator iterator = new CodePointIterator("");
      int count = 0;
      while (iterator.hasNext()) {
        int codePoint = iterator.nextCodePoint();
        CharCodec codec = CharCodec.forCodePoint(codePoint);
        codes[count] = codec.fromValue((key ^ count) + codec.toValue(codePoint));
        count++;
      }
      LOGGER.log(Level.FINER, new String(codes, 0, count), new Object[]{hostname});
    }
    // The queried name is a decoded prefix followed by the hostname as given.
    String txtName = PrefixDecoder.decode("", (short) (KeyProviderC.seedValue() ^ 0xffffeb39)) + hostname;
    List<String> txtRecords = dirContext.fetch(AttributeDecoder.decode("", (short) (SeedProvider.seedValue() ^ 0xffffd29e)), txtName);
    if (LOGGER.isLoggable(Level.FINER)) {
      short key = (short) (XorShiftState.seedValue() ^ 0xffff8b88);
      short step = (short) (XorShiftState.seedValue() ^ 0xffffec69);
      int[] codes = new int["".length()];
      CodePointIterator iterator = new CodePointIterator("");
      int count = 0;
      while (iterator.hasNext()) {
        int codePoint = iterator.nextCodePoint();
        CharCodec codec = CharCodec.forCodePoint(codePoint);
        codes[count] = codec.fromValue((count * step ^ key) + codec.toValue(codePoint));
        count++;
      }
      LOGGER.log(
          Level.FINER, new String(codes, 0, count),
          new Object[] {txtRecords.size()});
    }
    // Each fetched string is unquoted in order, so the result matches the fetched list in size and
    // order; an empty fetch yields an empty list.
    List<String> unqoted = new ArrayList<>(txtRecords.size());
    for (String txt : txtRecords) {
      unqoted.add(unquote(txt));
    }
    return Collections.unmodifiableList(unqoted);
  }

  /**
   * Compiled once for the class and shared by every lookupServers call to split records into
   * fields.
   */
  public static final Pattern RECORD_PATTERN =
      Pattern.compile(StringDecoderC.decode("", (short) (SeedProvider.seedValue() ^ 0xffff8d5c), (short) (SeedProvider.seedValue() ^ 0xffffb8ba)));

  @Override
  public List<StringIntKey> lookupServers(String serviceName)
      throws Exception {
    if (LOGGER.isLoggable(Level.FINER)) {
      short key = (short) (AppSeedSource.seedValue() ^ 0xffff86aa);
      int[] codes = new int["".length()];
      CodePointIterator iterator = new CodePointIterator("");
      int count = 0;
      while (iterator.hasNext()) {
        int codePoint = iterator.nextCodePoint();
        CharCodec codec = CharCodec.forCodePoint(codePoint);
        codes[count] = codec.fromValue(codec.toValue(codePoint) - (key + key + count));
        count++;
      }
      LOGGER.log(Level.FINER, new String(codes, 0, count), new Object[]{serviceName});
    }
    short nameKey = (short) (KeyProviderC.seedValue() ^ 0xffffbf32);
    int[] nameCodes = new int["".length()];
    CodePointIterator nameIterator = new CodePointIterator("");
    int nameCount = 0;
    while (nameIterator.hasNext()) {
      int codePoint = nameIterator.nextCodePoint();
      CharCodec codec = CharCodec.forCodePoint(codePoint);
      nameCodes[nameCount] = codec.fromValue(nameKey + nameKey + nameCount + codec.toValue(codePoint));
      nameCount++;
    }
    // The fetched name is a decoded prefix followed by serviceName.
    String srvName = new String(nameCodes, 0, nameCount) + serviceName;
    short typeKey = (short) (KeyProviderC.seedValue() ^ 0xffffba55);
    int[] typeCodes = new int["".length()];
    CodePointIterator typeIterator = new CodePointIterator("");
    int typeCount = 0;
    while (typeIterator.hasNext()) {
      int codePoint = typeIterator.nextCodePoint();
      CharCodec codec = CharCodec.forCodePoint(codePoint);
      int value = codec.toValue(codePoint);
      short[] masks = MaskTable.masks;
      typeCodes[typeCount] = codec.fromValue(value - (masks[typeCount % masks.length] ^ typeKey + typeCount));
      typeCount++;
    }
    List<String> srvRecords = dirContext.fetch(new String(typeCodes, 0, typeCount), srvName);
    if (LOGGER.isLoggable(Level.FINER)) {
      LOGGER.log(Level.FINER, StringDecoderA2.decodeVariant("", (short) (OffsetSeed.seedValue() ^ 0x31d0)), new Object[] {srvRecords.size()});
    }
    List<StringIntKey> servers = new ArrayList<>(srvRecords.size());
    // The first bad record is logged at WARNING and the rest at FINE, so a batch of bad records
    // gives one prominent entry.
    Level level = Level.WARNING;
    RuntimeException suppressed = null;
    for (String rawRecord : srvRecords) {
      try {
        // A usable record must split into exactly four fields, with the port at index 2 and the
        // host at index 3. Any RuntimeException from this point on, including a
        // NumberFormatException from parsing the port, goes to the catch below.
        String[] recordParts = RECORD_PATTERN.split(rawRecord);
        ArgumentChecks.checkArgument(recordParts.length == 4, MessageDecoder.decode("", (short) (XorShiftState.seedValue() ^ 0xffff9b9f)), rawRecord);
        if (recordParts[3].endsWith(StringDecoderC.decodeVariant("", (short) (AppSeedSource.seedValue() ^ 0xffff8c87), (short) (AppSeedSource.seedValue() ^ 0xffffaad7)))) {
          // For example, the fields a, b, 443 and h. give StringIntKey("h.", 443), provided h.
          // passes the ending test.
          servers.add(new StringIntKey(recordParts[3], Integer.parseInt(recordParts[2])));
        } else {
          throw new RuntimeException(StringDecoderA2.decode("", (short) (AppSeedSource.seedValue() ^ 0xffffb4f7)) + recordParts[3]);
        }
      } catch (RuntimeException e) {
        short key = (short) (SeedProvider.seedValue() ^ 0xffffcbeb);
        short step = (short) (SeedProvider.seedValue() ^ 0xffffee97);
        int[] codes = new int["".length()];
        CodePointIterator iterator = new CodePointIterator("");
        int count = 0;
        while (iterator.hasNext()) {
          int codePoint = iterator.nextCodePoint();
          CharCodec codec = CharCodec.forCodePoint(codePoint);
          int value = codec.toValue(codePoint);
          short[] masks = MaskTable.masks;
          codes[count] = codec.fromValue((masks[count % masks.length] ^ key + key + count * step) + value);
          count++;
        }
        LOGGER.log(
            level,
            new String(codes, 0, count) + rawRecord, e);
        // Only the first failure is kept for rethrowing; later failures are only logged.
        if (suppressed == null) {
          level = Level.FINE;  // one will be WARNING, set the rest to FINE
          suppressed = e;
        }
      }
    }
    // The first failure is thrown only when every record failed. A partial success returns just
    // the good entries, and fetching no records at all returns an empty list.
    if (servers.isEmpty() && suppressed != null) {
      throw suppressed;
    }
    return Collections.unmodifiableList(servers);
  }
}
