/*
 * A provider-backed factory that produces an ItemChangeListener. On every call, get takes one
 * instance from each of the four providers and passes them to build. build asks ServiceBuilder for
 * the listener and returns it wrapped by Decorator.wrap together with a computed label string.
 * create is a static equivalent of the constructor.
 */
package app.util;

import android.content.Context;

public final class ServiceFactory implements InstanceFactory<ItemChangeListener> {

  public final Provider<Context> contextProvider;
  public final Provider<EventStore> storeProvider;
  public final Provider<MappingSpec> clientProvider;
  public final Provider<Clock2> settingsProvider;

  public ServiceFactory(
          Provider<Context> contextProvider,
          Provider<EventStore> storeProvider,
          Provider<MappingSpec> clientProvider,
          Provider<Clock2> settingsProvider) {
    this.contextProvider = contextProvider;
    this.storeProvider = storeProvider;
    this.clientProvider = clientProvider;
    this.settingsProvider = settingsProvider;
  }

  @Override
  public ItemChangeListener get() {
    // Reads the providers in constructor order on every call, and caches no listener here.
    return build(
            contextProvider.get(),
            storeProvider.get(),
            clientProvider.get(),
            settingsProvider.get());
  }

  public static ServiceFactory create(
          Provider<Context> contextProvider,
          Provider<EventStore> storeProvider,
          Provider<MappingSpec> clientProvider,
          Provider<Clock2> settingsProvider) {
    return new ServiceFactory(contextProvider, storeProvider, clientProvider, settingsProvider);
  }

  public static ItemChangeListener build(
          Context context,
          EventStore store,
          MappingSpec spec,
          Clock2 settings) {
      ItemChangeListener listener=ServiceBuilder.create(context,store,spec,settings);
      short seed = (short) (RandomBits.getSeed() ^ 0x4574);
      int[] codePoints = new int["".length()];
      CodePointCursor cursor = new CodePointCursor("");
      int i = 0;
      while (cursor.hasNext()) {
          int codePoint = cursor.next();
          CharCodec codec = CharCodec.forCodePoint(codePoint);
          codePoints[i] = codec.encode(codec.decode(codePoint) - (seed + i));
          i++;
      }
   // The caller receives the decorated wrapper, not the object returned by ServiceBuilder.
   return   Decorator.wrap(listener,new String(codePoints, 0, i));
  }
}
