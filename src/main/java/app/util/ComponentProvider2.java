/*
 * Extends Described with three getters returning OptionSpec, IndexedSequence and GrammarNode.
 */
package app.util;

public interface ComponentProvider2 extends Described {
    public OptionSpec getTransport();

    public IndexedSequence getProtocol();

    public GrammarNode getSession();
}
