/*
 * Wraps a Java Class as a ClassProvider whose identity comes only from that class, and whose
 * member listing always throws ReflectionUnavailableError.
 */
package app.util

public class ClassReference(public val jClass: Class<*>, public val moduleName: String) : ClassProvider {

    override val javaClass: Class<*>
      get() = jClass


    override fun members(): Collection<Descriptor2<*>> { throw ReflectionUnavailableError() }

    /**
     * Two references with the same class but different moduleName are equal and share a hashCode.
     */
    override fun equals(other: Any?): Boolean =
      other is ClassReference && javaClass == other.javaClass

    override fun hashCode(): Int =
        javaClass.hashCode()

    override fun toString(): String = "$javaClass${ModuleIdentifier.decode("", (MersenneTwister.getSeedInt() xor 0xffffe50b.toInt()).toShort())}"
}
