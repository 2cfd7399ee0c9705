/*
 * Applies one address-list update to a connection. It records the transport's current remote
 * address, pushes the new payload to the transport and the connection, and acts further only when
 * the connection is READY or CONNECTING and the old address is no longer valid. A READY connection
 * hands over its execution listener, shuts the transport down and goes IDLE. A CONNECTING
 * connection reports DATA_LOSS, shuts down and resets. Only the READY path schedules a follow-up
 * LoadRunnable five seconds later.
 */
package app.util;

import java.net.SocketAddress;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Applies a new address list to the connection and, when the current address is no longer
 * valid, shuts the transport down and schedules a follow-up task.
 */
public class ReconnectTask implements Runnable {
    public final List payload;
    public final Connection3 connection;

    public ReconnectTask(Connection3 properties, List addressPayload) {
        this.connection = properties;
        this.payload = addressPayload;
    }

    @Override
    public void run() {
        final ExecutionListener reconnectDelegate;
        // Captured before updateAddresses, so the validity check below tests the address that was
        // in use before the update.
        final SocketAddress oldAddress = Connection3.getTransport(connection).getRemoteAddress();
        Connection3.getTransport(connection).updateAddresses(payload);
        Connection3.applyPayload(connection, payload);
        // Nothing more happens when the connection is in any other state or the old address is
        // still valid under the new list.
        if ((Connection3.getStateHolder(connection).current() != ConnectionState.READY
                && Connection3.getStateHolder(connection).current() != ConnectionState.CONNECTING)
                || Connection3.getTransport(connection).isAddressValid(oldAddress)) {
            reconnectDelegate = null;
        } else {
            if (Connection3.getStateHolder(connection).current() == ConnectionState.READY) {
                // READY: take over the current listener, shut the transport down and go idle.
                reconnectDelegate = Connection3.getExecutionListener(connection);
                // The listener taken above is cleared from the connection here and reinstalled
                // below through setListener.
                Connection3.setPendingListener(connection, null);
                Connection3.getTransport(connection).shutdown();
                // The state becomes IDLE only after the transport has been shut down.
                Connection3.setState(connection, ConnectionState.IDLE);
            } else {
                // CONNECTING: report the failure, shut the transport down and reset the connection.
                LayoutSource errorDropper =
                        Connection3.getLayoutSource(connection);
                RpcStatus status = RpcStatus.DATA_LOSS;
                short key = (short) (AppSeedSource.getSeed() ^ 0xffffece7);
                short step = (short) (AppSeedSource.getSeed() ^ 0xffffba16);
                int[] chars = new int["".length()];
                CharCursor cursor = new CharCursor("");
                int n = 0;
                while (cursor.hasNext()) {
                    int code = cursor.nextChar();
                    Utf8Category category = Utf8Category.kindOf(code);
                    int value = category.encodeValue(code);
                    short[] table = KeyTable.table;
                    chars[n] = category.decodeValue((table[n % table.length] ^ key + key + n * step) + value);
                    n++;
                }
                // The DATA_LOSS status, with a computed description, goes to the LayoutSource
                // before the pending entry is cleared and the transport is shut down.
                errorDropper.setStatus(status.withDescription(new String(chars, 0, n)));
                Connection3.setPending(connection, null);
                Connection3.getTransport(connection).shutdown();
                Connection3.reset(connection);
                // The delegate stays null, so the CONNECTING path schedules nothing.
                reconnectDelegate = null;
            }
        }
        if (reconnectDelegate != null) {
            // An existing scheduled task is cancelled first, with a DATA_LOSS status passed to the
            // active listener's removeListener, so the old handle is dropped before a new one is
            // stored.
            if (Connection3.getTask(connection) != null) {
                Connection3.getActiveListener(connection).removeListener(
                        RpcStatus.DATA_LOSS.withDescription(ApkPathResolver.decodeXorText("", (short) (ConfigSeedSource.getConfigValue() ^ 0xffffbef8))));
                Connection3.getTask(connection).cancel();
                Connection3.setTask(connection, null);
                Connection3.setListener(connection, null);
            }
            // Installs the taken-over listener, then schedules a LoadRunnable wrapping this task
            // to run after 5 seconds on the connection's executor. The returned handle is stored,
            // so a later run can cancel it.
            Connection3.setListener(connection, reconnectDelegate);
            Connection3.setTask(connection, Connection3.getScheduler(connection).schedule(new LoadRunnable(this), 5L, TimeUnit.SECONDS, Connection3.getExecutor(connection)));
        }
    }
}
