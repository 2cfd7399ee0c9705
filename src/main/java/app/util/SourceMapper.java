/*
 * Maps a graph element to the source endpoint of its incident nodes in the wrapped network graph.
 */
package app.util;

public class SourceMapper implements Function2 {
    public final NetworkGraph2 source;

    public SourceMapper(NetworkGraph2 networkGraph2) {
        this.source = networkGraph2;
    }

    @Override
    public Object apply(Object obj) {
        return this.source.incidentNodes(obj).source();
    }
}
