package app.util;

import com.zebra.mdna.dg.model.IPAddressData;

/** The answer of the IP-address upload: once written, the address is kept so that only a change is uploaded again. */
public class IpUploadCallback implements ResultCallback2 {
    private final IpAddressMonitor monitor;
    private final IPAddressData address;

    public IpUploadCallback(IpAddressMonitor monitor, IPAddressData address) {
        this.monitor = monitor;
        this.address = address;
    }

    @Override
    public void onSuccess(int queryId, Object result) {
        IpAddressMonitor.saveIpAddressOf(monitor, address.getIpAddress());
    }

    @Override
    public void onFailure(int queryId, int statusCode, String errorMessage) {
        Logger3.log(IpAddressMonitor.logTag, errorMessage, 4);
    }
}
