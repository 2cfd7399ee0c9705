/*
 * Creates EnumMap instances keyed by the enum class fixed at construction, returning a new map on
 * each createMap call.
 */
package app.util;

import java.util.EnumMap;
import java.util.Map;

public class EnumMapFactory
    extends TaskProvider
{
    public final Class enumClass;

    public EnumMapFactory(Class enumClass) {
        this.enumClass = enumClass;
    }

    @Override
    public Map createMap() {
        return new EnumMap(enumClass);
    }

}
