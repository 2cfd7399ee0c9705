/*
 * Implements the reflection GenericArrayType for a given component type. Equality and hash code
 * depend only on the component type. The type name is the rendered component type followed by a
 * keyed suffix.
 */
package app.util

import java.lang.reflect.GenericArrayType
import java.lang.reflect.Type

class GenericArrayTypeImpl(
    genericComponentType: Type
) :
    GenericArrayType, NamedJavaType {
    @JvmField
    val genericComponentType: Type = genericComponentType

    override fun getGenericComponentType(): Type {
        return genericComponentType
    }

    override fun getTypeName(): String {
        val builder = StringBuilder().append(TypeNames.render(genericComponentType))
        // Key derived from RandomBits; each suffix code point is shifted by twice this key plus
        // its index.
        val key = (RandomBits.key() xor 0x5a9a).toShort()
        val suffixChars = IntArray("".length)
        val suffixIterator = CodePointIterator("")
        var i = 0
        while (suffixIterator.hasNext()) {
            val codePoint = suffixIterator.next()
            val codec = CharCodec.forCodePoint(codePoint)
            suffixChars[i] = codec.encode(key + key + i + codec.decode(codePoint))
            i++
        }
        return builder.append(String(suffixChars, 0, i)).toString()
    }

    override fun equals(other: Any?): Boolean {
        // Accepts any GenericArrayType, not only this class, when the component types are equal.
        return other is GenericArrayType && this.genericComponentType == other.genericComponentType
    }

    override fun hashCode(): Int {
        // Matches equals, because both use only the component type.
        return genericComponentType.hashCode()
    }

    override fun toString(): String {
        return getTypeName()
    }
}
