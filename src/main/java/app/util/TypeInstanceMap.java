package app.util;

import java.util.Map;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

/** A map from types (their tokens) to an instance of each type. */
public interface TypeInstanceMap<B> extends Map<TypeKey<? extends B>, B> {
    @NullableDecl
    <T extends B> T getInstance(Class<T> type);

    @NullableDecl
    <T extends B> T getTypedInstance(TypeKey<T> type);

    @NullableDecl
    <T extends B> T putInstance(Class<T> type, @NullableDecl T value);

    @NullableDecl
    <T extends B> T putTypedInstance(TypeKey<T> type, @NullableDecl T value);
}
