/*
 * Accessor contract over BaseSettings for a described element. It covers name, label, type name,
 * source, description, options, offset, length, flags, a default value and indexed child items.
 * Name and flags have setters but no getter here, and getDefaultValue has no setter.
 */
package app.util;

public interface ProtoBuilderInterface extends BaseSettings {
    void setDescription(String description);

    int getOffset();

    BaseSettings getItem(int index);

    int getLength();

    String getTypeName();

    void setTypeName(String typeName);

    void setLength(int length);

    void setName(String name);

    String getSource();

    void setSource(String source);

    void setLabel(String label);

    void setOptions(ElementCollection options);

    String getLabel();

    void setOffset(int offset);

    OptionList getOptions();

    void setFlags(int flags);

    String getDescription();

    String getDefaultValue();
}
