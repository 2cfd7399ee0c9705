/*
 * Hands out a new, empty ArrayDeque on every newDeque call; the owner passed in is only stored.
 */
package app.util;

import java.util.ArrayDeque;

public class ArrayDequeFactory implements ObjectFactory
{

    public final FactoryOwner owner;

    public ArrayDequeFactory(FactoryOwner owner)
    {
        this.owner = owner;
    }

    @Override
    public Object newDeque()
    {
        return new ArrayDeque();
    }
}
