/*
 * A static facade that routes reflection lookups, descriptor queries and call building to one
 * ReflectionProvider, chosen once when the class is initialised. The static block first tries to
 * load a provider class whose name comes from an encoded literal. If that load fails in one of the
 * caught ways, it falls back to a plain ReflectionProvider. Each public method then forwards to
 * that instance. The call-building methods differ only in how they package their arguments and
 * whether they pass the strict flag. attachCall and attachCalls put calls into a MemberHandle from
 * createMember.
 */
package app.util;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class ReflectionBridge {
    public static final String NOTICE;

    public static final ReflectionProvider provider;
    public static final ClassHandle[] noDescriptors;

    static {
        // Both texts are decoded from literals with 16-bit keys derived from KeySeed and KeyMask,
        // and neither changes after initialisation.
        NOTICE = TextCipher.decode("",
                (short) (KeySeed.value() ^ 0xffffaf11));
        ReflectionProvider instance = null;
        String providerClassName = PairedTextCipher.decode("",
                (short) (KeyMask.value() ^ 0xffff88d9), (short) (KeyMask.value() ^ 0xfffffb92));
        // Reflective loading lets an alternative provider take over when its class is present. A
        // missing, inaccessible, non-instantiable or wrongly typed class leaves instance null.
        try {
            instance = (ReflectionProvider)
                    Class.forName(providerClassName).newInstance();
        } catch (ClassCastException | ClassNotFoundException | InstantiationException | IllegalAccessException ignored) {
        }

        // The fallback ensures provider is never null, so no forwarding method needs a null check.
        provider = instance != null ? instance : new ReflectionProvider();
        noDescriptors = new ClassHandle[0];
    }

    public static ClassHandle getHandler(Class<?> type) { return provider.handlerFor(type); }
    public static ClassHandle getNamedHandler(Class<?> type, String name) { return provider.namedHandlerFor(type, name); }
    public static Registry getRegistry(Class<?> type) { return provider.registryFor(type, ""); }
    public static Registry getNamedRegistry(Class<?> type, String name) { return provider.registryFor(type, name); }
    public static ClassHandle getDescriptor(Class<?> type) { return provider.descriptorFor(type); }
    public static ClassHandle getNamedDescriptor(Class<?> type, String name) { return provider.namedDescriptorFor(type, name); }

    /**
     * An empty input returns the shared noDescriptors array rather than a new one. Otherwise each
     * type is resolved in order, so results[i] matches types[i]. A null array throws
     * NullPointerException at types.length.
     */
    public static ClassHandle[] getDescriptors(Class<?>[] types) {
        int len = types.length;
        if (len == 0) return noDescriptors;

        ClassHandle[] results = new ClassHandle[len];
        for (int i = 0; i < len; i++)
            results[i] = getDescriptor(types[i]);
        return results;
    }

    public static String nameOfTag(ActivityBase tag) { return provider.nameOfTag(tag); }
    public static String nameOfKey(KeyReference key) { return provider.nameOfKey(key); }
    public static SerialForm getRecordSpec(FunctionReference spec) { return provider.recordSpecFor(spec); }
    public static TypeInfo getTypeInfo(DelegatingInvocable info) { return provider.typeInfoFor(info); }
    public static MutableValue getFieldInfo(FieldReference info) { return provider.fieldInfoFor(info); }
    public static ParamInfo getParamInfo(DelegatingProxy info) { return provider.paramInfoFor(info); }
    public static Delegate getConstructorInfo(AbstractDelegatingMember info) { return provider.constructorInfoFor(info); }
    public static AnnotationInfo getAnnotationInfo(ReflectiveInvoker info) { return provider.annotationInfoFor(info); }
    public static Accessor getEnumInfo(ReflectedMember info) { return provider.enumInfoFor(info); }

    /**
     * The non-strict builders pass false as the last argument. Zero, one and two arguments use
     * Collections.emptyList, singletonList and Arrays.asList, which do not support adding or
     * removing elements.
     */
    public static CallSpec createCall(CallTarget call) {
        return provider.createCall(call, Collections.<CallArgument>emptyList(), false);
    }
    public static CallSpec createCallFor(Class<?> type) {
        return provider.createCall(getDescriptor(type),
                Collections.<CallArgument>emptyList(), false);
    }
    public static CallSpec createCallWith(Class<?> type, CallArgument argument) {
        return provider.createCall(getDescriptor(type),
                Collections.singletonList(argument), false);
    }
    public static CallSpec createCallWithTwo(Class<?> type, CallArgument left, CallArgument right) {
        return provider.createCall(getDescriptor(type),
                Arrays.asList(left, right), false);
    }
    /**
     * The varargs array is turned into a list by ArrayUtils before being handed on with the
     * descriptor for type.
     */
    public static CallSpec createVarargsCall(Class<?> type, CallArgument... arguments) {
        List<CallArgument> asList = ArrayUtils.toList(arguments);
        return provider.createCall(getDescriptor(type), asList, false);
    }

    /**
     * Strict variants mirror the builders above exactly, except they pass true to createCall.
     */
    public static CallSpec createStrictCall(CallTarget call) {
        return provider.createCall(call, Collections.<CallArgument>emptyList(), true);
    }
    public static CallSpec createStrictCallFor(Class<?> type) {
        return provider.createCall(getDescriptor(type),
                Collections.<CallArgument>emptyList(), true);
    }
    public static CallSpec createStrictCallWith(Class<?> type, CallArgument argument) {
        return provider.createCall(getDescriptor(type),
                Collections.singletonList(argument), true);
    }
    public static CallSpec createStrictCallWithTwo(Class<?> type, CallArgument left, CallArgument right) {
        return provider.createCall(getDescriptor(type),
                Arrays.asList(left, right), true);
    }
    public static CallSpec createStrictVarargsCall(Class<?> type, CallArgument... arguments) {
        List<CallArgument> asList = ArrayUtils.toList(arguments);
        return provider.createCall(getDescriptor(type), asList, true);
    }

    public static MemberHandle createMember(Object key, String name, ResultKind kind, boolean lazy) {
        return provider.createMember(key, name, kind, lazy);
    }

    /**
     * A single call is wrapped in a one-element list so both attach paths reach the same provider
     * method.
     */
    public static void attachCall(MemberHandle member, CallSpec call) {
        provider.attachCalls(member, Collections.singletonList(call));
    }

    public static void attachCalls(MemberHandle member, CallSpec... calls) {
        provider.attachCalls(member, ArrayUtils.toList(calls));
    }

    public static CallSpec chainCalls(CallSpec left, CallSpec right) {
        return provider.chainCalls(left, right);
    }

    public static CallSpec wrapCall(CallSpec call) {
        return provider.wrapCall(call);
    }

    public static CallSpec finishCall(CallSpec call) { return provider.finishCall(call); }
}
