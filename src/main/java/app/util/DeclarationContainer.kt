package app.util

/** A class or package that declares callables. */
interface DeclarationContainer {
    /** The callables it declares (Kotlin reflection; without it, implementations refuse). */
    fun members(): Collection<Descriptor2<*>>
}
