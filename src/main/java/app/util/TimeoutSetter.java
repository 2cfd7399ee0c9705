/*
 * Records a duration and a time unit on a BindingTarget only once. The state check fails if a unit
 * has already been set.
 */
package app.util;

import java.util.concurrent.TimeUnit;

public class TimeoutSetter extends CacheExpiryParser
{
    @Override
    public void setDuration(final BindingTarget bindingTarget, final long duration, final TimeUnit timeUnit) {
        // A null timeUnit means no duration has been set yet. The check runs before either field
        // is written, so a rejected second call leaves the first values in place.
        final boolean unset = bindingTarget.timeUnit == null;
        // Decode the failure message.
        final short key = (short)(ConfigSeedSource.getSeed() ^ 0xFFFF8C07);
        final int[] codes = new int["".length()];
        final CodePointCursor cursor = new CodePointCursor("");
        int index = 0;
        while (cursor.hasNext()) {
            final int codePoint = cursor.next();
            final CodePointCodec codec = CodePointCodec.forCodePoint(codePoint);
            codes[index] = codec.fromValue(codec.toValue(codePoint) - (key + index));
            index++;
        }
        Preconditions6.requireState(unset, new String(codes, 0, index));
        bindingTarget.duration = duration;
        bindingTarget.timeUnit = timeUnit;
    }
}
