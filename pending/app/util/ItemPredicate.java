package app.util;

public final class ItemPredicate implements Accessor2<Item2> {
    @Override
    public int rank(Item2 item2) {
        return item2.getRank();
    }

    @Override
    public boolean accepts(Item2 item2) {
        return item2.isAccepted();
    }
}
