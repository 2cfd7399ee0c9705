package app.util

/** True for the items that [elements] contains. */
class ContainsPredicate<T>(private val elements: Collection<T>) : (T) -> Boolean {
    override fun invoke(element: T): Boolean = elements.contains(element)
}
