/*
 * Reads a service config that has already been parsed into nested maps, lists, strings and
 * numbers. The typed getters return null, or an empty set for status codes, when a key is missing,
 * and throw ClassCastException when a value has the wrong type. The public readers build on these
 * getters and check value rules through Preconditions6. Load-balancing selection runs in three
 * steps: getConfigList gathers the raw entries, parseConfigs splits each one into a name and a
 * config, and selectConfig picks the first one the registry knows.
 */
package app.util;

import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;
import javax.annotation.Nullable;

/**
 * Reads the parts of a service config (the JSON object a name resolver hands on, as maps and lists):
 * the method configs and their names, retry throttling, retry and hedging policies.
 */
public final class ServiceConfigParser {
    private ServiceConfigParser() {
    }

    @Nullable
    public static TokenBucket getRetryThrottling(Map<String, ?> serviceConfig) {
        Map<String, ?> throttling = getObject(serviceConfig, "retryThrottling");
        // A missing block means no throttling, which callers see as null.
        if (throttling == null) {
            return null;
        }
        Number maxTokens = getNumber(throttling, "maxTokens");
        Number tokenRatio = getNumber(throttling, "tokenRatio");
        // Once the block is present, both values are required. They are compared as floats, so 0
        // or a negative value fails.
        Preconditions6.checkState(maxTokens != null, "maxTokens should exist in retryThrottling");
        Preconditions6.checkState(tokenRatio != null, "tokenRatio should exist in retryThrottling");
        Preconditions6.checkState(maxTokens.floatValue() > 0f, "maxToken should be greater than zero");
        Preconditions6.checkState(tokenRatio.floatValue() > 0f, "tokenRatio should be greater than zero");
        // For example, maxTokens 10 and tokenRatio 0.1 give a bucket of 10.0 and 0.1.
        return new TokenBucket(maxTokens.floatValue(), tokenRatio.floatValue());
    }

    /** The health-checking part of a service config, or null. */
    @Nullable
    public static Map<String, ?> getNestedConfig(Map<String, ?> serviceConfig) {
        return getObject(serviceConfig, "healthCheckConfig");
    }

    @Nullable
    public static List<?> getMethodConfigs(Map<String, ?> serviceConfig) {
        return getList(serviceConfig, "methodConfig");
    }

    @Nullable
    public static List<?> getNames(Map<String, ?> methodConfig) {
        return getList(methodConfig, "name");
    }

    @Nullable
    public static String getServiceName(Map<String, ?> name) {
        return getString(name, "service");
    }

    @Nullable
    public static String getMethodName(Map<String, ?> name) {
        return getString(name, "method");
    }

    /** The retry policy of a method config, or null when it has none or retries are off. */
    @Nullable
    public static StatsSnapshot getRetryPolicy(Map<String, ?> methodConfig, int maxAttemptsLimit) {
        Map<String, ?> policy = getObject(methodConfig, "retryPolicy");
        // A missing retryPolicy means the method is not retried.
        if (policy == null) {
            return null;
        }
        Number maxAttempts = getNumber(policy, "maxAttempts");
        // intValue truncates, so 2.9 passes as 2 while 1.9 becomes 1 and fails. getNumber also
        // accepts numbers written as strings.
        Preconditions6.checkArgument(maxAttempts != null && maxAttempts.intValue() >= 2,
                "maxAttempts must be greater than 1: %s", maxAttempts);
        // getDuration gives nanoseconds, so "0.1s" becomes 100000000.
        Long initialBackoff = getDuration(policy, "initialBackoff");
        Preconditions6.checkArgument(initialBackoff != null && initialBackoff > 0,
                "initialBackoff must be greater than 0: %s", initialBackoff);
        Long maxBackoff = getDuration(policy, "maxBackoff");
        Preconditions6.checkArgument(maxBackoff != null && maxBackoff > 0,
                "maxBackoff must be greater than 0: %s", maxBackoff);
        Number multiplier = getNumber(policy, "backoffMultiplier");
        Preconditions6.checkArgument(multiplier != null && multiplier.doubleValue() > 0,
                "backoffMultiplier must be greater than 0: %s", multiplier);
        Long perAttemptRecvTimeout = getDuration(policy, "perAttemptRecvTimeout");
        // This timeout is optional, and zero is allowed, unlike both backoffs.
        Preconditions6.checkArgument(perAttemptRecvTimeout == null || perAttemptRecvTimeout >= 0,
                "perAttemptRecvTimeout cannot be negative: %s", perAttemptRecvTimeout);
        Set<ErrorCodes2> codes = getStatusCodes(policy, "retryableStatusCodes");
        // A retry needs a trigger: at least one retryable code, or a per-attempt timeout.
        Preconditions6.checkArgument(perAttemptRecvTimeout != null || !codes.isEmpty(),
                "retryableStatusCodes cannot be empty without perAttemptRecvTimeout");
        // The attempt count is capped by the caller's limit: a config value of 5 with a limit of 3
        // yields 3.
        return new StatsSnapshot(Math.min(maxAttempts.intValue(), maxAttemptsLimit), initialBackoff, maxBackoff,
                multiplier.doubleValue(), perAttemptRecvTimeout, codes);
    }

    /** The hedging policy of a method config, or null when it has none. */
    @Nullable
    public static ClosedTask getHedgingPolicy(Map<String, ?> methodConfig, int maxAttemptsLimit) {
        Map<String, ?> policy = getObject(methodConfig, "hedgingPolicy");
        if (policy == null) {
            return null;
        }
        Number maxAttempts = getNumber(policy, "maxAttempts");
        Preconditions6.checkArgument(maxAttempts != null && maxAttempts.intValue() >= 2,
                "maxAttempts must be greater than 1: %s", maxAttempts);
        Long hedgingDelay = getDuration(policy, "hedgingDelay");
        // Zero is allowed here, so hedged attempts may start without delay.
        Preconditions6.checkArgument(hedgingDelay != null && hedgingDelay >= 0,
                "hedgingDelay must not be negative: %s", hedgingDelay);
        // Non-fatal codes are not required, and a missing list gives an empty set.
        return new ClosedTask(Math.min(maxAttempts.intValue(), maxAttemptsLimit), hedgingDelay,
                getStatusCodes(policy, "nonFatalStatusCodes"));
    }

    /** One load-balancing policy of a service config: its name and its own config. */
    public static final class PolicyConfig {
        public final String policyName;
        public final Map<String, ?> rawConfig;

        public PolicyConfig(String policyName, Map<String, ?> rawConfig) {
            this.policyName = policyName;
            this.rawConfig = rawConfig;
        }
    }

    /**
     * The load-balancing configs of a service config in order of preference: those of its
     * "loadBalancingConfig" list, then its older "loadBalancingPolicy" name with an empty config.
     */
    @SuppressWarnings("unchecked")
    public static List<Map<String, ?>> getConfigList(Map<String, ?> serviceConfig) {
        // Order sets preference: listed configs first, then the legacy policy name last.
        List<Map<String, ?>> configs = new ArrayList<>();
        List<?> listed = getList(serviceConfig, "loadBalancingConfig");
        if (listed != null) {
            for (Object config : listed) {
                if (!(config instanceof Map)) {
                    // Every entry must be an object. The first non-object stops the whole read.
                    throw new ClassCastException("loadBalancingConfig holds a non-object: " + config);
                }
                configs.add((Map<String, ?>) config);
            }
        }
        String policy = getString(serviceConfig, "loadBalancingPolicy");
        if (policy != null) {
            // The legacy name is lowercased with Locale.ROOT, so "ROUND_ROBIN" becomes
            // "round_robin", paired with an empty config.
            configs.add(Collections.singletonMap(policy.toLowerCase(Locale.ROOT), Collections.emptyMap()));
        }
        return configs;
    }

    /** Each load-balancing config is an object of one field: the policy's name, holding its config. */
    public static List<PolicyConfig> parseConfigs(List<Map<String, ?>> rawConfigs) {
        List<PolicyConfig> configs = new ArrayList<>();
        for (Map<String, ?> rawConfig : rawConfigs) {
            // An empty map and a map with two keys are both rejected.
            if (rawConfig.size() != 1) {
                throw new IllegalArgumentException("a load-balancing config has one policy, not " + rawConfig.keySet());
            }
            String name = rawConfig.keySet().iterator().next();
            // The policy's value goes through getObject, so a null value gives a null rawConfig,
            // and a non-object throws.
            configs.add(new PolicyConfig(name, getObject(rawConfig, name)));
        }
        return configs;
    }

    /** The first of {@code configs} whose policy {@code registry} holds, with its config; an error if none. */
    public static Result3 selectConfig(List<PolicyConfig> configs, ProviderRegistry registry) {
        List<String> unavailable = new ArrayList<>();
        for (PolicyConfig config : configs) {
            // The first policy the registry knows wins, even if later ones are also registered.
            // Unknown names are collected for the error.
            PolicyProvider provider = registry.findByName(config.policyName);
            if (provider != null) {
                return Result3.ofValue(new KeyValue(provider, config.rawConfig));
            }
            unavailable.add(config.policyName);
        }
        // This is also reached for an empty list, giving "no registered policy among []".
        return Result3.ofError(ErrorStatus.GENERIC.withDescription("no registered policy among " + unavailable));
    }

    @Nullable
    @SuppressWarnings("unchecked")
    static Map<String, ?> getObject(Map<String, ?> map, String key) {
        Object value = map.get(key);
        // A missing key or a null value returns null. Only a present value of the wrong type
        // throws. The three getters below follow the same rule.
        if (value != null && !(value instanceof Map)) {
            throw new ClassCastException(key + " is not an object: " + value);
        }
        return (Map<String, ?>) value;
    }

    @Nullable
    static List<?> getList(Map<String, ?> map, String key) {
        Object value = map.get(key);
        if (value != null && !(value instanceof List)) {
            throw new ClassCastException(key + " is not a list: " + value);
        }
        return (List<?>) value;
    }

    @Nullable
    static String getString(Map<String, ?> map, String key) {
        Object value = map.get(key);
        if (value != null && !(value instanceof String)) {
            throw new ClassCastException(key + " is not a string: " + value);
        }
        return (String) value;
    }

    @Nullable
    static Number getNumber(Map<String, ?> map, String key) {
        Object value = map.get(key);
        // A string is parsed as a double, so "3" gives 3.0. A non-numeric string throws
        // NumberFormatException.
        if (value instanceof String) {
            return Double.parseDouble((String) value);
        }
        if (value != null && !(value instanceof Number)) {
            throw new ClassCastException(key + " is not a number: " + value);
        }
        return (Number) value;
    }

    /** A duration such as {@code "1.5s"}, in nanoseconds. */
    @Nullable
    static Long getDuration(Map<String, ?> map, String key) {
        String text = getString(map, key);
        if (text == null) {
            return null;
        }
        // The text must end in "s" and have something before it, so "s" alone fails. A negative
        // duration passes here and is rejected by the callers' checks.
        Preconditions6.checkArgument(text.endsWith("s") && text.length() > 1, "invalid duration: %s", text);
        double seconds = Double.parseDouble(text.substring(0, text.length() - 1));
        // The cast truncates toward zero: "1.5s" gives 1.5 × 1000000000 = 1500000000 nanoseconds.
        return (long) (seconds * TimeUnit.SECONDS.toNanos(1));
    }

    /** Status codes given by name ({@code "UNAVAILABLE"}) or number. */
    static Set<ErrorCodes2> getStatusCodes(Map<String, ?> map, String key) {
        List<?> list = getList(map, key);
        if (list == null) {
            return Collections.emptySet();
        }
        Set<ErrorCodes2> codes = EnumSet.noneOf(ErrorCodes2.class);
        for (Object item : list) {
            // Numbers are looked up by value. Anything else is looked up by its uppercased name,
            // so "unavailable" matches UNAVAILABLE, while an unknown name makes Enum.valueOf throw
            // IllegalArgumentException. Duplicates collapse in the set.
            if (item instanceof Number) {
                codes.add(ErrorCodes2.forValue(((Number) item).intValue()));
            } else {
                codes.add(ErrorCodes2.valueOf(String.valueOf(item).toUpperCase(Locale.ROOT)));
            }
        }
        // Callers get a read-only view of the set.
        return Collections.unmodifiableSet(codes);
    }
}
