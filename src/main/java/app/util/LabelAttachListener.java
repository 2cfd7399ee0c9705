/*
 * Binds its holder to a BindingTarget after checking that no second string was given and that the
 * target has no holder yet.
 */
package app.util;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

public class LabelAttachListener implements Codec {
    public final Holder holder;

    public LabelAttachListener(Holder holder) {
        this.holder = holder;
    }

    @Override
    public void bindStringValue(BindingTarget target, String str, @NullableDecl String str2) {
        Preconditions6.checkArgument(str2 == null, JarVerifier.decodeWithDoubleKey("", (short) (SeedProvider.seedValue() ^ 0xffffda8e)), str);
        // The current holder is passed along so the failure message can show which holder is
        // already bound.
        boolean z = target.boundHolder == null;
        Holder current = target.boundHolder;
        Preconditions6.checkState(z, JarVerifier.decodeWithTable("", (short) (XorShiftState.seedValue() ^ 0xffffd337)), str, current);
        target.boundHolder = this.holder;
    }
}
