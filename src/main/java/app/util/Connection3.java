package app.util;

/**
 * A channel's connection to one group of addresses, as the channel keeps it in its sets of connections
 * and subscribers (see {@link PlayerState}).
 */
public final class Connection3 {
}
