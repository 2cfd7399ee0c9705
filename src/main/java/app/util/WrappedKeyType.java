/*
 * Resolver that ignores its context and always returns the EmptyResult given at construction;
 * toString labels that value through a formatting helper for this class.
 */
package app.util;

public final class WrappedKeyType extends Resolver3
{
   public final EmptyResult value;
   
   public WrappedKeyType(EmptyResult enumValue)
   {
      // The value is checked against null here, with a message, before it is stored.
      this.value = Checks.checkNotNull(enumValue, StringDecoderA2.decodeStringOffset("", (short) (DeviceSeedSource.seedValue() ^ 0x4233)));
   }
   
   @Override
   public EmptyResult resolve(ResolveContext arg)
   {
      return value;
   }
   
   @Override
   public String toString()
   {
      FormattedSink helper = ContextHolder2.helperFor(WrappedKeyType.class);
      short s1 = (short) (CipherKeySource.getSeed() ^ 0x5827);
      short s2 = (short) (CipherKeySource.getSeed() ^ 0x67fc);
      int[] s = new int["".length()];
      CodePointReader codePointReader = new CodePointReader("");
      int i = 0;
      while (codePointReader.hasNext())
      {
         int codePoint = codePointReader.nextChar();
         CharDecoder charDecoder = CharDecoder.kindOf(codePoint);
         int encodedValue = charDecoder.encodeValue(codePoint);
         s[i] = charDecoder.decodeValue(encodedValue - (s1 ^ i * s2));
         i++;
      }
      // The helper receives a label and the value, and its toString produces the result.
      return helper.add(new String(s, 0, i), value).toString();
   }
}
