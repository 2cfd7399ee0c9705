/*
 * Declares a map from classes to instances of those classes, with getInstance and putInstance
 * typed by the class key. putInstance accepts a null value.
 */
package app.util;

import com.google.errorprone.annotations.DoNotMock;

import java.util.Map;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

@DoNotMock("Use ImmutableClassToInstanceMap or MutableClassToInstanceMap")
public interface ClassToInstanceMap<B> extends Map<Class<? extends B>, B> {
    <T extends B> T getInstance(Class<T> cls);

    <T extends B> T putInstance(Class<T> cls, @NullableDecl T t);
}
