package app.util;

import java.util.ArrayList;
import java.util.List;

/** Builds {@link Headers}: fields in the order they are added, names and values checked. */
public final class HeaderTarget {
    public final List<String> namesAndValues = new ArrayList<>(20);

    public HeaderTarget add(String name, String value) {
        Metadata3.checkName(name);
        Metadata3.checkValue(value, name);
        namesAndValues.add(name);
        namesAndValues.add(value.trim());
        return this;
    }

    public Headers build() {
        return new Headers(namesAndValues.toArray(new String[0]));
    }
}
