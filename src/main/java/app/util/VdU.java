package app.util;

/** One group of addresses a subchannel connects to. */
public interface VdU {
}
