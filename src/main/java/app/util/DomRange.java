/*
 * Declares a range over org.w3c.dom nodes: methods to place its start and end points, to read them
 * back, to compare two ranges, and to copy, extract, delete, insert or surround the content
 * between the two points. The interface holds no state and fixes no call order. Every method
 * declares DOMException. Methods that take a Node argument also declare DomRangeException.
 */
package app.util;

import org.w3c.dom.DOMException;
import org.w3c.dom.DocumentFragment;
import org.w3c.dom.Node;

public interface DomRange {
    /**
     * The four short codes 0 to 3 are declared out of numeric order. Code that passes them as the
     * how argument of compareBoundaryPoints should use these constants, not rely on their
     * position.
     */
    public static final short  START_TO_START      = (short)0;
    
    public static final short END_TO_END = 3;
    
    public static final short START_TO_END = 1;
    
    public static final short END_TO_START = 2;

    /**
     * Each method here that takes a Node, from setStartBefore through surroundContents, declares
     * DomRangeException as well as DOMException. The queries and content operations declare only
     * DOMException.
     */
    public void setStartBefore(Node refNode)
    throws DOMException, DomRangeException;
    
   public void collapse(boolean toStart)
   throws DOMException;

  public int getStartOffset()
  throws DOMException;
   
  public void detach()
  throws DOMException;

 public boolean isCollapsed()
 throws DOMException;

public void selectNode(Node refNode)
throws DomRangeException, DOMException;

public void deleteContents()
throws DOMException;

public short compareBoundaryPoints(short how,  DomRange sourceRange)
throws DOMException;

public DocumentFragment extractContents()
throws DOMException;

public Node getStartContainer()
throws DOMException;

public int getEndOffset()
throws DOMException;

public void setEndBefore(Node refNode)
throws DOMException, DomRangeException;

public void setEndAfter(Node refNode)
throws DomRangeException, DOMException;

public Node getEndContainer()
throws DOMException;

public DocumentFragment cloneContents()
throws DOMException;

public void selectNodeContents(Node refNode)
throws DomRangeException, DOMException;

public void setStart(Node refNode,  int offset)
throws DomRangeException, DOMException;

public DomRange cloneRange()
throws DOMException;

public void setEnd(Node refNode,  int offset)
throws DomRangeException, DOMException;

/**
 * Redeclaring toString with a throws clause compiles because DOMException is unchecked. Callers of
 * Object.toString are not forced to handle it.
 */
@Override
public String toString()
throws DOMException;

public void setStartAfter(Node refNode)
throws DomRangeException, DOMException;

public Node getCommonAncestorContainer()
throws DOMException;

public void insertNode(Node newNode)
throws DomRangeException, DOMException;

 public void surroundContents(Node newParent)
 throws DomRangeException, DOMException;
}
