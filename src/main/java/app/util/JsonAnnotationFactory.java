package app.util;

import com.google.gson.annotations.JsonAdapter;

/** Makes the adapter that a {@link JsonAdapter} annotation names (a type adapter or a factory of them). */
public final class JsonAnnotationFactory implements TypeAdapterFactory {

    public final ConstructorConstructor constructorConstructor;

    public JsonAnnotationFactory(ConstructorConstructor constructorConstructor) {
        this.constructorConstructor = constructorConstructor;
    }

    @Override
    public <T> TypeAdapter<T> create(FloatSink gson, TypeToken<T> targetType) {
        JsonAdapter annotation = targetType.getRawType().getAnnotation(JsonAdapter.class);
        if (annotation == null) return null;
        return getTypeAdapter(constructorConstructor, gson, targetType, annotation);
    }

    @SuppressWarnings("unchecked")
    public <T> TypeAdapter<T> getTypeAdapter(ConstructorConstructor constructorConstructor, FloatSink gson,
            TypeToken<T> type, JsonAdapter annotation) {
        Object instance = constructorConstructor.get(TypeToken.fromClass(annotation.value())).construct();
        TypeAdapter<T> typeAdapter;
        if (instance instanceof TypeAdapter) {
            typeAdapter = (TypeAdapter<T>) instance;
        } else if (instance instanceof TypeAdapterFactory) {
            typeAdapter = ((TypeAdapterFactory) instance).create(gson, type);
        } else {
            throw new IllegalArgumentException("Invalid attempt to bind an instance of "
                    + instance.getClass().getName() + " as a @JsonAdapter for " + type
                    + ". @JsonAdapter value must be a TypeAdapter or TypeAdapterFactory reference.");
        }
        if (typeAdapter != null && annotation.nullSafe()) typeAdapter = typeAdapter.nullSafe();
        return typeAdapter;
    }
}
