/*
 * Implements java.lang.reflect.WildcardType with at most one upper and one lower bound. A missing
 * upper bound is reported as Object, and the type name depends on which bound is set. Equality and
 * hashing use the public bound arrays, so an instance can equal another WildcardType
 * implementation with the same bounds.
 */
package app.util

import java.lang.reflect.Type
import java.lang.reflect.WildcardType
import java.util.Arrays

class WildcardTypeImpl(upperBound: Type?, lowerBound: Type?) : WildcardType, NamedJavaType {

    @JvmField
    val upperBound: Type? = upperBound
    @JvmField
    val lowerBound: Type? = lowerBound

    companion object {

        @JvmField
        val UNBOUNDED = WildcardTypeImpl(null, null)

        @JvmStatic
        fun unbounded(): WildcardTypeImpl {
            return UNBOUNDED
        }
    }

    override fun getUpperBounds(): Array<Type?> {
        // A null upper bound falls back to Object, so the array always has exactly one element.
        val bound = if (this.upperBound != null) this.upperBound else java.lang.Object::class.java
        return arrayOf(bound)
    }

    override fun getLowerBounds(): Array<Type?> {
        // No lower bound gives an empty array rather than an array holding null.
        return if (this.lowerBound == null) arrayOf() else arrayOf(this.lowerBound)
    }

    override fun getTypeName(): String {
        // A lower bound wins, and any upper bound is then left out of the name.
        return if (this.lowerBound != null) {
            KeyedStringDecoder.decodeStringKeyed(
                "",
                (MersenneTwister.getSeedInt() xor 0xffff8f1a.toInt()).toShort(),
                (MersenneTwister.getSeedInt() xor 0xffffca21.toInt()).toShort()
            ) + TypeNames.toTypeName(this.lowerBound)
        } else {
            // An explicit Object upper bound is named the same as an unbounded wildcard.
            if (this.upperBound != null && this.upperBound != java.lang.Object::class.java) {
                OffsetStringDecoder.decodeStringOffset(
                    "",
                    (AppSeedSource.getSeed() xor 0xffffb23f.toInt()).toShort()
                ) + TypeNames.toTypeName(this.upperBound)
            } else {
                // Decodes the embedded text one code point at a time.
                val first = (BuildSeedSource.nextInt() xor 0xfffff935.toInt()).toShort()
                val second = (BuildSeedSource.nextInt() xor 0xffffde34.toInt()).toShort()
                val codePoints = IntArray("".length)
                val reader = CodePointReader("")
                var i = 0
                while (reader.hasNext()) {
                    val codePoint = reader.next()
                    val mapper = CharCodec.forCodePoint(codePoint)
                    codePoints[i] = mapper.fromOffset(mapper.toOffset(codePoint) - (i * second xor first.toInt()))
                    i++
                }
                String(codePoints, 0, i)
            }
        }
    }

    override fun equals(obj: Any?): Boolean {
        return if (obj !is WildcardType) {
            false
        } else {
            // Compares the normalized arrays. For example, WildcardTypeImpl(null, null) equals
            // WildcardTypeImpl(Object::class.java, null), because both report upper bounds of
            // [Object].
            Arrays.equals(
                this.upperBounds,
                (obj as WildcardType?)!!.upperBounds
            ) && Arrays.equals(this.lowerBounds, obj.lowerBounds)
        }
    }

    override fun hashCode(): Int {
        // Built from the same normalized arrays as equals, so any two equal instances hash alike.
        return Arrays.hashCode(this.upperBounds) xor Arrays.hashCode(this.lowerBounds)
    }

    override fun toString(): String {
        return this.typeName
    }
}
