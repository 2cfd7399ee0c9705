package app.util;

import java.io.IOException;
import java.util.Currency;

public class CurrencyAdapter extends HAr<Currency> {
    @Override
    public Currency nlU(ker jsonReader) throws IOException {
        return Currency.getInstance(jsonReader.cJl());
    }

    @Override
    public void QlU(rHr jsonWriter, Currency currency) throws IOException {
        jsonWriter.ayF(currency.getCurrencyCode());
    }
}
