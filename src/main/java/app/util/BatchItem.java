package app.util;

/** One address group handed to a load balancer (see {@link AddressGroup}). */
public interface BatchItem {
}
