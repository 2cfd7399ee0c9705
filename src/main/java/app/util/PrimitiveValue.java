/*
 * Stores exactly one non-null Boolean, Number or String, and keeps a Character as a one-character
 * String. Each typed getter uses the stored kind when it fits and otherwise parses the string
 * form, so bad input fails with the parse method's exception. equals compares integral kinds as
 * long, other numbers as double, and everything else with the value's own equals.
 */
package app.util;

import java.math.BigDecimal;
import java.math.BigInteger;

/**
 * A primitive value: a string, a number or a boolean. Numbers given as strings are read lazily,
 * and the getters convert between the kinds where possible.
 */
public final class PrimitiveValue extends JsonElement {

    public final Object value;


    public PrimitiveValue(Boolean value) {
        this.value = Preconditions6.checkNotNull(value);
    }


    public PrimitiveValue(Number value) {
        this.value = Preconditions6.checkNotNull(value);
    }


    public PrimitiveValue(String value) {
        this.value = Preconditions6.checkNotNull(value);
    }


    public PrimitiveValue(Character value) {

        // Because a Character is stored as a String, isString is true and getAsCharacter returns
        // the same char.
        this.value = Preconditions6.checkNotNull(value).toString();
    }


    public boolean isBoolean() {
        return value instanceof Boolean;
    }


    @Override
    public boolean getAsBoolean() {
        if (isBoolean()) {

            return ((Boolean) value).booleanValue();
        }
        // Boolean.parseBoolean is true only for "true" in any case, so the number 1 or the string
        // "yes" gives false.
        return Boolean.parseBoolean(getAsString());
    }


    public boolean isNumber() {
        return value instanceof Number;
    }


    @Override
    public Number getAsNumber() {
        // A stored String is wrapped in a StringNumber instead of being parsed here.
        return value instanceof String ? new StringNumber((String) value) : (Number) value;
    }


    public boolean isString() {
        return value instanceof String;
    }


    @Override
    public String getAsString() {
        if (isNumber()) {
            return getAsNumber().toString();
        } else if (isBoolean()) {
            return ((Boolean) value).toString();
        } else {

            return (String) value;
        }
    }

    @Override
    public double getAsDouble() {
        return isNumber() ? getAsNumber().doubleValue() : Double.parseDouble(getAsString());
    }

    @Override
    public BigDecimal getAsBigDecimal() {
        // This converts through toString, so Double 0.1 becomes BigDecimal 0.1 rather than its
        // exact binary value. A non-numeric string throws NumberFormatException.
        return value instanceof BigDecimal ? (BigDecimal) value : new BigDecimal(value.toString());
    }

    @Override
    public BigInteger getAsBigInteger() {
        // Double 2.5 gives the text "2.5", which BigInteger rejects with NumberFormatException.
        return value instanceof BigInteger ? (BigInteger) value : new BigInteger(value.toString());
    }

    @Override
    public float getAsFloat() {
        return isNumber() ? getAsNumber().floatValue() : Float.parseFloat(getAsString());
    }

    @Override
    public long getAsLong() {
        // A String is not a Number, so it goes to Long.parseLong: "12" gives 12 and "1.5" throws.
        return isNumber() ? getAsNumber().longValue() : Long.parseLong(getAsString());
    }

    @Override
    public short getAsShort() {
        return isNumber() ? getAsNumber().shortValue() : Short.parseShort(getAsString());
    }

    @Override
    public int getAsInt() {
        return isNumber() ? getAsNumber().intValue() : Integer.parseInt(getAsString());
    }

    @Override
    public byte getAsByte() {
        return isNumber() ? getAsNumber().byteValue() : Byte.parseByte(getAsString());
    }

    @Override
    public char getAsCharacter() {
        // An empty string throws StringIndexOutOfBoundsException here.
        return getAsString().charAt(0);
    }


    @Override
    public PrimitiveValue deepCopy() {
        // The value field is final, so this instance is shared instead of copied.
        return this;
    }

    @Override
    public int hashCode() {
        if (value == null) {
            return 31;
        }

        if (isIntegral(this)) {
            long value = getAsNumber().longValue();
            // Folds the long into 32 bits the way Long.hashCode does, so Integer 5 and Long 5 hash
            // alike.
            return (int) (value ^ (value >>> 32));
        }
        if (value instanceof Number) {
            // Non-integral numbers hash their double bits, so Float 1.5 and Double 1.5 give the
            // same hash.
            long value = Double.doubleToLongBits(getAsNumber().doubleValue());
            return (int) (value ^ (value >>> 32));
        }
        // Strings and Booleans use their own hash, so the string "5" and the number 5 neither hash
        // nor compare alike.
        return value.hashCode();
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        PrimitiveValue other = (PrimitiveValue) obj;
        if (value == null) {
            return other.value == null;
        }

        if (isIntegral(this) && isIntegral(other)) {
            return getAsNumber().longValue() == other.getAsNumber().longValue();
        } else if (value instanceof Number && other.value instanceof Number) {
            double a = getAsNumber().doubleValue();
            double b = other.getAsNumber().doubleValue();

            // Plain == makes NaN unequal to itself, so a second check lets two NaNs count as
            // equal.
            return a == b || (Double.isNaN(a) && Double.isNaN(b));
        }
        return value.equals(other.value);
    }

    /**
     * Returns whether the specified primitive is an integral type.
     */
    public static boolean isIntegral(PrimitiveValue primitive) {
        if (primitive.value instanceof Number) {
            Number number = (Number) primitive.value;
            // Float, Double and BigDecimal are not in this list, so in equals they fall to the
            // double comparison.
            return number instanceof BigInteger
                    || number instanceof Long
                    || number instanceof Integer
                    || number instanceof Short
                    || number instanceof Byte;
        }
        return false;
    }
}
