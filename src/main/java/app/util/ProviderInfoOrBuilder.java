/*
 * Read view of provider-info messages and their builders: provider id, federated id and e-mail,
 * each as text or UTF-8 bytes.
 */
package app.util;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLiteOrBuilder;

public interface ProviderInfoOrBuilder extends MessageLiteOrBuilder {
    String getProviderId();

    ByteString getProviderIdBytes();

    String getFederatedId();

    ByteString getFederatedIdBytes();

    String getEmail();

    ByteString getEmailBytes();
}
