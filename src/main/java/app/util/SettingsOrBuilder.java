/*
 * Read-only accessor view of a settings message, covering string, numeric, nested and repeated
 * fields. Its default methods answer the *Bytes getters and getEnabled by forwarding to other
 * accessors: getPathBytes returns getKeyBytes, getTitleBytes returns getValueBytes, and so on.
 * Because of this forwarding, an implementer supplies only the methods being forwarded to.
 */
package app.util;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLiteOrBuilder;

import java.util.List;

public interface SettingsOrBuilder extends MessageLiteOrBuilder {
    String getAddress();

    String getAlias();

    String getDelete();

    ByteString getDeleteBytes();

    String getDisplayName();

    ResourcePathProto getLocation();

    int getCount();

    ResourceSummary getSettings();

    String getLabel();

    String getPath();

    String getTitle();

    /**
     * Index into the list that getItemsList returns.
     */
    TreeNode2 getItems(int i);

    List<TreeNode2> getItemsList();

    String getHost();

    // The same fields as TreeNode2 and its builder name them.
    ByteString getKeyBytes();
    ByteString getValueBytes();
    ByteString getSignatureBytes();
    ByteString getTokenBytes();
    ByteString getDataBytes();
    boolean hasEnabled();
    ByteString getHeaderBytes();
    ByteString getPayloadBytes();

    default ByteString getPathBytes() {
        return getKeyBytes();
    }

    default ByteString getTitleBytes() {
        return getValueBytes();
    }

    default ByteString getHostBytes() {
        return getSignatureBytes();
    }

    default ByteString getAliasBytes() {
        return getTokenBytes();
    }

    default ByteString getAddressBytes() {
        return getDataBytes();
    }

    /**
     * Returns presence, not a stored flag value: it is true whenever hasEnabled is.
     */
    default boolean getEnabled() {
        return hasEnabled();
    }

    default ByteString getDisplayNameBytes() {
        return getHeaderBytes();
    }

    default ByteString getLabelBytes() {
        return getPayloadBytes();
    }
}
