package app.util;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

/**
 * Registry of ParentNode items keyed by name, with at most one unnamed node.
 * Nodes can be added together with their dependencies after a consistency check against the nodes already present.
 *
 */
public class DependencyRegistry
{
    public Hashtable byName = new Hashtable();
    public ParentNode unnamed = null; // node registered without a key

    /**
     * clear the registry
     */
    public void clear()
    {
      unnamed = null;
      byName.clear();
    }


    /**
     * @return all registered nodes, the unnamed one last if present
     */
    public ParentNode[] toArray()
    {
        ParentNode[] nodes = new ParentNode[byName.size() + (unnamed == null? 0: 1)];
        int i = 0;
        for ( Enumeration e = byName.elements(); e.hasMoreElements(); i++ )
            nodes[i] = (ParentNode)e.nextElement();
        if ( unnamed != null )
            nodes[nodes.length - 1] = unnamed;
        return nodes;
    }



    public void add( ParentNode node )
    {
        if ( node.getKey() == null) // nodes without a key are kept as the unnamed node
            unnamed = node;
        else
            byName.put( node.getKey(), node );
    }

    /**
     * retrieve a node by name
     * @param key the name, or null for the unnamed node
     * @return the node, or null if not registered
     */
    public ParentNode get( String key )
    {
        return key == null ? unnamed : (ParentNode)byName.get( key );
    }


    /**
     * Adds a node, optionally together with all nodes it depends on. With {@code recurse} set, the
     * dependencies are checked first: a dependency whose name is already taken by another node fails the check.
     *
     * @param node
     * @return true if consistent, else false;
     */
    public boolean addWithDependencies( ParentNode node, boolean recurse )
    {
        ParentNode found = get( node.name );
        if ( found != null )
            return found == node;
        if (!recurse)
        {
          add( node );
          return true;
        }
        Vector deps  = node.getDependencies();

        if ( deps == null )
        {
            add( node );
            return true;
        }
        deps = (Vector)deps.clone();// working copy, grows with the dependencies of missing nodes
        for ( int i = 0; i < deps.size(); i++ )
        {
            ParentNode dep = (ParentNode)deps.elementAt( i );
            found = get( dep.name );
            if ( found == null )
            {
                // this dependency doesn't exist yet
                // its own dependencies have to be checked and added too
                Vector depends2 = dep.getDependencies();
                if ( depends2 != null )
                    for ( int j = depends2.size()-1; j >= 0; j-- )
                    {
                        ParentNode coDep = (ParentNode)depends2.elementAt( j );
                        if ( !deps.contains( coDep ))
                            deps.addElement( coDep );
                    }
            }
            else
            {
                if ( found != dep )
                    return false; // name clash
            }
        }
        // checks out. Add nodes to tree
        add( node );
        for ( int i = deps.size()-1; i >= 0; i-- )
        {
            add( (ParentNode)deps.elementAt( i ) );
        }
        return true;
    }


}
