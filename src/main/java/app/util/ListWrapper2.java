/*
 * A read-only list that forwards get, size and isPartialView to the wrapped AbstractListView, so
 * it shows that view's current contents.
 */
package app.util;

public class ListWrapper2 extends ReadOnlyList {
  public final AbstractListView delegate;

  public ListWrapper2(AbstractListView delegate) {
    super();
    this.delegate = delegate;
  }

  @Override
  public Object get(int index) {
    return delegate.getElement(index);
  }

  @Override
  public boolean isPartialView() {
    return delegate.isPartialView();
  }

  @Override
  public int size() {
    return delegate.size();
  }
}
