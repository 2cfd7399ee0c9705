/*
 * Chooses a TLS platform helper once, at class load, and exposes it through getPlatform.
 * findPlatform probes the class loader for one class name and then a second. If either loads it
 * returns an AndroidTlsPlatform, otherwise this base type, both built on the default
 * ProtocolSettings. Instances forward extension setup and selected-protocol lookup to that
 * settings delegate, and selectProtocol runs a handshake around those two calls. Static helpers
 * turn protocol lists into name arrays and test hostnames.
 */
package app.util;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.annotation.Nullable;
import javax.net.ssl.SSLSocket;

public class TlsPlatform {

   public static final Logger logger;
   public static final ProtocolSettings DEFAULT_CONFIG;
   /**
    * Not final; the static initializer assigns it from findPlatform.
    */
   public static TlsPlatform PLATFORM;
   public final ProtocolSettings delegate;

   /**
    * Stores the settings returned by Preconditions6.checkNotNull, which also receives a message
    * string the loop builds per character from a seed and the index.
    */
   public TlsPlatform(ProtocolSettings settings) {
      short seed = (short)(SeedProvider.seedValue() ^ 0xfffff2b0);
      short offset = (short)(SeedProvider.seedValue() ^ 0xffffa6d1);
      int[] chars = new int["".length()];
      CharCursor cursor = new CharCursor("");
      int idx = 0;
      while (cursor.hasNext()) {
         int raw = cursor.nextChar();
         Utf8Category cat = Utf8Category.kindOf(raw);
         chars[idx] = cat.decodeValue(cat.encodeValue(raw) - (seed + idx) + offset);
         ++idx;
      }
      this.delegate = Preconditions6.checkNotNull(settings, new String(chars, 0, idx));
   }

   public static Logger getLogger() {
      return logger;
   }

   public static TlsPlatform getPlatform() {
      return PLATFORM;
   }

   /**
    * Returns the Android variant unless both class lookups fail. Each miss is logged at FINE with
    * its exception.
    */
   public static TlsPlatform findPlatform(ClassLoader loader) {
      boolean android = true;
      try {
         loader.loadClass(LegacyUtils.decodeStringShift("", (short)(KeyProviderC.getSeed() ^ 0xffff9c57)));
      } catch (ClassNotFoundException ex) {
         logger.log(Level.FINE, JarVerifier.decodeWithDoubleKey("", (short)(RandomBits.getSeed() ^ 0x6010)), ex);
         // The second candidate name is built per character from the seed, the index and a
         // KeyTable entry picked by the index modulo the table length.
         short seed = (short)(MersenneTwister.getSeedInt() ^ 0xffffa969);
         int[] nameChars = new int["".length()];
         CharCursor cursor = new CharCursor("");
         int idx = 0;
         while (cursor.hasNext()) {
            int raw = cursor.nextChar();
            Utf8Category cat = Utf8Category.kindOf(raw);
            int value = cat.encodeValue(raw);
            int mixinIndex = idx % KeyTable.table.length;
            nameChars[idx] = cat.decodeValue(value - (seed + idx ^ KeyTable.table[mixinIndex]));
            ++idx;
         }
         String fallbackName = new String(nameChars, 0, idx);
         try {
            loader.loadClass(fallbackName);
         } catch (ClassNotFoundException ex2) {
            logger.log(Level.FINE, AppUtils.decodeStringWithKey("", (short)(SeedGenerator.getSeed() ^ 0xffffb47b)), ex2);
            android = false;
         }
      }
      return android ? new AndroidTlsPlatform(DEFAULT_CONFIG) : new TlsPlatform(DEFAULT_CONFIG);
   }

   /**
    * Extensions are configured only for a non-null protocol list, but a null list still handshakes
    * and reads the selection. A null selection throws a RuntimeException whose message ends with
    * the list. afterHandshake runs in finally, so it follows success, that throw, and any
    * IOException from startHandshake.
    */
   public String selectProtocol(SSLSocket socket, String hostname, @Nullable List<ContentTypes> protocols) throws IOException {
      if (protocols != null) {
         this.configureTlsExtensions(socket, hostname, protocols);
      }

      String result;
      try {
         socket.startHandshake();
         String selected = this.getSelectedProtocol(socket);
         if (selected == null) {
            short seed = (short)(XorShiftState.seedValue() ^ 0xffffa4b2);
            short offset = (short)(XorShiftState.seedValue() ^ 0xffff8258);
            int[] chars = new int["".length()];
            CharCursor cursor = new CharCursor("");
            int idx = 0;
            while (cursor.hasNext()) {
               int raw = cursor.nextChar();
               Utf8Category cat = Utf8Category.kindOf(raw);
               chars[idx] = cat.decodeValue(seed + idx + cat.encodeValue(raw) + offset);
               ++idx;
            }
            throw new RuntimeException((new StringBuilder()).append(new String(chars, 0, idx)).append(protocols).toString());
         }
         result = selected;
      } finally {
         this.delegate.afterHandshake(socket);
      }

      return result;
   }

   public void configureTlsExtensions(SSLSocket socket, String hostname, List<ContentTypes> protocols) {
      this.delegate.configureTlsExtensions(socket, hostname, protocols);
   }

   public String getSelectedProtocol(SSLSocket socket) {
      return this.delegate.getSelectedProtocol(socket);
   }


   /**
    * Forwards a raw List, so its elements are assumed to be ContentTypes.
    */
   public static String[] toStringArray(List protocols) {
      return protocolNamesToArray(protocols);
   }

   /**
    * Keeps list order with one toString per entry; an empty list yields an empty array.
    */
   public static String[] protocolNamesToArray(List<ContentTypes> protocols) {
      List<String> result = new ArrayList<>();
      Iterator<ContentTypes> iterator = protocols.iterator();
      while (iterator.hasNext()) {
         ContentTypes protocol = iterator.next();
         result.add(protocol.toString());
      }
      return result.toArray(new String[0]);
   }

   /**
    * Returns false when the hostname contains the string the loop builds, or when
    * ArgumentUtils.validate throws IllegalArgumentException. Other exceptions propagate.
    */
   public static boolean isValidHostname(String hostname) {
      boolean valid;
      short seed = (short)(SeedProvider.seedValue() ^ 0xfffff348);
      int[] chars = new int["".length()];
      CharCursor cursor = new CharCursor("");
      int idx = 0;
      while (cursor.hasNext()) {
         int raw = cursor.nextChar();
         Utf8Category cat = Utf8Category.kindOf(raw);
         chars[idx] = cat.decodeValue(seed + seed + seed + idx + cat.encodeValue(raw));
         ++idx;
      }
      if (hostname.contains(new String(chars, 0, idx))) {
         valid = false;
      } else {
         try {
            ArgumentUtils.validate(hostname);
            valid = true;
         } catch (IllegalArgumentException ex) {
            valid = false;
         }
      }
      return valid;
   }


   static {
      // Static initializers run in textual order, so logger and DEFAULT_CONFIG are set before
      // findPlatform uses them to log misses and build the instance.
      logger = Logger.getLogger(TlsPlatform.class.getName());
      DEFAULT_CONFIG = ProtocolSettings.getDefault();
      PLATFORM = findPlatform(TlsPlatform.class.getClassLoader());
   }
}
