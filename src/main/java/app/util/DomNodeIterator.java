package app.util;

import org.apache.xerces.dom.DocumentImpl;
import org.w3c.dom.DOMException;
import org.w3c.dom.Node;

public class DomNodeIterator implements NodeTraversal {

  /** Node where the iteration originally started. */
  public Node root;

  /** Node the iterator is positioned at, or null before the first move. */
  public Node current;

  public int whatToShow;

  public DocumentImpl document;
  /** user defined NodeFilterFlags, if any*/
  public NodeFilterFlags filter;

  public boolean expandEntityRefs;

  /** Indicates whether the last move was forward (nextNode) rather than backward (previousNode). */
  public boolean forward;

  /** Set once <code>detach</code> is called; further traversal then raises INVALID_STATE_ERR. */
  public boolean detached = false;

  public DomNodeIterator (
      DocumentImpl doc, Node root, int whatToShow,
      NodeFilterFlags nodeFilter, boolean entityReferenceExpansion) {

    forward = true;
    document = doc;
    this.root = root;
    current = null;
    this.whatToShow = whatToShow;
    filter = nodeFilter;
    expandEntityRefs = entityReferenceExpansion;
  }

  /** Return the <code>NodeFilterFlags</code> used by this iterator. */
  @Override
  public NodeFilterFlags getFilter() {
    return filter;
  }

  /** Whether the children of entity reference nodes are walked when moving forward. */
  @Override
  public boolean getExpandEntityReferences() {
    return expandEntityRefs;
  }

   /** Return the root node of the iterator. */
  @Override
  public Node getRoot() {
    return root;
  }

  /** Return a bitset describing which nodes to show. */
  @Override
  public int getWhatToShow() {
    return whatToShow;
  }

  /**
   * Test whether a specified node is visible to this iterator.
   *
   * @param n The node to check.
   * @return    true if <code>n</code> is visible according to the
   *            <code>whatToShow</code> flags and, if set, the filter
   *            (which must return 1), false if not.
   */
  public boolean accept(Node n) {

    if( filter == null )
      return (whatToShow & (1<<(n.getNodeType()-1))) !=0;
    else
      return( (whatToShow & (1 << (n.getNodeType() - 1))) != 0  && filter.acceptNode(n) == 1 );
  }

  /** Move back to the previous visible node and return it, or null if there is none.
   * @exception DOMException
   *   INVALID_STATE_ERR: Raised if the iterator has been detached.
   */
  @Override
  public Node previousNode() throws DOMException {

	    if( detached) {
	       short key = (short) (SeedProvider.get() ^ 0xffff8f89);
	       int[] codes = new int["".length()];
	       CodePointReader reader = new CodePointReader("");
	       int i = 0;
	       while (reader.hasNext()) {
	           int codePoint = reader.next();
	           CharCodec mapper = CharCodec.of(codePoint);
	           codes[i] = mapper.fromCode(key + i + mapper.toCode(codePoint));
	           i++;
	       }
	       throw new DOMException(
	            DOMException.INVALID_STATE_ERR,
	         LocaleMessages.getString(
	                new String(codes, 0, i),
	                ShiftDecoder.decode("",
	                        (short) (SaltProvider.get() ^ 0xffffa15b),
	                        (short) (SaltProvider.get() ^ 0xffff825d)),
	                null));
	    } else if( root==null || current ==null)  {
	          return null;
	    }

	   Node previous = current;
	   boolean accepted = false;
	   while( !accepted){
	         if( forward && previous != null)
	             previous = current;
	         else
	             previous = traverseToPrevious(previous);
	         forward = false;
	         if( previous ==null)
	            return null;
	         accepted=accept(previous);
	   }
	   current = previous;
	   return current;
	}

  /** Return the next visible node and advance the iterator to it, or null if there is none.
   * After the iterator is created, the first call returns the first visible node from the root.
   * @exception DOMException
   *   INVALID_STATE_ERR: Raised if the iterator has been detached.
   */
  @Override
  public Node nextNode() throws DOMException {

	    if( detached) {
	       short key = (short) (MaskProvider.get() ^ 0xffffe457);
	       int[] codes = new int["".length()];
	       CodePointReader reader = new CodePointReader("");
	       int i = 0;
	       while (reader.hasNext()) {
	           int codePoint = reader.next();
	           CharCodec mapper = CharCodec.of(codePoint);
	           codes[i] = mapper.fromCode(key + key + key + i + mapper.toCode(codePoint));
	           i++;
	       }
	       String domain = new String(codes, 0, i);
	       short shift = (short) (ShiftProvider.get() ^ 0xffffbcaa);
	       short offset = (short) (ShiftProvider.get() ^ 0xffff960a);
	       int[] keyCodes = new int["".length()];
	       CodePointReader keyReader = new CodePointReader("");
	       int j = 0;
	       while (keyReader.hasNext()) {
	           int codePoint = keyReader.next();
	           CharCodec mapper = CharCodec.of(codePoint);
	           keyCodes[j] = mapper.fromCode(shift + j + mapper.toCode(codePoint) + offset);
	           j++;
	       }
	       throw new DOMException(
	            DOMException.INVALID_STATE_ERR,
	         LocaleMessages.getString(domain, new String(keyCodes, 0, j), null));
	    } else if( root==null)  {
	          return null;
	    }

	   Node next = current;
	   boolean accepted = false;
	   while( !accepted){
	         if( !forward && next != null)
	             next = current;
	         else if( !expandEntityRefs && next != null && next.getNodeType() == Node.ENTITY_REFERENCE_NODE)
	             next = traverseToNext(next, false);
	         else
	             next = traverseToNext(next, true);
	         forward = true;
	         if( next ==null)
	            return null;
	         accepted=accept(next);
	   }
	   current = next;
	   return current;
	}

  /** Detaches the iterator from its document. After <code>detach</code>
   * has been invoked, calls to <code>nextNode</code> or <code>previousNode</code>
   * raise INVALID_STATE_ERR.
   */
  @Override
  public void detach () {
    detached=true;
  }

  /** Moves the iterator off a node that is being removed from the tree. */
  public void adjustForRemoval(Node n ){
    if( n==null)
        return;

    /** look for ancestor  **/
    Node ancestor=findAncestor(n);
    if( ancestor==null)
        return;

    /** moving forward: step back to the node before the removed subtree  **/
    if( forward)
        current =traverseToPrevious(ancestor);
    else {
         /** moving backward: try the node after the removed subtree  **/
        Node nextNode=traverseToNext(ancestor,false);
        if( nextNode!=null)
            current=nextNode;
        else{
            /** nothing follows, so step back and switch to forward **/
            current =traverseToPrevious(ancestor);
            forward=true;
        }
    }
  }

  /** Returns n if it is the current node or one of its ancestors below the root, else null. */
  public Node findAncestor(Node n){
    if (current ==null )
      return null;

    Node parent =current;
    while( true )
    {
     if( parent == root)
    	break;
     if( n==parent)
    	 return parent;
     parent=parent.getParentNode();
    }
	return null;
  }

  //Return the next (following) node in document order, descending
  // into the children of n only when visitKids is set.
	public Node traverseToNext(Node n, boolean  visitKids ) {
		if ( n== null )
			return root;
		if( visitKids && n.hasChildNodes())
		     return n.getFirstChild();
		if( n == root)
			return null;
		Node nextSibling = n.getNextSibling();
		if( nextSibling !=null )
			return nextSibling;
		Node parent = n;
		do {
			parent = parent.getParentNode();
			if( parent == null || parent == root)
				return null;
			nextSibling = parent.getNextSibling();
		} while( nextSibling == null);
		return nextSibling;
	}

	/** Return the node that precedes n in document order. */
	public Node traverseToPrevious(Node n) {
	if( n==root)
	        return null;

	Node previous =n.getPreviousSibling();
	if( previous==null ) {
	     /** no previous node, return it's parent, if any **/
	  return n.getParentNode();
	}
	if( previous.hasChildNodes()
	        && (this.expandEntityRefs || previous == null || previous.getNodeType() != Node.ENTITY_REFERENCE_NODE)) {
	    /** descend to the deepest last child **/
	    while( previous.hasChildNodes())
	        previous=previous.getLastChild();
	    return previous;
	}
	return previous;
	}
}
