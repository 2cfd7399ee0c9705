package app.util;

/** A {@link StatsFactory} that its implementers name under this type. */
public interface CollectorFactory extends StatsFactory {
}
