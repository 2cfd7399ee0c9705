/*
 * Converts java.util.Currency to and from its ISO 4217 code in JSON. An unknown code makes
 * Currency.getInstance throw IllegalArgumentException on read.
 */
package app.util;

import java.io.IOException;
import java.util.Currency;

public class CurrencyAdapter extends TypeAdapter<Currency> {
    @Override
    public Currency read(JsonReader jsonReader) throws IOException {
        return Currency.getInstance(jsonReader.nextString());
    }

    @Override
    public void write(JsonWriter2 jsonWriter, Currency currency) throws IOException {
        jsonWriter.value(currency.getCurrencyCode());
    }
}
