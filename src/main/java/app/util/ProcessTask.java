package app.util;

/**
 * A Runnable that hands its value to the dispatcher.
 */
public class ProcessTask implements Runnable {
  public final EventDispatcher2 target;
  public final ImmutableCollection event;

  public ProcessTask(EventDispatcher2 target, ImmutableCollection event){
    this.target = target;
    this.event = event;
  }

  @Override
  public void run(){
    EventDispatcher2.setActive(target, event);
  }
}
