package app.util;

/**
 * An identity constraint of a schema (unique, key or keyref) as the schema model gives it: its
 * category, component type, namespace, field XPaths, referenced key, namespace item, name,
 * annotations and selector XPath.
 */
public interface MemberInfo {
    short getAccessFlags();

    short getVersion();

    String getOwner();

    StringList getParameterTypes();

    MemberInfo getEnclosingMethod();

    Annotations getGenericSignature();

    String getName();

    IndexedSequence getAttributes();

    String getReturnTypeName();
}
