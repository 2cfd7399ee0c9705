/*
 * Function5 that answers apply by asking the NetworkGraph2 for the incident nodes of the given
 * object.
 */
package app.util;

public class DelegatingFunction implements Function5 {
    public final NetworkGraph2 delegate;

    public DelegatingFunction(NetworkGraph2 networkGraph2) {
        this.delegate = networkGraph2;
    }

    @Override
    public IncidentEdge apply(Object obj) {
        return this.delegate.incidentNodes(obj);
    }
}
