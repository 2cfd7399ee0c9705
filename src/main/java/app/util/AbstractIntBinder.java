package app.util;

/**
 * Base class for binders that bind integer values to binding targets. This class checks
 * and parses the input string and then calls {@link #bindInt}.
 * <p>
 * Subclasses need to implement {@link #bindInt} to provide the actual binding behavior.
 */
public abstract class AbstractIntBinder implements Codec {

    /**
     * Binds the given integer value to the target.
     *
     * @param target the target to bind the value to
     * @param value the integer value to bind
     */
    public abstract void bindInt(BindingTarget target, int value);

    /**
     * Checks that {@code value} is neither {@code null} nor empty, parses it as a signed decimal
     * integer and binds it.
     *
     * @throws IllegalArgumentException if the value cannot be parsed as an integer
     */
    @Override
    public void bindStringValue(BindingTarget target, String name, String value) {
        Preconditions6.checkArgument(value != null && !value.isEmpty(), StringDecoderC.decodeWithKeys("", (short) (SeedGenerator.getSeed() ^ 0xffffc0a3), (short) (SeedGenerator.getSeed() ^ 0xfffff886)), name);
        try {
            int intValue = Integer.parseInt(value);
            bindInt(target, intValue);
        } catch (NumberFormatException e) {
            throw new IllegalArgumentException(BindingTarget.formatMessage(LegacyUtils.decodeStringShift("", (short) (SeededRandom.nextInt() ^ 0xffffa18e)), new Object[]{name, value}), e);
        }
    }
}
