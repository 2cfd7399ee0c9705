package app.util;

/**
 * One attribute of an {@link AttributeTable}: its name, type, value as given and as normalized,
 * whether it was specified, its mark, its attached items, and the next entry of its hash bucket.
 */
public class TreeNode4 {
    /** The attribute's name. */
    public final Credentials2 childrenA = new Credentials2();
    /** The items attached to the attribute. */
    public AttributePayload childrenB = new SimpleAttributePayload();
    /** The value as it was written. */
    public String nameA;
    /** The value. */
    public String nameB;
    /** The type. */
    public String nameC;
    /** Whether the attribute was specified (not defaulted). */
    public boolean flagA;
    /** The attribute's mark. */
    public boolean flagB;
    /** The next entry of the same hash bucket. */
    public TreeNode4 parent;
}
