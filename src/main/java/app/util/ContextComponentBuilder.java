/*
 * Builder that collects an Android Context and then creates the app component from it; bindContext
 * has to run before getRuntime, which checks that a context was set.
 */
package app.util;

import android.content.Context;

public final class ContextComponentBuilder implements TransportComponent
{
   public Context context;

   public ContextComponentBuilder()
   {
   }

   /**
    * The marker argument is ignored; construction is the same as the no-argument form.
    */
   public ContextComponentBuilder(ComponentMarker marker)
   {
      this();
   }

   @Override
   public ContextComponentBuilder bindContext(Context context)
   {
      this.context = BuildChecks.checkNotNull(context);
      return this;
   }

   @Override
   public AppComponent getRuntime()
   {
      BuildChecks.checkBuilderRequirement(context, Context.class);
      return new ComponentRegistry2(context, null);
   }
}
