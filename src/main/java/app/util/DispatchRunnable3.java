/*
 * Defers delivery of a fixed message: running it passes the stored string to the listener's accept
 * method.
 */
package app.util;

public class DispatchRunnable3 implements Runnable {

  public final Owner owner;
  public final Sink2 listener;
  public final String message;

  public DispatchRunnable3(Owner owner, Sink2 listener, String message){
    this.owner = owner;
    this.listener = listener;
    this.message = message;
  }

  @Override
  public void run(){
    listener.accept(message);
  }
}
