/*
 * Builds type adapters for ordinary classes by reflection; create returns null for primitives and
 * otherwise pairs an object constructor with a map of bound fields. The map is filled by walking
 * from the requested class up through its superclasses. Each field's generic type is resolved
 * against the original type. Its names come from SerializedName or the naming strategy, and its
 * adapter from JsonAdapter or the context. A JSON name claimed twice throws.
 */
package app.util;

import com.google.gson.annotations.JsonAdapter;
import com.google.gson.annotations.SerializedName;

import java.lang.reflect.Field;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** Adapt a POJO object */
public final class ReflectiveTypeAdapterFactory implements TypeAdapterFactory {
	public final ConstructorConstructor constructorConstructor;
	public final FieldNamer fieldNamingStrategy;
	public final SerializationOptions excluder;
	public final JsonAnnotationFactory jsonAdapterFactory;
	public final ReflectionAccess accessor = ReflectionAccess.getInstance();

	public ReflectiveTypeAdapterFactory(ConstructorConstructor constructorConstructor, FieldNamer fieldNamingStrategy, SerializationOptions excluder,
		JsonAnnotationFactory jsonAdapterFactory) {
		this.constructorConstructor = constructorConstructor;
		this.fieldNamingStrategy = fieldNamingStrategy;
		this.excluder = excluder;
		this.jsonAdapterFactory = jsonAdapterFactory;
	}

	public boolean excludeField(Field f, boolean serialize) {
		return isExcludedField(f, serialize, excluder);
	}

	public static boolean isExcludedField(Field f, boolean serialize, SerializationOptions excluder) {
		// Returns true when the excluder rejects neither the field's type nor the field itself for
		// the given direction; getBoundFields uses the result as the field's serialize or
		// deserialize flag.
		return !excluder.excludeClass(f.getType(), serialize) && !excluder.excludeField(f, serialize);
	}

	/** Returns the serialized name and its alternates, or the translated field name. */
	private List<String> getFieldNames(Field f) {
		SerializedName annotation = f.getAnnotation(SerializedName.class);
		if (annotation == null) {
			String name = fieldNamingStrategy.translateName(f);
			return Collections.singletonList(name);
		}

		String serializedName = annotation.value();
		String[] alternates = annotation.alternate();
		if (alternates.length == 0) {
			return Collections.singletonList(serializedName);
		}

		// Example: value "a" with alternates {"b", "c"} yields [a, b, c]. The primary name stays
		// first, which getBoundFields relies on to serialize under that name alone.
		List<String> fieldNames = new ArrayList<String>(alternates.length + 1);
		fieldNames.add(serializedName);
		for (String alternate : alternates) {
			fieldNames.add(alternate);
		}
		return fieldNames;
	}

	@Override public <T> TypeAdapter<T> create(FloatSink gson, final TypeToken<T> type) {
		Class<? super T> raw = type.getRawType();

		if (!Object.class.isAssignableFrom(raw)) {
			return null; // it's a primitive!
		}

		ObjectConstructor<T> constructor = constructorConstructor.get(type);
		return new ReflectiveAdapter<T>(constructor, getBoundFields(gson, type, raw));
	}

	private BoundField createBoundField(final FloatSink context, final Field field, final String name,
		final TypeToken<?> fieldType, boolean serialize, boolean deserialize) {
		final boolean isPrimitive = TypeUtils.isPrimitiveType(fieldType.getRawType());

		JsonAdapter annotation = field.getAnnotation(JsonAdapter.class);
		TypeAdapter<?> mapped = null;
		if (annotation != null) {
			// A JsonAdapter annotation takes precedence, and the context adapter is used only when
			// the annotation yields nothing.
			mapped = jsonAdapterFactory.getTypeAdapter(constructorConstructor, context, fieldType, annotation);
		}
		// Records whether the adapter came from the annotation, before the fallback below
		// overwrites mapped.
		final boolean jsonAdapterPresent = mapped != null;
		if (mapped == null) mapped = context.getAdapter(fieldType);

		final TypeAdapter<?> typeAdapter = mapped;
		return new ReflectiveBoundField(this, name, serialize, deserialize, field, jsonAdapterPresent, typeAdapter, context, fieldType, isPrimitive);
	}

	/** Collects the bound fields of the class and its superclasses, keyed by JSON name. */
	private Map<String, BoundField> getBoundFields(FloatSink context, TypeToken<?> type, Class<?> raw) {
		// LinkedHashMap keeps insertion order, so subclass fields come before superclass fields,
		// each in the order getDeclaredFields returns them.
		Map<String, BoundField> result = new LinkedHashMap<>();
		// Interfaces cannot declare instance fields, so they get an empty map.
		if (raw.isInterface()) {
			return result;
		}

		Type declaredType = type.getType();
		while (raw != Object.class) {
			Field[] fields = raw.getDeclaredFields();
			for (Field field : fields) {
				boolean serialize = excludeField(field, true);
				boolean deserialize = excludeField(field, false);
				// Fields that take part in neither direction are neither made accessible nor added
				// to the map.
				if (!serialize && !deserialize) {
					continue;
				}
				accessor.makeAccessible(field);
				// Resolves type variables against the current type; for example, a field T in
				// Box<T> read through Box<String> becomes String.
				Type fieldType = TypeUtils.resolve(type.getType(), raw, field.getGenericType());
				List<String> fieldNames = getFieldNames(field);
				BoundField previous = null;
				for (int i = 0, size = fieldNames.size(); i < size; ++i) {
					String name = fieldNames.get(i);
					if (i != 0) serialize = false; // only the first name is used for serialization
					BoundField boundField = createBoundField(context, field, name,
						TypeToken.fromType(fieldType), serialize, deserialize);
					BoundField replaced = result.put(name, boundField);
					// Keeps the first bound field displaced by any of this field's names. Because
					// subclass fields are added first, a superclass field that reuses a name also
					// triggers the error.
					if (previous == null) previous = replaced;
				}
				if (previous != null) {
					// The message is the declared type, then a decoded text, then the earlier
					// field's name.
					StringBuilder builder = new StringBuilder().append(declaredType);
					short key = (short) (KeyProviderE.getKey() ^ 0xffffe7ec);
					short step = (short) (KeyProviderE.getKey() ^ 0xffffdcf1);
					int[] decoded = new int["".length()];
					CodePointCursor cursor = new CodePointCursor("");
					int count = 0;
					while (cursor.hasNext()) {
						int codePoint = cursor.nextCodePoint();
						CharCodec codec = CharCodec.forCodePoint(codePoint);
						decoded[count] = codec.fromIndex((count * step ^ key) + codec.toIndex(codePoint));
						count++;
					}
					String message = builder.append(new String(decoded, 0, count)).append(previous.name).toString();
					throw new IllegalArgumentException(message);
				}
			}
			// Moves to the superclass with its type arguments resolved against the subclass, so
			// inherited generic fields resolve correctly; the loop ends on reaching Object.
			type = TypeToken.fromType(TypeUtils.resolve(type.getType(), raw, raw.getGenericSuperclass()));
			raw = type.getRawType();
		}
		return result;
	}
}
