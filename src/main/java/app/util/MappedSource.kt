package app.util

abstract class MappedSource<B : JobElement, E : B>(
    src: ItemSource<B>,
    action: Function1<JobElement, E>
) : ItemSource<E> {

    private val transform: Function1<JobElement, E>

    private val root: ItemSource<*>

    /**
     * Create a mapped source for the given [root] [ItemSource] using a mapping function described
     * by [action].
     * */
    init {
        transform = action

        root = (if(src is MappedSource<*,*>) src.root else src)
    }

    internal fun apply(item: JobElement): E {
        return transform.invoke(item)
    }

    internal fun isSameSource(other: ItemSource<*>): Boolean {
        return other === this || root === other
    }

}
