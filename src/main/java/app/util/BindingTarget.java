package app.util;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

/** The settings of a cache spec, each set once by its {@link Codec} from the spec's text; unset ones stay null. */
public final class BindingTarget {
    @NullableDecl
    public Integer boundValue;
    @NullableDecl
    public Long missingCount;
    @NullableDecl
    public Long redirectDialog;
    @NullableDecl
    public Holder boundHolder;
    public long duration;
    @NullableDecl
    public TimeUnit timeUnit;

    public static String format(String format, Object... args) {
        return String.format(Locale.ROOT, format, args);
    }

    public static String formatMessage(String format, Object... args) {
        return format(format, args);
    }
}
