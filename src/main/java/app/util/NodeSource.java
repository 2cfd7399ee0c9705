package app.util;

import org.w3c.dom.Node;

/**
 * A {@link SourceInput} backed by a W3C DOM Node.
 */

public final class NodeSource extends SourceInput {

    /*
     * Our Node instance
     */
    public Node node;

    public NodeSource() {
        this( null );
    }

    public NodeSource( Node n ) {
        super( null, baseUriOf( n ), null );
        node = n;
    }

    public NodeSource( Node n, String systemId ) {
        super( null, systemId, null );
        node = n;
    }

    /**
     * @return  the base URI for <code>n</code>, or <code>null</code> if it's
     *          not available.
     */
    public static String baseUriOf( Node n ) {
        String base = null;
        if( n != null ) {
            try {
                base = n.getBaseURI();
            }
            catch( NoSuchMethodError ignored ) {
            }
            catch( Exception notGood ) {
            }
        }
        return base;
    }

    public void setNode( Node node ) {
        this.node = node;
    }

    public Node getNode() {
        return node;
    }

}
