/*
 * Read-only description of a field: its full name, short index, OptionSpec type, containing
 * IndexedSequence and whether it is required.
 */
package app.util;

public interface FieldInfo2 extends Described
{
    String getFullName();
    
    short getIndex();
    
    OptionSpec getType();
    
    IndexedSequence getContainingType();
    
    boolean isRequired();
}
