/*
 * Wraps a Table so that every query and update runs while holding one mutex, given to the
 * constructor together with the delegate. Row, column, key set, value and cell views are wrapped
 * by SyncViews with that same mutex, so calls made through them lock the same object as the table
 * itself. rowMap and columnMap also pass each inner map through MapFunction2, built on this table,
 * before the outer map is wrapped.
 */
package app.util;

import java.util.Collection;
import java.util.Map;
import java.util.Set;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

public final class SynchronizedTable<R, C, V> extends MutexHolder implements Table<R, C, V> {
   /** The lock that the row and column maps' views hold too. */
   public final Object spec = this.mutex;

   /**
    * MutexHolder stores the delegate and mutex; spec copies the mutex only after that constructor
    * returns, since field initializers run after super().
    */
   public SynchronizedTable(Table<R, C, V> delegate, Object mutex) {
      super(delegate, mutex);
   }

   @Override
   public Table<R, C, V> delegate() {
      // The cast is unchecked, and it holds because the constructor accepts only a Table.
      return (Table<R, C, V>)super.delegate();
   }

   @Override
   public boolean contains(@NullableDecl Object rowKey, @NullableDecl Object columnKey) {
      // Each query holds the lock for a single delegate call only, so two calls in a row, such as
      // contains then get, are not atomic together.
      synchronized (this.mutex) {
         return this.delegate().contains(rowKey, columnKey);
      }
   }

   @Override
   public boolean containsColumn(@NullableDecl Object columnKey) {
      synchronized (this.mutex) {
         return this.delegate().containsColumn(columnKey);
      }
   }

   @Override
   public boolean containsRow(@NullableDecl Object rowKey) {
      synchronized (this.mutex) {
         return this.delegate().containsRow(rowKey);
      }
   }

   @Override
   public boolean containsValue(@NullableDecl Object value) {
      synchronized (this.mutex) {
         return this.delegate().containsValue(value);
      }
   }

   @Override
   public V get(@NullableDecl Object rowKey, @NullableDecl Object columnKey) {
      synchronized (this.mutex) {
         return this.delegate().get(rowKey, columnKey);
      }
   }

   @Override
   public boolean isEmpty() {
      synchronized (this.mutex) {
         return this.delegate().isEmpty();
      }
   }

   @Override
   public int size() {
      synchronized (this.mutex) {
         return this.delegate().size();
      }
   }

   @Override
   public void clear() {
      synchronized (this.mutex) {
         this.delegate().clear();
      }
   }

   @Override
   public V put(@NullableDecl R rowKey, @NullableDecl C columnKey, @NullableDecl V value) {
      // Writes lock the same mutex as reads, so a put never interleaves with any other locked call
      // on this table.
      synchronized (this.mutex) {
         return this.delegate().put(rowKey, columnKey, value);
      }
   }

   @Override
   public void putAll(Table<? extends R, ? extends C, ? extends V> table) {
      synchronized (this.mutex) {
         this.delegate().putAll(table);
      }
   }

   @Override
   public V remove(@NullableDecl Object rowKey, @NullableDecl Object columnKey) {
      synchronized (this.mutex) {
         return this.delegate().remove(rowKey, columnKey);
      }
   }

   @Override
   public Map<C, V> row(@NullableDecl R rowKey) {
      synchronized (this.mutex) {
         // The view is created under the lock and wrapped with the same mutex, so later reads and
         // writes through it lock the table's mutex too.
         return SyncViews.mapView(this.delegate().row(rowKey), this.mutex);
      }
   }

   @Override
   public Map<R, V> column(@NullableDecl C columnKey) {
      synchronized (this.mutex) {
         return SyncViews.mapView(this.delegate().column(columnKey), this.mutex);
      }
   }

   @Override
   public Set<Cell<R, C, V>> cellSet() {
      synchronized (this.mutex) {
         return SyncViews.setView(this.delegate().cellSet(), this.mutex);
      }
   }

   @Override
   public Set<R> rowKeySet() {
      synchronized (this.mutex) {
         return SyncViews.setView(this.delegate().rowKeySet(), this.mutex);
      }
   }

   @Override
   public Set<C> columnKeySet() {
      synchronized (this.mutex) {
         return SyncViews.setView(this.delegate().columnKeySet(), this.mutex);
      }
   }

   @Override
   public Collection<V> values() {
      synchronized (this.mutex) {
         return SyncViews.collectionView(this.delegate().values(), this.mutex);
      }
   }

   @Override
   public Map<R, Map<C, V>> rowMap() {
      synchronized (this.mutex) {
         // Each inner map of the row map passes through MapFunction2, built on this table, before
         // the outer map is wrapped with the mutex.
         return SyncViews.mapView(
            EntryIterators.transformEntries(this.delegate().rowMap(), new MapFunction2(this)), this.mutex
         );
      }
   }

   @Override
   public Map<C, Map<R, V>> columnMap() {
      synchronized (this.mutex) {
         return SyncViews.mapView(
            EntryIterators.transformEntries(this.delegate().columnMap(), new MapFunction2(this)), this.mutex
         );
      }
   }

   @Override
   public int hashCode() {
      // The hash code comes from the delegate, matching equals.
      synchronized (this.mutex) {
         return this.delegate().hashCode();
      }
   }

   @Override
   public boolean equals(@NullableDecl Object obj) {
      // Comparing with itself returns true without taking the lock; any other object is compared
      // by the delegate under the mutex, so this table equals whatever its delegate equals.
      if (this == obj) {
         return true;
      } else {
         synchronized (this.mutex) {
            return this.delegate().equals(obj);
         }
      }
   }
}
