package app.util;

import app.util.HAr;
import app.util.oer;
import app.util.qAr;

public class TypeAdapterBinding implements qAr {
    public final HAr adapter;
    public final oer type;

    public TypeAdapterBinding(oer typeToken, HAr typeAdapter) {
        type = typeToken;
        adapter = typeAdapter;
    }

    @Override
    public <T> HAr<T> ssn(FloatSink floatSink, oer<T> typeToken) {
        return typeToken.equals(type) ? adapter : null;
    }
}
