/*
 * Holds three string arrays and two strings in final fields; describe appends the arrays as lines,
 * then the two single values, in that fixed order through DescribableBase helpers.
 */
package app.util;

public final class StringValueHolder
        extends DescribableBase {

    public final String[] primaryValues;
    public final String[] secondaryValues;
    public final String[] tertiaryValues;
    public final String primaryValue;
    public final String secondaryValue;

    public StringValueHolder(String string) {
        // The string becomes the only primary value and every other field is null.
        this(new String[]{ string}, null, null, null, null);
    }

    public StringValueHolder(String[] primaryValues, String[] secondaryValues,
                             String[] tertiaryValues, String primaryValue,
                             String secondaryValue) {
        super(Constants3.TEXT);
        this.primaryValues = primaryValues;
        this.secondaryValues = secondaryValues;
        this.tertiaryValues = tertiaryValues;
        this.primaryValue = primaryValue;
        this.secondaryValue = secondaryValue;
    }

    @Override
    public String describe() {
        StringBuilder result = new StringBuilder(30);
        DescribableBase.appendLines(primaryValues, result);
        DescribableBase.appendLines(secondaryValues, result);
        DescribableBase.appendLines(tertiaryValues, result);
        DescribableBase.appendLine(primaryValue, result);
        DescribableBase.appendLine(secondaryValue, result);
        return result.toString();
    }

    /**
     * The getters return the stored arrays themselves, so changes made through them show in the
     * holder.
     */
    public String[] getPrimaryValues() {
        return primaryValues;
    }

    public String[] getSecondaryValues() {
        return secondaryValues;
    }

    public String[] getTertiaryValues() {
        return tertiaryValues;
    }

    public String getPrimaryValue() {
        return primaryValue;
    }

    public String getSecondaryValue() {
        return secondaryValue;
    }

    @Deprecated
    public String getText() {
        // Null for a null or empty primary array, otherwise its first element.
        return primaryValues == null || primaryValues.length == 0 ? null : primaryValues[0];
    }

    @Deprecated
    public String getLegacyLabel() {
        // The result does not depend on any stored field.
        return CryptoUtils.decodeWithKeyTable("", (short) (SeededRandom.nextInt() ^ 0xffffaf79), (short) (SeededRandom.nextInt() ^ 0xffff8f2c));
    }

}
