/*
 * Growable array of Described values with a separate count of used slots. add grows the backing
 * array when it is full. elementAt returns null for any index outside 0..size-1, and clear drops
 * every reference and starts again at the initial capacity.
 */
package app.util;

public class NodeList2 implements IndexedSequence{
	public static final int INITIAL_CAPACITY = 4;
	public Described [] items;
	public int size;
	public NodeList2(){
		items = new Described[INITIAL_CAPACITY];
		size = 0;
	}
	/**
	 * Uses the given array directly, and size says how many leading slots count as filled.
	 */
	public NodeList2(Described[] items, int size){
		this.items = items;
		this.size = size;
	}
	public void add(Described sw){
		if(size== items.length){
			// Grows by a fixed INITIAL_CAPACITY each time, not by doubling: 4 slots become 8, then
			// 12.
			Described[] temp = new Described[size+ INITIAL_CAPACITY];
			System.arraycopy(items, 0, temp, 0, size);
			items = temp;
		}
		items[size++] = sw;
	}
	@Override
	public Described elementAt(int i) {
		if(i >= 0 && i< size){
		    return items[i];
		}else {
			return null;
		}
	}
	public void clear() {
		for(int i = 0; i < size; i++) {
			items[i] = null;
		}
		// A fresh small array replaces a large one, so clearing also frees the extra capacity.
		items = new Described[INITIAL_CAPACITY];
		size = 0;
		
	}
	public void set(int i, Described sw) {
		// Writes straight into the array and leaves size unchanged.
		items[i] = sw;
	}
	@Override
	public int getLength() {
		return size;
	}
	
	/**
	 * Shared list with no items, for callers that need one without allocating.
	 */
	public static final IndexedSequence EMPTY =
		      new EmptyItems();

}
