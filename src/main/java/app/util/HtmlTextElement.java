package app.util;

import org.apache.html.dom.HTMLDocumentImpl;
import org.w3c.dom.Node;
import org.w3c.dom.Text;

/**
 * Base implementation of a Text element
 */
public class HtmlTextElement
	extends BaseHtmlElement 
	implements TextHolder {

	/** serialVersionUID */
    public static final long serialVersionUID = 879646303512367875L;
    
	public HtmlTextElement( HTMLDocumentImpl owner, String qualifiedName) {
		super( owner, qualifiedName);
	}
    
    @Override
    public String getText() {
    	StringBuffer buff = new StringBuffer();
    	for ( Node nd = getFirstChild(); nd != null; nd = nd.getNextSibling()) {
    		if (nd instanceof Text) {
   	    		buff.append( ( (Text) nd).getData());
    		}
    	}
    	return buff.toString();
    }
    
    /**
     * Replaces the contents of the element with a single text node.
     * 
     * @param   textContent    The new Text contents of the element.
     */
    @Override
    public void setText( String textContent) {

    	// Remove current contents
    	Node nextChild, currentChild = getFirstChild();
    	while ( currentChild != null) {
    		nextChild = currentChild.getNextSibling();
    		removeChild( currentChild);
    		currentChild = nextChild;
    	}
    	
    	// Add new text content
    	insertBefore( getOwnerDocument().createTextNode( textContent), getFirstChild());
    }

}
