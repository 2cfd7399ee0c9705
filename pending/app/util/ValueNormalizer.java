/*
 * Returns the value unchanged when the default markers accept it and it is non-empty; otherwise
 * returns Markers2.normalize(value).
 */
package app.util;

public class ValueNormalizer implements Function5<String, String> {
    public ValueNormalizer(Markers2 markers) {}

    @Override
    public String apply(String value) {
        String normalized = (!Markers2.getDefault().accepts(value) || value.isEmpty()) ? Markers2.normalize(value) : value;
        return normalized;
    }
}
