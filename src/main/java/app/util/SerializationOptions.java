/*
 * Exclusion settings for serialization, changed copy-on-write: each with* style method clones the
 * options and alters one setting, leaving the original and DEFAULT as they were. excludeField and
 * excludeClass decide whether a field or class is skipped, checking modifiers, version
 * annotations, synthetic fields, Expose, inner, anonymous and local classes, and then the
 * ExclusionStrategy lists. As a TypeAdapterFactory, create returns null when a type is used in
 * both directions. Otherwise it returns a LazyDelegateAdapter that is told which direction to
 * skip.
 */
package app.util;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.Since;
import com.google.gson.annotations.Until;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class SerializationOptions  implements TypeAdapterFactory, Cloneable {

  /** A singleton that describes standard defaults. */
  public static final SerializationOptions DEFAULT = new SerializationOptions();

  /**
   * Sentinel meaning no version filtering; version is compared against it with !=.
   */
  public static final double NO_VERSION = -1.0d;

  public double version = NO_VERSION;
  /**
   * Transient and static fields are excluded by default.
   */
  public int excludedModifiers = Modifier.TRANSIENT | Modifier.STATIC;
  public boolean serializeInnerClasses = true;
  public boolean excludeUnannotated;
  /**
   * Both lists start as the shared immutable empty list; only withExclusionStrategy replaces them,
   * and it always uses a fresh ArrayList.
   */
  public List<ExclusionStrategy> serializeStrategies = Collections.emptyList();
  public List<ExclusionStrategy> deserializeStrategies = Collections.emptyList();

  @Override public SerializationOptions clone() {
    try {
      // This is a shallow copy, so the strategy lists are shared; that is why
      // withExclusionStrategy copies a list before adding to it.
      return (SerializationOptions) super.clone();
    } catch (CloneNotSupportedException e) {
      // This cannot happen, because the class implements Cloneable.
      throw new AssertionError(e);
    }
  }

  /**
   * Returns a copy that skips fields and classes whose {@link Since} and {@link Until}
   * annotations do not match the given version.
   */
  public SerializationOptions withVersion(double ignoreVersionsAfter) {
    SerializationOptions result = clone();
    result.version = ignoreVersionsAfter;
    return result;
  }

  /**
   * Returns a copy that excludes fields having any of the specified {@code modifiers}.
   */
  public SerializationOptions withExcludedModifiers(int... modifiers) {
    SerializationOptions result = clone();
    // The given modifiers replace the default set rather than extend it:
    // withExcludedModifiers(Modifier.VOLATILE) stops excluding transient and static fields, and
    // calling it with no arguments excludes none.
    result.excludedModifiers = 0;
    for (int modifier : modifiers) {
      result.excludedModifiers |= modifier;
    }
    return result;
  }

  /**
   * Disables serialization for inner classes.
   */
  public SerializationOptions disableInnerClassSerialization() {
    SerializationOptions result = clone();
    result.serializeInnerClasses = false;
    return result;
  }

  /**
   * Configures Gson to exclude all fields from consideration for serialization or deserialization
   * that do not have the {@link Expose} annotation.
   */
  public SerializationOptions excludeFieldsWithoutExposeAnnotation() {
    SerializationOptions result = clone();
    result.excludeUnannotated = true;
    return result;
  }

  public SerializationOptions withExclusionStrategy(ExclusionStrategy exclusionStrategy,
      boolean serialization, boolean deserialization) {
    SerializationOptions result = clone();
    if (serialization) {
      // Copies this instance's list first so that a list shared with other instances is never
      // modified.
      result.serializeStrategies = new ArrayList<>(serializeStrategies);
      result.serializeStrategies.add(exclusionStrategy);
    }
    if (deserialization) {
      result.deserializeStrategies = new ArrayList<>(deserializeStrategies);
      result.deserializeStrategies.add(exclusionStrategy);
    }
    return result;
  }

  @SuppressWarnings({"unchecked", "rawtypes"})
  @Override public <T> TypeAdapter<T> create(final FloatSink gson, final TypeToken<T> type) {
    Class<? super T> rawType = type.getRawType();
    boolean excludeClass = excludeClassChecks(rawType);

    // A class excluded by the built-in checks is skipped in both directions, while strategies can
    // skip only one.
    boolean skipSerialize = excludeClass || excludeClassInStrategy(rawType, true);
    boolean skipDeserialize = excludeClass || excludeClassInStrategy(rawType, false);

    // Null means this factory does not handle the type, so the type is left to other factories.
    if (!skipSerialize && !skipDeserialize) {
      return null;
    }
    // The constructor takes skipDeserialize before skipSerialize.
    return new LazyDelegateAdapter(this, skipDeserialize, skipSerialize, gson, type);
  }

  public boolean excludeField(Field f, boolean serialization) {
    // The first matching check excludes the field; for example, with the default TRANSIENT|STATIC
    // (0x80|0x8), a transient field gives a non-zero AND.
    if ((excludedModifiers & f.getModifiers()) != 0) {
      return true;
    }

    // Version rules apply only once a version has been set.
    if (version != NO_VERSION
        && !isValidForVersion(f.getAnnotation(Since.class), f.getAnnotation(Until.class))) {
      return true;
    }

    if (f.isSynthetic()) {
      return true;
    }

    if (excludeUnannotated) {
      Expose annotation = f.getAnnotation(Expose.class);
      // With Expose required, the field is kept only if the annotation exists and allows the
      // current direction; for example, @Expose(serialize = false) keeps the field for
      // deserialization only.
      if (annotation == null || (serialization ? !annotation.serialize() : !annotation.deserialize())) {
        return true;
      }
    }

    // The field's declared type faces the same inner-class and anonymous/local checks as a class.
    if (!serializeInnerClasses && isInnerMember(f.getType())) {
      return true;
    }

    if (isAnonymousOrLocal(f.getType())) {
      return true;
    }

    // Strategies for the requested direction get the last say, and the first one that returns true
    // excludes the field.
    List<ExclusionStrategy> list = serialization ? serializeStrategies
        : deserializeStrategies;

    if (!list.isEmpty()) {
      FieldAttributes fieldAttributes = new FieldAttributes(f);
      for (ExclusionStrategy exclusionStrategy : list) {
        if (exclusionStrategy.shouldSkipField(fieldAttributes)) {
          return true;
        }
      }
    }

    return false;
  }

  private boolean excludeClassChecks(Class<?> clazz) {
    if (version != NO_VERSION
        && !isValidForVersion(clazz.getAnnotation(Since.class), clazz.getAnnotation(Until.class))) {
      return true;
    }

    if (!serializeInnerClasses && isInnerMember(clazz)) {
      return true;
    }

    if (isAnonymousOrLocal(clazz)) {
      return true;
    }

    return false;
  }

  public boolean excludeClass(Class<?> clazz, boolean serialize) {
    return excludeClassChecks(clazz) || excludeClassInStrategy(clazz, serialize);
  }

  private boolean excludeClassInStrategy(Class<?> clazz, boolean serialize) {
    List<ExclusionStrategy> list = serialize ? serializeStrategies
        : deserializeStrategies;

    for (ExclusionStrategy exclusionStrategy : list) {
      if (exclusionStrategy.shouldSkipClass(clazz)) {
        return true;
      }
    }

    return false;
  }

  private boolean isAnonymousOrLocal(Class<?> clazz) {
    // Enums and static classes never count as anonymous or local, since an enum constant with a
    // body is itself an anonymous class.
    return !Enum.class.isAssignableFrom(clazz)
        && !isStatic(clazz)
        && (clazz.isAnonymousClass() || clazz.isLocalClass());
  }

  private boolean isInnerMember(Class<?> clazz) {
    // Only non-static member classes count as inner; static nested classes pass.
    return clazz.isMemberClass() && !isStatic(clazz);
  }

  private boolean isStatic(Class<?> clazz) {
    return (clazz.getModifiers() & Modifier.STATIC) != 0;
  }

  /**
   * @return true if both annotations are absent or the configured version lies within their range.
   */
  private boolean isValidForVersion(Since since, Until until) {
    return isSinceValid(since) && isUntilValid(until);
  }

  private boolean isSinceValid(Since annotation) {
    // Since passes when its value is at most the configured version: @Since(1.1) passes for
    // version 1.1 or 1.2 and fails for 1.0.
    return annotation == null || !(annotation.value() > version);
  }

  private boolean isUntilValid(Until annotation) {
    // Until is exclusive: @Until(2.0) passes for version 1.9 and fails for 2.0.
    return annotation == null || !(annotation.value() <= version);
  }
}
