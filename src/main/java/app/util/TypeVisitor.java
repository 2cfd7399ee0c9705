package app.util;

/**
 * A complex type definition of a schema: its name and namespace, the type it derives from and how, its content
 * kind, the simple type of simple content, and whether it holds an ID attribute.
 */
public class TypeVisitor extends FlaggedTypeNode implements PlayerStateSource {
    public String name;
    /** The target namespace. */
    public String kind;
    /** The base type. */
    public ConnectionSpec self;
    /** The content type (empty 0, simple 1, element-only 2, mixed 3). */
    public short depth;
    /** The simple type of simple content. */
    public MenuItem2 parent;
    public boolean containsTypeId;
    public boolean isAbstract;
    /** The attribute wildcard. */
    public SchemaConfig wildcard;
    public IndexedSequence attributeUses;
    public ErrorInfo particle;
    public IndexedSequence annotations;

    /** Whether an attribute of this type is an ID. */
    public boolean hasIdContent() {
        return containsTypeId;
    }

    @Override
    public short cipherCount() {
        return 15;
    }

    @Override
    public short getCode() {
        return 3;
    }

    @Override
    public String getLabel() {
        return kind;
    }

    @Override
    public Annotations getParent() {
        return null;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public SchemaConfig getPlaybackQueue() {
        return wildcard;
    }

    @Override
    public short getRepeatMode() {
        return depth;
    }

    @Override
    public MediaMetadata2 getMetadata() {
        return parent;
    }

    @Override
    public boolean supportsAction(short action) {
        return (restrictedFlags & action) != 0;
    }

    @Override
    public IndexedSequence getSessionInfo() {
        return attributeUses;
    }

    @Override
    public ErrorInfo getErrorInfo() {
        return particle;
    }

    @Override
    public boolean isActive() {
        return isAbstract;
    }

    @Override
    public short getShuffleMode() {
        return flags;
    }

    @Override
    public short getRatingType() {
        return restrictedFlags;
    }

    @Override
    public IndexedSequence getControllerInfo() {
        return annotations;
    }

    @Override
    public short getNodeType() {
        return cipherCount();
    }

    @Override
    public TypeNode getEnclosing() {
        return self instanceof TypeNode ? (TypeNode) self : null;
    }
}
