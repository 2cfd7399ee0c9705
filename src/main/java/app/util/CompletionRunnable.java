/*
 * Closes a connection with a final status when run. It records the status as the error, detaches
 * the execution listener and layout source, marks the state CLOSED and closes the transport. It
 * then fires onClosed and shuts down any channel. Nothing happens if the state is already CLOSED.
 */
package app.util;

public class CompletionRunnable
        implements Runnable {
    public final Connection3 owner;
    public final RpcStatus task;

    public CompletionRunnable(Connection3 connection, RpcStatus task) {
        this.owner = connection;
        this.task = task;
    }

    @Override
    public void run() {
        // Makes a repeated run harmless: a second call finds the CLOSED state set below and
        // returns at once.
        if (Connection3.stateHolder(owner).current() == ConnectionState.CLOSED) {
            return;
        }
        Connection3.setErrorStatus(owner, task);
        ExecutionListener outgoingMessages = Connection3.getExecutionListener(owner);
        LayoutSource incomingMessages = Connection3.getLayoutSource(owner);
        // The fields are nulled before the state changes, while the locals keep the old objects
        // for the removal at the end.
        Connection3.setExecutionListener(owner, null);
        Connection3.setLayoutSource(owner, null);

        Connection3.setState(owner, ConnectionState.CLOSED);
        Connection3.getTransport(owner).close();

        // Pending state is cleared only when no calls are outstanding; otherwise it is left as it
        // is.
        if (Connection3.getPendingCalls(owner).isEmpty()) {
            Connection3.clearPending(owner);
        }
        Connection3.onClosed(owner);

        if (Connection3.getChannel(owner) != null) {
            Connection3.getChannel(owner).shutdown();
            Connection3.getListenerSet(owner).removeListener(task);
            Connection3.setChannel(owner, null);
            Connection3.setListenerSet(owner, null);
        }

        // Listeners captured before being cleared still receive the final status
        if (outgoingMessages != null) {
            outgoingMessages.removeListener(task);
        }
        if (incomingMessages != null) {
            incomingMessages.removeListener(task);
        }
    }
}
