/*
 * Narrows ScriptVisitor's opcode check to an allow-list. validateOpcode throws a ScriptException
 * for any value outside the eight listed cases and hands accepted values on to the inherited
 * check.
 */
package app.util;

public class ValidatingVisitor extends ScriptVisitor {
    public final ScriptWriter innerWriter;

    public ValidatingVisitor(ScriptWriter delegate, Resolver2 trustMgr) {
        super(trustMgr);
        innerWriter = delegate;
    }

    @Override
    public void validateOpcode(Script lctx, int value) throws ScriptException {
        switch (value)
        {
            case 0x06:
            case 0x0B:
            case 0x15:
            case 0x04:
            case 0x09:
            case 0x0A:
            case 0x16:
            case 0x17:
                break;

            default:
                throw new ScriptException(TextDecoder.decode("", (short) (SeedSource.getSeed() ^ 0xfffff397)));
        }

        // Accepted values must still pass the base check, so this list can only narrow what gets
        // through.
        super.validateOpcode(lctx, value);
    }
}
