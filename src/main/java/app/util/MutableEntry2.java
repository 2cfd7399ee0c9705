/*
 * Config entry that adds a SourceLocator and a label to ConfigBase; it always reports complete and
 * is valid only once a label is set.
 */
package app.util;

public class MutableEntry2 extends ConfigBase
{

    public SourceLocator value;
    public String label;

    public MutableEntry2()
    {
        // reset clears the base fields and sets value and label to null.
        reset();
    }

    public MutableEntry2(String name, SourceLocator value, String label, boolean visible)
    {
        super(name, visible);
        this.value = value;
        this.label = label;
    }

    @Override
    public void copyFrom(ConfigBase other)
    {
        super.copyFrom(other);
        // A generic ConfigBase copy carries only base fields, so value and label are cleared
        // rather than left stale.
        value = null;
        label = null;
    }
    
    @Override
    public final boolean isComplete()
    {
        return true;
    }
    
    @Override
    public final boolean isValid()
    {
        return label != null;
    }

    /**
     * Full copy including value and label; both references are shared with the other entry, not
     * duplicated.
     */
    public void setFrom(MutableEntry2 other)
    {
        super.copyFrom(other);
        value = other.value;
        label = other.label;
    }

    @Override
    public void reset()
    {
        super.reset();
        this.value = null;
        this.label = null;
    }

};
