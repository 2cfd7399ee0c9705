/*
 * Reports a schema error through the Xerces validator whenever the base class finds a violation.
 * The message arguments are the described reported item, the owner name of methodInfo and its
 * name.
 */
package app.util;

import org.apache.xerces.impl.xs.XMLSchemaValidator;

public class SchemaErrorReporter extends SchemaValidatorBase {
    public final XMLSchemaValidator validator;

    public SchemaErrorReporter(XMLSchemaValidator v, CodedException3 c) {
        super(v, c);
        validator = v;
    }

    @Override
    public void reportError() {
        if (hasViolation()) {
            String cardName = describe(reportedItem);
            Object[] objArr = new Object[]{cardName, methodInfo.getOwnerName(), methodInfo.getName()};
            validator.reportSchemaError(TextDecoder.decode("", (short) (KeyProviderC.getKey() ^ 0xffffd322)), objArr);
        }

    }
}
