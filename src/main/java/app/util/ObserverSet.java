/*
 * Tracks a set of objects by identity and calls onFirstAdded when the set goes from empty to
 * non-empty. It calls onLastRemoved when the set becomes empty again, and subclasses supply those
 * two hooks.
 */
package app.util;

import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.Set;

public abstract class ObserverSet<T>{
    
    /**
     * Because the set is backed by an IdentityHashMap, two equal but distinct objects are separate
     * entries, and contains and remove match only the same instance.
     */
    public final Set<T> items = Collections.newSetFromMap(new IdentityHashMap<T,Boolean>());
    
    public final void update(T t,boolean adding_l){
        // Size is read before the change. Adding to an empty set always fires onFirstAdded, while
        // adding a duplicate to a non-empty set fires nothing. Removing fires onLastRemoved only
        // if t was present and was the only item.
        final int size_l = this.items.size();
        if(adding_l){
            this.items.add(t);
            if(size_l==0){
               this.onFirstAdded();
            }
        }else{
            if(this.items.remove(t) && size_l==1){
                this.onLastRemoved();
            }
        }
    }
    
    /** {@link #update} under the name the channel's pending calls use. */
    public final void setEnabled(T t,boolean inUse){
        this.update(t,inUse);
    }
    
    /** {@link #update} under the name a transport's streams use. */
    public final void setInUse(T t,boolean inUse){
        this.update(t,inUse);
    }

    public final boolean hasItems(){
        return !this.items.isEmpty();
    }
    
    /**
     * Each argument is checked by identity, and the method returns true at the first one found; it
     * returns false for no arguments.
     */
    public final boolean containsAny(Object... t){
        for(Object o:t){
            if(this.items.contains(o)){
                return true;
            }
        }
        return false;
    }
    
    public abstract void onFirstAdded();
    
    public abstract void onLastRemoved();
    
}
