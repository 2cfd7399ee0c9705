/*
 * Holds MethodConfig2 entries keyed per full method, per service, and as one default, along with
 * optional retry throttling, load-balancing config and the raw config map. An instance is made
 * either empty or by fromRawConfig, which parses a raw map. The parser walks each method config's
 * name entries. An entry with no service name becomes the default, a service with no method
 * becomes a service-wide entry, and a service with a method becomes a full-method entry, with each
 * level checked for duplicates. getMethodConfig then picks the most specific match. The maps are
 * wrapped copies, so they can't be changed through this object.
 */
package app.util;

import com.google.common.base.Strings;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Nullable;

public final class ServiceConfig {
   /**
    * Keyed by Method2.joinPaths(service, method) and checked first in getMethodConfig.
    */
   public final Map<String, MethodConfig2> methodConfigByName;
   /**
    * Keyed by bare service name; it covers every method of that service that has no entry of its
    * own.
    */
   public final Map<String, MethodConfig2> serviceConfigByName;
   @Nullable
   public final TokenBucket retryThrottling;
   @Nullable
   public final Object loadBalancingConfig;
   @Nullable
   public final Map<String, ?> rawServiceConfig;
   @Nullable
   public final MethodConfig2 defaultMethodConfig;

   public ServiceConfig(@Nullable MethodConfig2 defaultMethodConfig, Map<String, MethodConfig2> methodConfigs, Map<String, MethodConfig2> serviceConfigs, @Nullable TokenBucket retryThrottling, @Nullable Object loadBalancingConfig, @Nullable Map<String, ?> rawServiceConfig) {
      this.defaultMethodConfig = defaultMethodConfig;
      // Copying before wrapping stops later changes to the caller's map from showing through.
      this.methodConfigByName = Collections.unmodifiableMap(new HashMap(methodConfigs));
      this.serviceConfigByName = Collections.unmodifiableMap(new HashMap(serviceConfigs));
      this.retryThrottling = retryThrottling;
      this.loadBalancingConfig = loadBalancingConfig;
      Map copy;
      // A null raw config stays null rather than becoming an empty map.
      if (rawServiceConfig == null) {
         copy = null;
      } else {
         copy = Collections.unmodifiableMap(new HashMap(rawServiceConfig));
      }

      this.rawServiceConfig = copy;
   }

   public static ServiceConfig empty() {
      // Both maps are empty and the default is null, so getInterceptor returns null and
      // getMethodConfig returns null for any method.
      return new ServiceConfig((MethodConfig2)null, new HashMap(), new HashMap(), (TokenBucket)null, (Object)null, (Map)null);
   }

   public static ServiceConfig fromRawConfig(Map<String, ?> rawConfig, boolean retryEnabled, int maxRetryAttempts, int maxHedgedAttempts, @Nullable Object loadBalancingConfig) {
      MethodConfig2 defaultConfig = null;
      TokenBucket retryThrottling;
      // Throttling is parsed only with retries on, so a raw config that sets throttling while
      // retries are off still yields null.
      if (retryEnabled) {
         retryThrottling = ServiceConfigParser.getRetryThrottling(rawConfig);
      } else {
         retryThrottling = null;
      }

      Map<String, MethodConfig2> methodConfigs = new HashMap<>();
      Map<String, MethodConfig2> serviceConfigs = new HashMap<>();
      // The nested config, not rawConfig itself, becomes the stored raw config on both return
      // paths.
      Map nestedConfig = ServiceConfigParser.getNestedConfig(rawConfig);
      List methodConfigList = ServiceConfigParser.getMethodConfigs(rawConfig);
      // With no method config list the result has empty maps and no default but still carries
      // throttling and load balancing.
      if (methodConfigList == null) {
         return new ServiceConfig((MethodConfig2)null, methodConfigs, serviceConfigs, retryThrottling, loadBalancingConfig, nestedConfig);
      }

      for (Map methodConfigMap : (List<Map>) methodConfigList) {
         // One MethodConfig2 is built per map and shared by every name entry that map lists, so
         // several keys can point to the same instance.
         MethodConfig2 methodConfig = new MethodConfig2(methodConfigMap, retryEnabled, maxRetryAttempts, maxHedgedAttempts);
         List names = ServiceConfigParser.getNames(methodConfigMap);
         // A method config whose names are null or empty is parsed but filed under no key.
         if (names != null && !names.isEmpty()) {
            for (Map nameEntry : (List<Map>) names) {
               String serviceName = ServiceConfigParser.getServiceName(nameEntry);
               String methodName = ServiceConfigParser.getMethodName(nameEntry);
               boolean noServiceName = Strings.isNullOrEmpty(serviceName);
               boolean noDefault = true;
               if (noServiceName) {
                  // an entry without a service name is the default config
                  boolean noMethodName = Strings.isNullOrEmpty(methodName);
                  short base = (short)(XorShiftState.seedValue() ^ 0xffffd0e3);
                  short step = (short)(XorShiftState.seedValue() ^ 0xffffb840);
                  int[] decoded = new int["".length()];
                  CharCursor cursor = new CharCursor("");
                  int length = 0;
                  while (cursor.hasNext()) {
                     int current = cursor.nextChar();
                     Utf8Category category = Utf8Category.kindOf(current);
                     int value = category.encodeValue(current);
                     short[] table = ShortTable.table;
                     decoded[length] = category.decodeValue(value - (table[length % table.length] ^ length * step + base));
                     length++;
                  }

                  // A service-less entry must also have no method name; for example, an entry
                  // naming only a method fails this check.
                  Preconditions6.checkArgument(noMethodName, new String(decoded, 0, length), methodName);
                  // A second service-less entry, from this config or a later one, finds
                  // defaultConfig already set, and the next check fails.
                  if (defaultConfig != null) {
                     noDefault = false;
                  }

                  Preconditions6.checkArgument(noDefault, StringDecoderA2.decodeStringOffset("", (short)(SeedGenerator.getSeed() ^ 0xffffdfaa)), rawConfig);
                  // continue skips the service and method branches for this name entry.
                  defaultConfig = methodConfig;
                  continue;
               }

               // A service without a method is filed once per service name, and a repeat fails the
               // check before the put.
               if (Strings.isNullOrEmpty(methodName)) {
                  Preconditions6.checkArgument(!serviceConfigs.containsKey(serviceName), CryptoUtils.decodeWithOffset("", (short)(XorShiftState.seedValue() ^ 0xffffa5e9), (short)(XorShiftState.seedValue() ^ 0xfffff6ce)), serviceName);
                  serviceConfigs.put(serviceName, methodConfig);
                  continue;
               }

               String fullMethodName = Method2.joinPaths(serviceName, methodName);
               boolean isNew = !methodConfigs.containsKey(fullMethodName);
               short offset = (short)(MersenneTwister.getSeedInt() ^ 0xffff8435);
               short shift = (short)(MersenneTwister.getSeedInt() ^ 0xffff828a);
               int[] decoded = new int["".length()];
               CharCursor cursor = new CharCursor("");
               int length = 0;
               while (cursor.hasNext()) {
                  int current = cursor.nextChar();
                  Utf8Category category = Utf8Category.kindOf(current);
                  decoded[length] = category.decodeValue(category.encodeValue(current) - (offset + length) + shift);
                  length++;
               }

               // A repeated service and method pair reaches this check with isNew false.
               Preconditions6.checkArgument(isNew, new String(decoded, 0, length), fullMethodName);
               methodConfigs.put(fullMethodName, methodConfig);
            }
         }
      }

      // defaultConfig is still null here unless some name entry lacked a service name.
      return new ServiceConfig(defaultConfig, methodConfigs, serviceConfigs, retryThrottling, loadBalancingConfig, nestedConfig);
   }

   @Nullable
   public Map<String, ?> getRawConfig() {
      return this.rawServiceConfig;
   }

   @Nullable
   public Converter3 getInterceptor() {
      Object interceptor;
      // A ForwardingHandler is made only when at least one config could match a call; otherwise
      // null is returned.
      if (!this.serviceConfigByName.isEmpty() || !this.methodConfigByName.isEmpty() || this.defaultMethodConfig != null) {
         interceptor = new ForwardingHandler(this, null);
      } else {
         interceptor = null;
      }

      return (Converter3)interceptor;
   }

   @Nullable
   public Object getLoadBalancingConfig() {
      return this.loadBalancingConfig;
   }

   @Nullable
   public TokenBucket getRetryThrottling() {
      return this.retryThrottling;
   }

   @Nullable
   public MethodConfig2 getMethodConfig(Method2<?, ?> method) {
      // The lookup goes full method name, then service name, then the default. Say service S has a
      // service entry but its method M has none: the first get returns null, the second finds S's
      // config, and the default is not consulted. If S has no entry either, the default is
      // returned, which may itself be null.
      MethodConfig2 found = this.methodConfigByName.get(method.getFullMethodName());
      MethodConfig2 result = found;
      if (found == null) {
         found = this.serviceConfigByName.get(method.getServiceName());
         result = found;
         if (found == null) {
            result = this.defaultMethodConfig;
         }
      }

      return result;
   }

   @Override
   public boolean equals(Object other) {
      boolean result = true;
      if (this == other) {
         return true;
      } else if (other != null && this.getClass() == other.getClass()) {
         ServiceConfig that = (ServiceConfig)other;
         // rawServiceConfig is not compared, so two configs that differ only in their raw maps are
         // equal.
         if (!EqualityUtil.equal(this.defaultMethodConfig, that.defaultMethodConfig) || !EqualityUtil.equal(this.methodConfigByName, that.methodConfigByName) || !EqualityUtil.equal(this.serviceConfigByName, that.serviceConfigByName) || !EqualityUtil.equal(this.retryThrottling, that.retryThrottling) || !EqualityUtil.equal(this.loadBalancingConfig, that.loadBalancingConfig)) {
            result = false;
         }

         return result;
      } else {
         return false;
      }
   }

   @Override
   public int hashCode() {
      // Uses the same five fields as equals, so equal instances get equal hashes.
      return EqualityUtil.hash(this.defaultMethodConfig, this.methodConfigByName, this.serviceConfigByName, this.retryThrottling, this.loadBalancingConfig);
   }

   @Override
   public String toString() {
      // Adds the default, method, service, throttling and load-balancing fields in that order; the
      // raw config is not included.
      FormattedSink helper = ContextHolder2.toStringHelper(this);
      MethodConfig2 defaultConfig = this.defaultMethodConfig;
      FormattedSink withDefault = helper.add(StringDecoderD.decode("", (short)(KeyProviderC.seed() ^ 0xffffda87)), defaultConfig);
      Map<String, MethodConfig2> methodConfigs = this.methodConfigByName;
      FormattedSink withMethods = withDefault.add(JarVerifier.decode("", (short)(XorShiftState.seedValue() ^ 0xffff9f32)), methodConfigs);
      Map<String, MethodConfig2> serviceConfigs = this.serviceConfigByName;
      short key = (short)(XorShiftState.seedValue() ^ 0xffff9c6f);
      int[] decoded = new int["".length()];
      CharCursor cursor = new CharCursor("");
      int length = 0;
      while (cursor.hasNext()) {
         int current = cursor.nextChar();
         Utf8Category category = Utf8Category.kindOf(current);
         int value = category.encodeValue(current);
         short[] table = ShortTable.table;
         decoded[length] = category.decodeValue(value - (table[length % table.length] ^ key + length));
         length++;
      }

      FormattedSink withServices = withMethods.add(new String(decoded, 0, length), serviceConfigs);
      TokenBucket throttling = this.retryThrottling;
      FormattedSink withThrottling = withServices.add(StringDecoderA2.decodeStringWithKey("", (short)(XorShiftState.seedValue() ^ 0xffff90a8)), throttling);
      Object lbConfig = this.loadBalancingConfig;
      short salt = (short)(RandomBits.getSeed() ^ 0x14a5);
      int[] decodedLast = new int["".length()];
      CharCursor lastCursor = new CharCursor("");
      int lastLength = 0;
      while (lastCursor.hasNext()) {
         int current = lastCursor.nextChar();
         Utf8Category category = Utf8Category.kindOf(current);
         decodedLast[lastLength] = category.decodeValue(salt + salt + salt + lastLength + category.encodeValue(current));
         lastLength++;
      }

      return withThrottling.add(new String(decodedLast, 0, lastLength), lbConfig).toString();
   }
}
