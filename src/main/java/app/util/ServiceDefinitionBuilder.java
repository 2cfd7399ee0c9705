/*
 * Collects method handlers for one named service and turns them into a ServiceRegistry. The
 * builder starts from a descriptor, whose name it copies, or from a bare name. addMethod pairs a
 * method descriptor with its handler and passes the pair to addDefinition, which requires the
 * method's service name to match and rejects a second handler for the same full method name. build
 * compares the collected handlers with the descriptor's method list, or with a descriptor made
 * from the handlers when none was given, and throws on any missing, mismatched or extra entry.
 */
package app.util;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A mutable builder for {@link ServiceRegistry}.
 */
public final class ServiceDefinitionBuilder {

    // Null when the builder was created from a service name only.
    public final Descriptor serviceDescriptor;
    public final String serviceName;
    /**
     * Keyed by full method name; a HashMap keeps no insertion order, which affects which leftover
     * build reports.
     */
    public final Map<String, MethodAndHandler<?, ?>> services =
            new HashMap<String, MethodAndHandler<?, ?>>();

    /**
     * The tag argument is ignored; this behaves like the single-argument descriptor constructor.
     */
    public ServiceDefinitionBuilder(Descriptor service, BuilderTag tag) {
        this(service);
    }

    /**
     * The tag argument is ignored; this behaves like the single-argument name constructor.
     */
    public ServiceDefinitionBuilder(String serviceName, BuilderTag tag) {
        this(serviceName);
    }

    public ServiceDefinitionBuilder(Descriptor service) {

        // A null descriptor fails here or, at the latest, at the getName call on the next line.
        this.serviceDescriptor = Preconditions6.checkNotNull(service, AppUtils.decodeString("", (short) (RandomBits.getSeed() ^ 0x17c0)));
        this.serviceName = service.getName();
    }

    public ServiceDefinitionBuilder(String serviceName) {
        this.serviceName =
                Preconditions6.checkNotNull(serviceName, ApkPathResolver.decodeStringOffset("", (short) (EntropySource.getSeed() ^ 0xffff9186)));
        // With no descriptor, build derives the method list from the registered handlers.
        this.serviceDescriptor = null;
    }

    /**
     * Adds a handler for a method.
     *
     * @param methodDescriptor describes the method.
     * @param handler          to dispatch calls to.
     * @return this object.
     */
    public <ReqT, RespT> ServiceDefinitionBuilder addMethod(
            MethodDescriptor<ReqT, RespT> methodDescriptor,
            CallFactory<ReqT, RespT> handler) {
        // The null-check message is assembled one code point at a time; the array has one slot per
        // UTF-16 unit of the source, enough because each code point uses at least one unit.
        short key = (short) (RandomBits.getSeed() ^ 0x4ae9);
        int[] chars = new int[""
                .length()];
        CodePointCursor cursor = new CodePointCursor("");
        int count = 0;
        while (cursor.hasNext()) {
            int codePoint = cursor.next();
            CharCodec codec = CharCodec.forCodePoint(codePoint);
            chars[count] = codec.fromValue(key + key + key + count + codec.toValue(codePoint));
            count++;
        }
        Preconditions6.checkNotNull(methodDescriptor, new String(chars, 0, count));
        short handlerKey = (short) (MersenneTwister.getSeedInt() ^ 0xffffac92);
        short handlerOffset = (short) (MersenneTwister.getSeedInt() ^ 0xffffbc69);
        int[] handlerChars = new int[""
                .length()];
        CodePointCursor handlerCursor = new CodePointCursor("");
        int handlerCount = 0;
        while (handlerCursor.hasNext()) {
            int codePoint = handlerCursor.next();
            CharCodec codec = CharCodec.forCodePoint(codePoint);
            handlerChars[handlerCount] = codec.fromValue(handlerKey + handlerCount + codec.toValue(codePoint) + handlerOffset);
            handlerCount++;
        }
        // Both the method descriptor and the handler pass null checks before being paired and
        // handed to addDefinition.
        return addDefinition(MethodAndHandler.of(methodDescriptor,
                Preconditions6.checkNotNull(handler, new String(handlerChars, 0, handlerCount))));
    }

    /**
     * Adds a handler for a method.
     *
     * @param definition for the method.
     */
    public <ReqT, RespT> ServiceDefinitionBuilder addDefinition(
            MethodAndHandler<ReqT, RespT> definition) {
        MethodDescriptor<ReqT, RespT> methodPair = definition.getMethod();
        // A method of another service is rejected; the service name and the full method name are
        // passed as arguments for the check's message.
        Preconditions6.checkArgument(serviceName.equals(methodPair.getServiceName()),
                ApkPathResolver.decodeTextWithKey("", (short) (SeededRandom.nextInt() ^ 0xffffdffb)),
                serviceName, methodPair.getFullMethodName());
        String fullMethodName = methodPair.getFullMethodName();
        // Presence is tested before the put, so a duplicate full method name fails the state check
        // below and the earlier handler stays in place.
        boolean absent = !services.containsKey(fullMethodName);
        short key = (short) (EntropySource.getSeed() ^ 0xffffc193);
        short step = (short) (EntropySource.getSeed() ^ 0xffffcb98);
        int[] chars = new int[""
                .length()];
        CodePointCursor cursor = new CodePointCursor("");
        int count = 0;
        while (cursor.hasNext()) {
            int codePoint = cursor.next();
            CharCodec codec = CharCodec.forCodePoint(codePoint);
            int value = codec.toValue(codePoint);
            short[] table = KeyTable.values;
            chars[count] = codec.fromValue((table[count % table.length] ^ key + key + count * step) + value);
            count++;
        }
        Preconditions6.checkState(absent,
                new String(chars, 0, count),
                fullMethodName);
        // Reached only after both the service-name check and the duplicate check pass.
        services.put(fullMethodName, definition);
        return this;
    }

    /**
     * Builds the registry, checking that every method of the descriptor has exactly its own handler.
     */
    public ServiceRegistry build() {
        Descriptor descriptor = serviceDescriptor;
        // Without a descriptor, the method list is made from the handlers' own methods, so the
        // checks below compare the handlers with themselves.
        if (descriptor == null) {
            List<MethodDescriptor<?, ?>> methods =
                    new ArrayList<MethodDescriptor<?, ?>>(services.size());
            for (MethodAndHandler<?, ?> method : services.values()) {
                methods.add(method.getMethod());
            }
            descriptor = new Descriptor(serviceName, methods);
        }

        // Check that all method definitions were provided.
        Map<String, MethodAndHandler<?, ?>> services =
                new HashMap<String, MethodAndHandler<?, ?>>(this.services);
        for (MethodDescriptor<?, ?> method : descriptor.getMethods()) {
            // Example: descriptor methods A and B, with handlers for A and C. A is removed and B
            // finds nothing, so this throws. Had B been present, C would remain for the leftover
            // check.
            MethodAndHandler<?, ?> definition = services.remove(method.getFullMethodName());
            if (definition == null) {
                short key = (short) (RandomBits.getSeed() ^ 0x6f6d);
                int[] chars = new int["".length()];
                CodePointCursor cursor = new CodePointCursor("");
                int count = 0;
                while (cursor.hasNext()) {
                    int codePoint = cursor.next();
                    CharCodec codec = CharCodec.forCodePoint(codePoint);
                    chars[count] = codec.fromValue(codec.toValue(codePoint) - (key + count));
                    count++;
                }
                throw new IllegalStateException(
                        new String(chars, 0, count)
                                + method.getFullMethodName());
            } else if (definition.getMethod() != method) {
                short key = (short) (XorShiftState.seedValue() ^ 0xffffeb60);
                int[] chars = new int["".length()];
                CodePointCursor cursor = new CodePointCursor("");
                int count = 0;
                while (cursor.hasNext()) {
                    int codePoint = cursor.next();
                    CharCodec codec = CharCodec.forCodePoint(codePoint);
                    chars[count] = codec.fromValue((key ^ count) + codec.toValue(codePoint));
                    count++;
                }
                String prefix = new String(chars, 0, count);
                short suffixKey = (short) (SeededRandom.nextInt() ^ 0xffff8584);
                int[] suffixChars = new int[""
                        .length()];
                CodePointCursor suffixCursor = new CodePointCursor("");
                int suffixCount = 0;
                while (suffixCursor.hasNext()) {
                    int codePoint = suffixCursor.next();
                    CharCodec codec = CharCodec.forCodePoint(codePoint);
                    suffixChars[suffixCount] = codec.fromValue(codec.toValue(codePoint) - (suffixKey + suffixKey + suffixKey + suffixCount));
                    suffixCount++;
                }
                throw new IllegalStateException(
                        prefix
                                + method.getFullMethodName()
                                + new String(suffixChars, 0, suffixCount));
            }
        }
        // Any remaining entry is a handler for a method the descriptor does not list; the message
        // names one of them, picked by HashMap iteration order.
        if (services.size() > 0) {
            short key = (short) (SeededRandom.nextInt() ^ 0xffff980a);
            short step = (short) (SeededRandom.nextInt() ^ 0xffffb43f);
            int[] chars = new int["".length()];
            CodePointCursor cursor = new CodePointCursor("");
            int count = 0;
            while (cursor.hasNext()) {
                int codePoint = cursor.next();
                CharCodec codec = CharCodec.forCodePoint(codePoint);
                chars[count] = codec.fromValue((count * step ^ key) + codec.toValue(codePoint));
                count++;
            }
            throw new IllegalStateException(new String(chars, 0, count)
                    + services.values().iterator().next().getMethod().getFullMethodName());
        }

        // Passes the builder's original map, not the emptied copy, together with a null third
        // argument.
        return new ServiceRegistry(descriptor, this.services, null);
    }
}
