/*
 * When a match has been recorded, this gathers the formatted values, the element name and the
 * constraint name into one argument array. It passes that array to the wrapped Xerces validator
 * together with a key string built at runtime. The validator is handed to the base class and also
 * kept in its own field.
 */
package app.util;

import org.apache.xerces.impl.xs.XMLSchemaValidator;

public class SchemaErrorReporter2 extends SchemaValidatorBase {
   public final XMLSchemaValidator validator;

   public SchemaErrorReporter2(XMLSchemaValidator validator, ValidationContext context) {
      super(validator, context);
      this.validator = validator;
   }

   @Override
   public void reportErrors() {
      if (this.hasMatch()) {
         String values = this.formatValues(this.horizontalScroll);
         String elementName = this.schemaMessages.getElementName();
         String constraintName = this.schemaMessages.getConstraintName();
         Object[] args = new Object[]{values, elementName, constraintName};
         // The key string is built one code point at a time: each is shifted by a seed-derived key
         // plus its index, so the result depends on the seed returned at call time.
         short key = (short)(DeviceSeedSource.getSeed() ^ 0x349);
         int[] codes = new int["".length()];
         CharCursor cursor = new CharCursor("");
         int count = 0;
         while (cursor.hasNext()) {
            int code = cursor.nextChar();
            Utf8Category category = Utf8Category.kindOf(code);
            codes[count] = category.decodeValue(category.encodeValue(code) - (key + count));
            count++;
         }
         this.validator.Qvn(new String(codes, 0, count), args);
      }

   }
}
