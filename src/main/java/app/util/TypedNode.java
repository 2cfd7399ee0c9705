/*
 * Declares accessors for a node's text attributes, including description, name, note, alias, hint,
 * source, suffix, label and type name. It also covers its flag, its ordinal, rank and position
 * numbers, moveToIndex and its index in its parent.
 */
package app.util;

/** Attribute accessors of an HTML element type. */
public interface TypedNode {
    void setFlag(boolean value);

    void setDescription(String value);

    void setName(String value);

    void setNote(String value);

    void setOrdinal(int value);

    void moveToIndex(int index);

    void setAlias(String value);

    void setHint(String value);

    String getSource();

    String getDescription();

    String getDefaultValue();

    String getSuffix();

    void setSuffix(String value);

    void setSource(String value);

    void setTypeName(String value);

    String getCode();

    String getAlias();

    String getNote();

    String getLabel();

    void setLabel(String value);

    boolean isFlagged();

    int getRank();

    int getOrdinal();

    void setPosition(int value);

    int getIndexInParent();
}
