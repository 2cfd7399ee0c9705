package app.util;

import java.lang.reflect.Field;

/** The JSON name of a Java field. */
public interface FieldNamer {

    String translateName(Field f);
}
