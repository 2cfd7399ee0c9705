package app.util;

/**
 * What a removal from a {@link MinMaxPriorityQueue} moved: {@code toTrickle} went from behind an iterator's
 * cursor to before it, and {@code replaced} from before the cursor to behind it.
 */
public final class MoveResult<E> {
    public final E toTrickle;
    public final E replaced;

    public MoveResult(E toTrickle, E replaced) {
        this.toTrickle = toTrickle;
        this.replaced = replaced;
    }
}
