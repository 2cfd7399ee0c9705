package app.util;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLiteOrBuilder;

import java.util.List;

public interface SettingsOrBuilder extends MessageLiteOrBuilder {
    String getAddress();

    ByteString getAddressBytes();

    String getAlias();

    ByteString getAliasBytes();

    String getDelete();

    ByteString getDeleteBytes();

    String getDisplayName();

    ByteString getDisplayNameBytes();

    boolean getEnabled();

    ResourcePathProto getLocation();

    int getCount();

    ResourceSummary getSettings();

    String getLabel();

    ByteString getLabelBytes();

    String getPath();

    ByteString getPathBytes();

    String getTitle();

    ByteString getTitleBytes();

    TreeNode2 getItems(int i);

    List<TreeNode2> getItemsList();

    String getHost();

    ByteString getHostBytes();
}
