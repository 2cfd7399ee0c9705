/*
 * Wraps a non-empty list of socket addresses with its Metadata. The list is copied into an
 * unmodifiable list, so the copy cannot change afterwards, and its hash is computed once in the
 * constructor.
 */
package app.util;

import java.net.SocketAddress;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** Addresses that reach the same server, tried in order, with their attributes. */
public final class AddressGroup implements BatchEntry, GroupItem, ChangeEntry, BatchItem {
    public final List<SocketAddress> addresses;
    public final Metadata metadata;
    public final int hashCode;

    public AddressGroup(SocketAddress address) {
        this(Collections.singletonList(address), Metadata.EMPTY);
    }

    public AddressGroup(List<SocketAddress> addresses, Metadata metadata) {
        // An empty list throws IllegalArgumentException, and a null list fails on the isEmpty
        // call.
        if (addresses.isEmpty()) {
            throw new IllegalArgumentException();
        }
        this.addresses = Collections.unmodifiableList(new ArrayList<>(addresses));
        this.metadata = java.util.Objects.requireNonNull(metadata);
        // The cached hash covers only the addresses and not the metadata. Equal groups still hash
        // alike, because equality needs equal address lists.
        this.hashCode = this.addresses.hashCode();
    }

    public List<SocketAddress> getAddresses() {
        return addresses;
    }

    public Metadata getMetadata() {
        return metadata;
    }

    @Override
    public int hashCode() {
        return hashCode;
    }

    /** Groups are equal when their addresses are, in the same order, and so are their attributes. */
    @Override
    public boolean equals(Object other) {
        if (!(other instanceof AddressGroup)) {
            return false;
        }
        AddressGroup that = (AddressGroup) other;
        return addresses.equals(that.addresses) && metadata.equals(that.metadata);
    }

    @Override
    public String toString() {
        return "[" + addresses + "/" + metadata + "]";
    }
}
