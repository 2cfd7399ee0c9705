/*
 * Holds five components of an event specification: context, transport name, event, payload
 * transformer and encoding. It exposes them through the EventSpec getters and gives them value
 * semantics. Equality is checked against any EventSpec through its getters rather than its fields.
 * The hash mixes all five component hashes, and toString joins labelled component values in a
 * fixed order.
 */
package app.util;

public final class EventEnvelope extends EventSpec {
   public final Event3 context;
   public final String transportName;
   public final StatusResult<?> event;
   public final PayloadTransformer<?, byte[]> transformer;
   public final TaggedString encoding;

   /**
    * References are stored without null checks. Because equals and hashCode call methods on every
    * component, a null component makes those methods throw NullPointerException.
    */
   public EventEnvelope(Event3 context, String transportName, StatusResult<?> event, PayloadTransformer<?, byte[]> transformer, TaggedString encoding) {
      this.context = context;
      this.transportName = transportName;
      this.event = event;
      this.transformer = transformer;
      this.encoding = encoding;
   }

   @Override
   public Event3 getContext() {
      return this.context;
   }

   @Override
   public String getTransportName() {
      return this.transportName;
   }

   @Override
   public StatusResult<?> getEvent() {
      return this.event;
   }

   @Override
   public PayloadTransformer<?, byte[]> getTransformer() {
      return this.transformer;
   }

   @Override
   public TaggedString getEncoding() {
      return this.encoding;
   }

   @Override
   public String toString() {
      // Text pieces and components are appended alternately. The order is context, transport name,
      // event, transformer and encoding, followed by a closing piece.
      StringBuilder builder = new StringBuilder();
      short key1 = (short)(SeedProvider.seedValue() ^ -30253);
      short key2 = (short)(SeedProvider.seedValue() ^ -1130);
      int[] chars = new int["".length()];
      CharCursor cursor = new CharCursor("");

      int index;
      for(index = 0; cursor.hasNext(); ++index) {
         int codePoint = cursor.nextChar();
         Utf8Category category = Utf8Category.kindOf(codePoint);
         chars[index] = category.decodeValue((index * key2 ^ key1) + category.encodeValue(codePoint));
      }

      String text = new String(chars, 0, index);
      StringBuilder withContext = builder.append(text).append(this.context);
      key1 = (short)(KeyProviderC.keyValue() ^ -4344);
      key2 = (short)(KeyProviderC.keyValue() ^ -20603);
      chars = new int["".length()];
      cursor = new CharCursor("");

      for(index = 0; cursor.hasNext(); ++index) {
         int codePoint = cursor.nextChar();
         Utf8Category category = Utf8Category.kindOf(codePoint);
         chars[index] = category.decodeValue(key1 + index + category.encodeValue(codePoint) - key2);
      }

      text = new String(chars, 0, index);
      StringBuilder withTransportName = withContext.append(text).append(this.transportName);
      key1 = (short)(KeyProviderC.keyValue() ^ -30937);
      key2 = (short)(KeyProviderC.keyValue() ^ -5905);
      chars = new int["".length()];
      cursor = new CharCursor("");

      for(index = 0; cursor.hasNext(); ++index) {
         int codePoint = cursor.nextChar();
         Utf8Category category = Utf8Category.kindOf(codePoint);
         chars[index] = category.decodeValue(category.encodeValue(codePoint) - (key1 + index) - key2);
      }

      text = new String(chars, 0, index);
      // Appends the event, then a label piece, the transformer, another label piece and the
      // encoding.
      StringBuilder withEncoding = withTransportName.append(text).append(this.event)
              .append(LegacyUtils.decodeStringKeyed("", (short)(KeyProviderE.deviceKey() ^ 30551), (short)(KeyProviderE.deviceKey() ^ 8043)))
              .append(this.transformer).append(AppUtils.decodeStringOffset("", (short)(SeedGenerator.getSeed() ^ -13028))).append(this.encoding);
      key1 = (short)(SeededRandom.nextInt() ^ -7183);
      key2 = (short)(SeededRandom.nextInt() ^ -11467);
      chars = new int[" ".length()];
      cursor = new CharCursor(" ");

      for(index = 0; cursor.hasNext(); ++index) {
         int codePoint = cursor.nextChar();
         Utf8Category category = Utf8Category.kindOf(codePoint);
         chars[index] = category.decodeValue(category.encodeValue(codePoint) - (index * key2 ^ key1));
      }

      text = new String(chars, 0, index);
      return withEncoding.append(text).toString();
   }

   @Override
   public boolean equals(Object other) {
      if (other == this) {
         return true;
      } else if (other instanceof EventSpec) {
         EventSpec spec = (EventSpec)other;
         if (!this.context.equals(spec.getContext()) || !this.transportName.equals(spec.getTransportName()) || !this.event.equals(spec.getEvent()) || !this.transformer.equals(spec.getTransformer()) || !this.encoding.equals(spec.getEncoding())) {
            return false;
         } else {
            return true;
         }
      } else {
         return false;
      }
   }

   @Override
   public int hashCode() {
      // Each component hash is XORed into the running value and then multiplied by 1000003, with
      // int overflow wrapping. For example, a context hash of 0 gives 1000003 × 1000003 =
      // 1000006000009, which wraps to -721379959 as an int.
      int hash = (this.context.hashCode() ^ 1000003) * 1000003;
      hash = (hash ^ this.transportName.hashCode()) * 1000003;
      hash = (hash ^ this.event.hashCode()) * 1000003;
      hash = (hash ^ this.transformer.hashCode()) * 1000003;
      // The encoding hash is XORed in last without a further multiply. Equal envelopes yield equal
      // hashes as long as each component's hashCode agrees with its equals.
      return this.encoding.hashCode() ^ hash;
   }
}
