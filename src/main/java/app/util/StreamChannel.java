/*
 * Describes a channel that exposes sender, receiver, session and logger components.
 */
package app.util;

public interface StreamChannel extends Described {
    SchemaConfig getSender();

    IndexedSequence getReceiver();

    OptionSpec getSession();

    IndexedSequence getLogger();
}
