/*
 * Adapts a TypeParameterInfo to Java's reflection TypeVariable interface, so code that expects
 * java.lang.reflect types can use it. The name, the type name and the string form all come from
 * the wrapped origin's name. The bounds are converted again from the origin's upper bounds on each
 * call. Every annotation query reports that there are none.
 */
package app.util

import java.lang.annotation.Annotation
import java.lang.reflect.GenericDeclaration
import java.lang.reflect.Type
import java.lang.reflect.TypeVariable

internal class ReflectTypeVariable(val origin: TypeParameterInfo) : TypeVariable<GenericDeclaration>, NamedJavaType {
    override fun getName(): String = origin.getName()

    /**
     * Annotation lookups always return an empty array or null, and no annotation data is read from
     * origin.
     */
    fun getAnnotations(): Array<Annotation> = emptyArray()

    fun <T : Annotation> getAnnotation(annotationClass: Class<T>): T? = null

    override fun getGenericDeclaration(): GenericDeclaration {
        val reason = StringDecoder.decodeString("", (BuildSeedSource.nextInt() xor 0xffffd550.toInt()).toShort(), (BuildSeedSource.nextInt() xor 0xffffb10e.toInt()).toShort()) + origin
        throw UnimplementedError(TextDecoder.decodeTextWithKey("", (CipherKeySource.getSeed() xor 0x6177).toShort(), (CipherKeySource.getSeed() xor 0x1ad7).toShort()) + reason)
    }

    override fun getBounds(): Array<Type> {
        // A new array is built on every call: each of origin.upperBounds() is converted with
        // toJavaType(true), and nothing is cached.
        return origin.upperBounds().map { it.toJavaType(true) }.toTypedArray()
    }

    fun getDeclaredAnnotations(): Array<Annotation> = emptyArray()

    override fun getTypeName(): String = getName()

    override fun equals(other: Any?): Boolean {
        return other is TypeVariable<*> &&
                getName() == other.name &&
                this.getGenericDeclaration() == other.genericDeclaration
    }

    override fun hashCode(): Int = getName().hashCode() xor getGenericDeclaration().hashCode()

    override fun toString(): String = getTypeName()

    fun getAnnotatedBounds(): Array<Annotation> = emptyArray()
}
