/*
 * Builds its list multimap on every call from the provider's current tasks, passed with a new list
 * factory to TaskHelper.
 */
package app.util;

public class ProviderAdapter extends ImmutableMapBase2 {
  public final TaskProvider source;
  
  public ProviderAdapter(TaskProvider source) {
    this.source = source;
  }

  @Override
  public ListMultimap build() {
    return TaskHelper.create(this.source.getTasks(), ListFactory.create());
  }
}
