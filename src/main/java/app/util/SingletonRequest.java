/*
 * Name resolver that always resolves to the single proxy address it was built with. On start it
 * sends one resolution result to the batch sender, and shutdown has nothing to release.
 */
package app.util;

import java.util.Collections;

public class SingletonRequest extends NameResolver {

    public final ProxyAddress source;

    public SingletonRequest(ProxyAddress source) {
        this.source = source;
    }

    @Override
    public String getServiceAuthority() {
        return this.source.username;
    }

    @Override
    public void startWithListener2(AbstractBatchSender abstractBatchSender) {
        // Wraps the address in a one-element list with empty metadata.
        abstractBatchSender.sendBatch(ResolutionResult.newBuilder().setAddresses(Collections.singletonList(new AddressGroup(this.source.address))).setMetadata(Metadata.EMPTY).build());
    }

    @Override
    public void shutdown() {
    }
}
