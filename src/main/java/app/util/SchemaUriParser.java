/*
 * Accepts text starting with either of two prefixes and returns null for anything else. After a
 * fixed cut, the rest splits at its first colon into a leading part and a domain. The domain
 * splits again at its next colon into domain and index text.
 */
package app.util;

public final class SchemaUriParser extends BaseParser
{

   @Override
   public StringValueHolder parse(ScanResult result)
   {
      String rawText = BaseParser.getMassagedText(result);
      if (!rawText.startsWith(StringDecoderC.decode(
                "",
                (short) (AppSeedSource.getSeed() ^ 0xffffc04e))) &&
            !rawText.startsWith(StringDecoder.unmask(
                "",
                (short) (KeyProviderE.getSeedValue() ^ 0x28f7),
                (short) (KeyProviderE.getSeedValue() ^ 0x5e))))
      {
         return null;
      }
      // The same five characters are dropped whichever prefix matched.
      rawText = rawText.substring(5);
      String indexes = null;
      String domain = null;
      // Example: after the cut, a:b:c gives rawText a, domain b and indexes c. For a:b:c:d,
      // indexes is c:d, because only the first colon in the domain splits it.
      int index = rawText.indexOf(':');
      if (index >= 0)
      {
         // Get the domain and the rest
         domain = rawText.substring(index + 1);
         rawText = rawText.substring(0, index);
         // Now check if we have other colons
         index = domain.indexOf(':');
         if (index >= 0)
         {
            indexes = domain.substring(index + 1);
            domain = domain.substring(0, index);
         }
      }
      return new StringValueHolder(
            new String[] {rawText}, null, null, domain, indexes);
   }
}
