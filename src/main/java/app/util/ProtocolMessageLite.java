/*
 * Declares accessors for a user-info record: getters and setters for value, description, name and
 * label, plus details, an indexed entry lookup and an index setter.
 */
package app.util;

public interface ProtocolMessageLite extends BaseUserInfo
{
    InfoDetails getDetails();
    
    String getValue();
    
    String getDescription();
    
    void setValue(final String value);
    
    void setName(final String value);
    
    String getLabel();
    
    String getName();
    
    void setDescription(final String value);
    
    void setLabel(final String value);
    
    BaseUserInfo getEntry(final int index);
    
    void setIndex(final int index);
}
