/*
 * Represents a callable reference with a fixed arity on top of Platform, which is given the
 * receiver, owner, name, signature and one flag bit. Queries about modifiers such as inline,
 * suspend or infix are answered by the checked descriptor that computeReflected gets from
 * DescriptorFactory.getRecordSpec. Equality against another FunctionReference compares name,
 * signature, flags, arity, bound receiver and owner container. Against any other SerialForm it
 * defers to the reflected descriptor. hashCode uses only owner, name and signature, all of which
 * equals also requires to match, so references equal field by field hash alike.
 */
package app.util;

public class FunctionReference extends Platform implements ArityFunction, SerialForm {
    public final int arity;
    public final int flags;

    /**
     * Uses Platform.NO_RECEIVER, no owner, name or signature, and flags 0.
     */
    public FunctionReference(int arity) {
        this(arity, Platform.NO_RECEIVER, null, null, null, 0);
    }

    public FunctionReference(int arity, Object receiver) {
        this(arity, receiver, null, null, null, 0);
    }

    /**
     * Bit 0 of flags goes to Platform as a boolean and only the remaining bits are kept here,
     * shifted right by one: flags 5 (binary 101) passes true and stores 2.
     */
    public FunctionReference(int arity, Object receiver, Class owner, String name, String signature, int flags) {
        super(receiver, owner, name, signature, (flags & 1) == 1);
        this.arity = arity;
        this.flags = flags >> 1;
    }

    @Override
    public int getArity() {
        return this.arity;
    }

    @Override
    public SerialForm getReflectedChecked() {
        return (SerialForm) super.getReflectedChecked();
    }

    @Override
    public Descriptor2 computeReflected() {
        return DescriptorFactory.getRecordSpec(this);
    }

    @Override
    public boolean isInline() {
        return getReflectedChecked().isInline();
    }

    @Override
    public boolean isSuspend() {
        return getReflectedChecked().isSuspend();
    }

    @Override
    public boolean isExternal() {
        return getReflectedChecked().isExternal();
    }

    @Override
    public boolean isOperator() {
        return getReflectedChecked().isOperator();
    }

    @Override
    public boolean isInfix() {
        return getReflectedChecked().isInfix();
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        // A non-FunctionReference is equal only if it is a SerialForm whose own equals accepts
        // this reference's reflected descriptor.
        if (!(other instanceof FunctionReference)) {
            if (other instanceof SerialForm) {
                return other.equals(getReflected());
            }
            return false;
        } else if (!getName().equals(((FunctionReference) other).getName()) || !getSignature().equals(((FunctionReference) other).getSignature()) || this.flags != ((FunctionReference) other).flags || this.arity != ((FunctionReference) other).arity || !ArgChecks.areEqual(getBoundReceiver(), ((FunctionReference) other).getBoundReceiver()) || !ArgChecks.areEqual(getOwnerContainer(), ((FunctionReference) other).getOwnerContainer())) {
            return false;
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        // Owner hash times 31 (0 with no owner) plus name hash, all times 31, plus signature hash:
        // owner 2, name 3 and signature 4 give ((2*31)+3)*31+4 = 2019.
        return (((getOwnerContainer() == null ? 0 : getOwnerContainer().hashCode() * 31) + getName().hashCode()) * 31) + getSignature().hashCode();
    }

    @Override
    public String toString() {
        // When getReflected yields a different object its text is returned; only when it returns
        // this reference itself is the text assembled below from the name.
        final Descriptor2 reflected = getReflected();
        if (reflected != this) {
            return reflected.toString();
        }
        String name = getName();
        String text;
        if (TextDecoder.decodeWithKeys("", (short) (SeedProvider.seedValue() ^ 0xffff8390), (short) (SeedProvider.seedValue() ^ 0xffffe61b)).equals(name)) {
            short key = (short) (KeyProviderC.seedValue() ^ 0xffffab2d);
            int[] chars = new int["".length()];
            CharCursor cursor = new CharCursor("");
            int index = 0;
            while (cursor.hasNext()) {
                int codePoint = cursor.nextChar();
                Utf8Category kindOf = Utf8Category.kindOf(codePoint);
                chars[index] = kindOf.decodeValue(kindOf.encodeValue(codePoint) - (key + key + index));
                index++;
            }
            text = new String(chars, 0, index);
        } else {
            StringBuilder append = new StringBuilder().append(JarVerifier.decodeWithDoubleKey("", (short) (MersenneTwister.getSeedInt() ^ 0xffff8029))).append(getName());
            short key = (short) (KeyProviderC.seedValue() ^ 0xfffff645);
            int[] chars = new int["".length()];
            CharCursor cursor = new CharCursor("");
            int index = 0;
            while (cursor.hasNext()) {
                int codePoint = cursor.nextChar();
                Utf8Category kindOf = Utf8Category.kindOf(codePoint);
                int encodeValue = kindOf.encodeValue(codePoint);
                short[] table = ShortTable.table;
                chars[index] = kindOf.decodeValue(encodeValue - (table[index % table.length] ^ key + index));
                index++;
            }
            text = append.append(new String(chars, 0, index)).toString();
        }
        return text;
    }
}
