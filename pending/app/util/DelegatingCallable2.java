/*
 * Describes a callable through a bound receiver and owner, name and signature metadata, and
 * forwards every type, annotation, parameter, modifier and invocation query to a second descriptor
 * that a subclass supplies through computeReflected. getReflected builds that descriptor on first
 * use and caches it in a transient field, so it is rebuilt after deserialization. Each forwarding
 * method goes through getReflectedChecked, which refuses to forward when the computed descriptor
 * is this object itself, because forwarding would then call back into this same object without
 * end.
 */
package app.util;

import java.io.Serializable;
import java.lang.annotation.Annotation;
import java.util.List;
import java.util.Map;

public abstract class DelegatingCallable2 implements Descriptor2, Serializable {
    /**
     * Sentinel used by the no-argument constructor so that "no receiver" stays distinct from a
     * receiver that is null.
     */
    public static final Object NO_RECEIVER = ReceiverMarkers.create();

    public final Object receiver;

    /**
     * Cache filled by getReflected from computeReflected; transient, so it is not serialized and
     * is rebuilt lazily after deserialization.
     */
    public transient Descriptor2 reflected;

    public final Class owner;
    public final String name;
    public final String signature;
    public final boolean isKotlin;

    public DelegatingCallable2() {
        this(NO_RECEIVER);
    }

    public DelegatingCallable2(Object receiver) {
        // Owner, name and signature stay null and isKotlin stays false, so getOwnerContainer and
        // getName return null for instances built this way.
        this(receiver, null, null, null, false);
    }

    public DelegatingCallable2(Object receiver, Class owner, String name, String signature, boolean isKotlin) {
        this.receiver = receiver;
        this.owner = owner;
        this.name = name;
        this.signature = signature;
        this.isKotlin = isKotlin;
    }

    public Object getBoundReceiver() {
        return receiver;
    }

    public abstract Descriptor2 computeReflected();

    public Descriptor2 getReflected() {
        // Reads the field once into a local; the cache is not synchronized, so concurrent first
        // calls may each run computeReflected, and the last write stays.
        Descriptor2 reflected = this.reflected;
        if (reflected == null) {
            reflected = computeReflected();
            this.reflected = reflected;
        }
        return reflected;
    }

    public Descriptor2 getReflectedChecked() {
        Descriptor2 reflected = getReflected();

        // A subclass that has no separate descriptor returns itself; forwarding to itself would
        // recurse without end, so this throws instead.
        if (reflected == this) {
            throw new UnsupportedReflectionException();
        }
        return reflected;
    }

    public OwnerContainer getOwnerContainer() {
        final Class owner = this.owner;
        // With no owner this yields null; otherwise isKotlin chooses the registry lookup over the
        // plain descriptor lookup.
        return owner == null ? null : (isKotlin ? DescriptorFactory.getRegistry(owner) : DescriptorFactory.getDescriptor(owner));
    }

    @Override
    public String getName() {
        return name;
    }

    public String getSignature() {
        return signature;
    }

    @Override
    public List<TypeParameterInfo> getTypeParameters() {
        return getReflectedChecked().getTypeParameters();
    }

    @Override
    public ReturnType getReturnType() {
        return getReflectedChecked().getReturnType();
    }

    @Override
    public List<Annotation> getAnnotations() {
        return getReflectedChecked().getAnnotations();
    }

    @Override
    public List<Parameter> getParameters() {
        return getReflectedChecked().getParameters();
    }

    @Override
    public Object call(Object... args) {
        return getReflectedChecked().call(args);
    }

    @Override
    public Object callBy(Map args) {
        return getReflectedChecked().callBy(args);
    }

    @Override
    public Visibility getVisibility() {
        return getReflectedChecked().getVisibility();
    }

    @Override
    public boolean isFinal() {
        return getReflectedChecked().isFinal();
    }

    @Override
    public boolean isOpen() {
        return getReflectedChecked().isOpen();
    }

    @Override
    public boolean isAbstract() {
        return getReflectedChecked().isAbstract();
    }

    @Override
    public boolean isSuspend() {
        return getReflectedChecked().isSuspend();
    }
}
