/*
 * FluentIterable view over an Iterable. Each iterator() call builds a fresh iterator: a Queue
 * source gets a QueuedSupplier over the queue itself, any other source has its own iterator
 * wrapped by IteratorSupport. toString returns a string computed through a keyed per-character
 * transform, not the source's contents.
 */
package app.util;

import java.util.Iterator;
import java.util.Queue;

public class IterableView extends FluentIterable
{
   public final Iterable iterable;public IterableView(Iterable iterable)
  {
    this.iterable=iterable;}

  @Override
  public Iterator iterator()
{
    return iterable instanceof Queue ?new QueuedSupplier<>((Queue)iterable):IteratorSupport.wrap(iterable.iterator());
    }

  @Override
  public String toString(){
    short key1=(short)(XorShiftState.seedValue()^0xffffee4a);
    short key2=(short)(XorShiftState.seedValue()^0xffffdaab);
    int[] chars=new int["".length()];
    CodePointIterator cursor=new CodePointIterator("");
    int i=0;
    while(cursor.hasNext()){
      int codePoint=cursor.next();
      CharTransform transform=CharTransform.forCodePoint(codePoint);
      int offset=transform.toOffset(codePoint);
      short[] table=KeyTable.values;
      // Each offset is shifted by the table entry for its index, xor-combined with key1 + key1 + i
      // * key2, before being mapped back.
      chars[i]=transform.fromOffset((table[i%table.length]^key1+key1+i*key2)+offset);
      i++;
    }
    return new String(chars,0,i);}}
