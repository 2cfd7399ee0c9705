/*
 * Describable value tagged with Constants3.STRING, whose description is the wrapped string itself.
 */
package app.util;

public final class StringKey extends DescribableBase {
    public final String value;

    public StringKey(String str) {
        super(Constants3.STRING);
        this.value = str;
    }

    public String getValue() {
        return this.value;
    }

    @Override
    public String describe() {
        return this.value;
    }
}
