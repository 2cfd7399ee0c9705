/*
 * Collection that locks on a mutex held by MutexHolder around each call it forwards to the wrapped
 * collection. Each forwarded call, including bulk ones such as addAll and retainAll, runs as one
 * step with respect to other code locking the same mutex. iterator() takes no lock.
 */
package app.util;

import java.util.Collection;
import java.util.Iterator;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

public class SynchronizedCollection<E> extends MutexHolder implements Collection<E> {
   public static final long SERIAL_VERSION = 0L;

   /**
    * The marker is ignored; this constructor only delegates to the two-argument one.
    */
   public SynchronizedCollection(Collection delegate, Object mutex, AccessMarker marker) {
      this(delegate, mutex);
   }

   /**
    * mutex may be null, and MutexHolder decides what is locked in that case.
    */
   public SynchronizedCollection(Collection<E> delegate, @NullableDecl Object mutex) {
      super(delegate, mutex);
   }

   @Override
   public Collection<E> delegate() {
      // The cast is unchecked; the stored delegate is the Collection<E> passed to the constructor.
      return (Collection<E>)super.delegate();
   }

   @Override
   public boolean add(E e) {
      synchronized(this.mutex) {
         return this.delegate().add(e);
      }
   }

   @Override
   public boolean addAll(Collection<? extends E> c) {
      synchronized(this.mutex) {
         return this.delegate().addAll(c);
      }
   }

   @Override
   public void clear() {
      synchronized(this.mutex) {
         this.delegate().clear();
      }
   }

   @Override
   public boolean contains(Object o) {
      synchronized(this.mutex) {
         return this.delegate().contains(o);
      }
   }

   @Override
   public boolean containsAll(Collection<?> c) {
      synchronized(this.mutex) {
         return this.delegate().containsAll(c);
      }
   }

   @Override
   public boolean isEmpty() {
      synchronized(this.mutex) {
         return this.delegate().isEmpty();
      }
   }

   @Override
   public Iterator<E> iterator() {
      // Iteration is guarded only if the caller synchronizes on the same mutex for the whole loop.
      return this.delegate().iterator();
   }

   @Override
   public boolean remove(Object o) {
      synchronized(this.mutex) {
         return this.delegate().remove(o);
      }
   }

   @Override
   public boolean removeAll(Collection<?> c) {
      synchronized(this.mutex) {
         return this.delegate().removeAll(c);
      }
   }

   @Override
   public boolean retainAll(Collection<?> c) {
      synchronized(this.mutex) {
         return this.delegate().retainAll(c);
      }
   }

   @Override
   public int size() {
      synchronized(this.mutex) {
         return this.delegate().size();
      }
   }

   @Override
   public Object[] toArray() {
      synchronized(this.mutex) {
         return this.delegate().toArray();
      }
   }

   @Override
   public <T> T[] toArray(T[] array) {
      // Under Collection.toArray, the caller's array is filled and returned when it is large
      // enough, and otherwise a new array is returned.
      synchronized(this.mutex) {
         return this.delegate().toArray(array);
      }
   }
}
