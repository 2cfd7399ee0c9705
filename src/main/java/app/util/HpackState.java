/*
 * Holds bytes read, a descriptor and a size-update flag. reset clears all three. load hands its
 * arguments to copyFrom on the existing final instances, which are never replaced.
 */
package app.util;

public class HpackState
{

   public final Credentials2 bytesIn = new Credentials2();
   public final ResourceDescriptor descriptor = new ResourceDescriptor();
   public boolean sizeUpdated;

   public void reset()
   {
      bytesIn.clear();
      descriptor.clear();
      sizeUpdated = false;
   }

   public void load(Credentials2 bytesIn, ResourceDescriptor descriptor,
                    boolean sizeUpdated)
   {
      this.bytesIn.copyFrom(bytesIn);
      this.descriptor.copyFrom(descriptor);
      this.sizeUpdated = sizeUpdated;
   }
}
