/*
 * Extends BaseUserInfo with a mutable entry: a named, typed string value with position, index and
 * flags, plus an owning ChildItem. It also offers hooks to validate, reset or clear cached state.
 * Implementations decide what each member means.
 */
package app.util;

public interface ConfigEntry extends BaseUserInfo {
    int getPosition();

    void setKey(String id);

    void setPosition(int position);

    void setFlags(int flags);

    void setRequired(boolean required);

    void clearCache();

    void reset();

    String describe();

    boolean isHidden();

    void setIndex(int index);

    void setLabel(String label);

    ChildItem getOwner();

    void validate();

    int getCount();

    int getSize();

    String getDefaultValue();

    String getName();

    String getType();

    String getValue();

    void setValue(String value);

    void setDescription(String description);

    boolean isDirty();

    void setEnabled(boolean session);
}
