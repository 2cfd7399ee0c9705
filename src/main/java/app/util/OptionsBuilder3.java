package app.util;

import java.util.IdentityHashMap;
import java.util.Map;

public final class OptionsBuilder3 {
  /**
   * Attribute -&gt; value map.
   *
   * <p>This map is {@code null} until the first write operation, enabling a copy-on-write
   * optimization.
   */
  public Map<TypedKey<?>, Object> values;
  public Metadata options;

  public OptionsBuilder3(Metadata metadata, MetadataAccessMarker marker) {
    this(metadata);
  }

  public OptionsBuilder3(Metadata metadata) {
    this.options = metadata;
  }

  private Map<TypedKey<?>, Object> ensureValues(int sizeHint) {
    if (values == null) {
      values = new IdentityHashMap<>(sizeHint);
    }
    return values;
  }

  /** Sets the value for the given key. */
  public <T> OptionsBuilder3 set(TypedKey<T> key, T value) {
    ensureValues(1).put(key, value);
    return this;
  }

  /** Removes the value for the given key. */
  public <T> OptionsBuilder3 remove(TypedKey<T> key) {
    if (Metadata.getOptionsMap(options).containsKey(key)) {
      Map<TypedKey<?>, Object> uncheckedValues = new IdentityHashMap<>(Metadata.getOptionsMap(options));
      uncheckedValues.remove(key);
      options = new Metadata(uncheckedValues, null);
    }

    if (values != null) {
      values.remove(key);
    }

    return this;
  }

  /** Sets all values from an existing attributes instance. */
  public OptionsBuilder3 putAll2(Metadata existing) {
    ensureValues(Metadata.getOptionsMap(existing).size()).putAll(Metadata.getOptionsMap(existing));
    return this;
  }

  /** Build a new attributes instance. */
  public Metadata build() {
    // If no modifications were made, return the existing immutable instance
    if (values != null) {
      // If we had previous options and some values were unchanged, add values from existing options
      for (Map.Entry<TypedKey<?>, Object> entry : Metadata.getOptionsMap(options).entrySet()) {
        if (!values.containsKey(entry.getKey())) {
          values.put(entry.getKey(), entry.getValue());
        }
      }

      options = new Metadata(values, null);
      // Clear out the view on to the values since they are now in a new instance
      values = null;
    }

    return options;
  }
}
