/*
 * Binds step into target.boundValue once, after a state check that no value is bound yet.
 */
package app.util;

public class IntFieldSetter extends AbstractIntBinder {

    @Override
    public void bindInt(BindingTarget target, int step) {
        Preconditions6.checkState(target.boundValue == null, AppUtils.decodeStringOffset("", (short) (SeededRandom.nextInt() ^ 0xffffc10a)), target.boundValue);
        target.boundValue = step;
    }

}
