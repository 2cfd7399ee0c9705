/*
 * Wraps a reflected member behind DelegatingCallable2 and forwards the synthetic and final queries
 * to the PropertyValue that getReflectedChecked resolves. Two wrappers are equal when their owner
 * container, name, signature and bound receiver all match. A wrapper compared with any other
 * PropertyValue defers to the resolved member. hashCode uses only the first three of these values.
 * toString prints the resolved object's text when it is a different object, and otherwise builds a
 * fallback around the member name.
 */
package app.util;

public abstract class AbstractMemberWrapper extends DelegatingCallable2 implements PropertyValue {
    public AbstractMemberWrapper() {
        super();
    }

    public AbstractMemberWrapper(Object boundReceiver) {
        super(boundReceiver);
    }

    public AbstractMemberWrapper(Object boundReceiver, Class<?> ownerContainer, String name, String signature, int flags) {
        // Only the lowest bit of flags reaches the superclass, as a boolean: odd flags such as 5
        // give true, and even flags such as 4 give false.
        super(boundReceiver, ownerContainer, name, signature, (flags & 1) == 1);
    }

    @Override
    public PropertyValue getReflectedChecked() {
        // The cast assumes the superclass resolves to a PropertyValue; any other type throws
        // ClassCastException here.
        return (PropertyValue) super.getReflectedChecked();
    }

    @Override
    public boolean isSynthetic() {
        return this.getReflectedChecked().isSynthetic();
    }

    @Override
    public boolean isFinal() {
        return this.getReflectedChecked().isFinal();
    }

    @Override
    public boolean equals(Object other) {
        if (other == (Object) this) {
            return true;
        } else if (other instanceof AbstractMemberWrapper) {
            AbstractMemberWrapper rhs = (AbstractMemberWrapper) other;
            return this.getOwnerContainer().equals(rhs.getOwnerContainer()) && this.getName().equals(rhs.getName()) && this.getSignature().equals(rhs.getSignature()) && Preconditions5.areEqual(this.getBoundReceiver(), rhs.getBoundReceiver());
        } else {
            // A plain PropertyValue is compared with the resolved member, so a wrapper can equal
            // the raw member it stands for; whether the reverse comparison holds depends on the
            // other class's equals.
            return other instanceof PropertyValue ? other.equals(this.getReflected()) : false;
        }
    }

    @Override
    public int hashCode() {
        // The bound receiver is left out of the hash, which stays consistent with equals because
        // equal wrappers still share owner, name and signature.
        int result = this.getOwnerContainer().hashCode();
        result = 31 * result + this.getName().hashCode();
        result = 31 * result + this.getSignature().hashCode();
        return result;
    }

    @Override
    public String toString() {
        Descriptor2 reflected = this.getReflected();
        // getReflected may return this wrapper itself, and calling reflected.toString() then would
        // recurse forever, so the fallback text is built instead.
        if (reflected != this) {
            return reflected.toString();
        } else {
            StringBuilder builder = new StringBuilder();
            short seed = (short) (SeedProvider.seedValue() ^ 0xffff87c3);
            int[] codes = new int["".length()];
            CharCursor cursor = new CharCursor("");
            int index = 0;
            while (cursor.hasNext()) {
                int ch = cursor.nextChar();
                CharCodec codec = CharCodec.forChar(ch);
                int code = codec.toCode(ch);
                short[] keys = KeyTable.KEYS;
                codes[index] = codec.fromCode((keys[index % keys.length] ^ seed + seed + index) + code);
                index++;
            }
            // The result is a prefix, then getName(), then a suffix, each appended in that order.
            return builder.append(new String(codes, 0, index))
                    .append(this.getName())
                    .append(LegacyUtils.decodeStringOffset("", (short) (AppSeedSource.getSeed() ^ 0xffff966d)))
                    .toString();
        }
    }
}
