package app.util;

import java.io.InputStream;
import java.io.Reader;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * Source input that also carries named string attributes and an enabled flag.
 */
public final class AttributeConfig extends SourceInput {

    public boolean enabled = true;
    public Map attributes = new HashMap();

   public AttributeConfig(SourceLocator theValue ) {
       super(theValue);
    }
   
    public AttributeConfig(
        String theValue,
        String theValue1,
        String theValue2 ) {
       super(theValue, theValue1, theValue2);
    }

    public AttributeConfig(String theValue, String theValue1, String theValue2, InputStream theValue3, String theValue4) {
       super(theValue, theValue1, theValue2, theValue3, theValue4);
    }
   
    public AttributeConfig(String theValue, String theValue1, String theValue2, Reader theValue3, String theValue4) {
       super(theValue, theValue1, theValue2, theValue3, theValue4);
    }

    public boolean isEnabled() {
        return enabled;
    }

    /**
     * Retrieves the value of an attribute if present, and returns null 
     * otherwise.
     * <p>
     * @param n name of the attribute
     * <p>
     * @return the attribute value, and null if it is undefined
     */
    public String getAttribute(String n) {
        return (String) attributes.get(n);
    }
    
    // A null value removes the attribute.
    public void setAttribute(String n, String v) {
        if (v != null) {
            attributes.put(n, v);
        } else {
            attributes.remove(n);
        }
    }

    public Iterator attributeIterator() {
        return attributes.entrySet().iterator();
    }
    
    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
