package app.util;

public class GraphNodeWrapper extends StateMatcher {

  public final PairHolder source;
  /**
   * Notified when this node is entered and exited.
   */
  public Completer listener;
  /**
   * The level of this node in the graph.
   */
  public int level;

  /**
   * The number of {@link #advance} calls not yet matched by {@link #consume}.
   */
  public int activeCount;
  /**
   * The value of {@link #activeCount} when the listener was last entered, or {@code -1}.
   */
  public int startedCount;

  public GraphNodeWrapper(PairHolder source, PatternTemplate template, Completer listener, int level) {
    super(template);
    this.source = source;
    this.listener = listener;
    this.level = level;
  }

  public int getLevel() {
    return level;
  }

  @Override
  public void advance(Credentials2 field, SaxAttributes registry) {
    super.advance(field, registry);
    activeCount++;

    if (hasPendingMatch()) {
      startedCount = activeCount;
      listener.onEnter(source.key, level);
      int parameterCount = source.key.getParameterCount();
      for (int i = 0; i < parameterCount; i++) {
        RequestFactory5 parameter = source.key.getParameter(i);
        listener.childFor(parameter, level).advance(field, registry);
      }
    }
  }

  public MethodInfo getGraph() {
    return source.key;
  }

  @Override
  public void consume(
      Credentials2 field,
      ConnectionSpec registry,
      boolean exit,
      Object value,
      short index,
      ShortSequence nextStates) {
    super.consume(field, registry, exit, value, index, nextStates);
    if (activeCount-- == startedCount) {
      startedCount = -1;
      listener.onExit(source.key, level);
    }
  }

  @Override
  public void reset() {
    super.reset();
    activeCount = 0;
    startedCount = -1;
  }
}
