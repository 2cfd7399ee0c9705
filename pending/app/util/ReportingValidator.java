/*
 * Checks version flags, reporting an unsupported version through its ChainHandler instead of
 * passing it to the base check.
 */
package app.util;

public class ReportingValidator extends BaseValidator {
  /**
   * The same handler that is also passed to the superclass constructor.
   */
  public final ChainHandler errorHandler;
  
  public ReportingValidator(ChainHandler handler, Resolver2 resolver) {
    super(handler, resolver, null);
    this.errorHandler = handler;
  }
  
  @Override
  public void validateFlag(FlagSet versionFlags, int version) throws WrappedException5 {
    // Versions 0 to 4 go to super.validateFlag. Any other value is reported through
    // ChainHandler.fail, with that version's flag value as the only message argument, and the
    // method then returns: for example, version 7 never reaches the base check.
    if (version != 0 && version != 1 && version != 3 && version != 4 && version != 2) {
      ChainHandler handler = this.errorHandler;
      Object[] args = {FlagSet.flagValue(versionFlags, version)};
      // decode the scrambled message key
      short key = (short)(RandomBits.getSeed() ^ 0x861);
      short salt = (short)(RandomBits.getSeed() ^ 0x7a83);
      int[] chars = new int["".length()];
      CharCursor cursor = new CharCursor("");
      int idx = 0;
      while (cursor.hasNext()) {
        int ch = cursor.nextChar();
        CharDecoder mapper = CharDecoder.kindOf(ch);
        chars[idx] = mapper.decodeValue(key + idx + mapper.encodeValue(ch) + salt);
        idx++;
      } 
      ChainHandler.fail(handler, new String(chars, 0, idx), args);
      return;
    } 
    super.validateFlag(versionFlags, version);
  }
}
