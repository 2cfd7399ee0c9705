/*
 * Thread factory that gives every new thread the same fixed name and daemon flag; daemon threads
 * do not keep the JVM running.
 */
package app.util;

import java.util.concurrent.ThreadFactory;

public class NamedThreadFactory2 implements ThreadFactory
{
   public final String name;
   public final boolean daemon;
   
   
   public NamedThreadFactory2(String name, boolean daemon)
   {
      this.name = name;
      this.daemon = daemon;
   }
   
   
   @Override
   public Thread newThread(Runnable r)
   {
      Thread t = new Thread(r, name);
      t.setDaemon(daemon);
      return t;
   }
}
