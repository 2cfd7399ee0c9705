// Stand-in helper (no real counterpart): turns the values the app writes to the Firestore and
// Realtime Database stand-ins into stored form (Map, List, String, Boolean, Long, Double) and stored
// values back into the app's classes, through public getters and setters and fields.
package com.google.firebase.standin;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public final class ObjectMapper {
    private ObjectMapper() {
    }

    /** A deep copy of the value in stored form; objects of the app's classes become maps of their properties. */
    public static Object normalize(Object value) {
        if (value == null || value instanceof String || value instanceof Boolean || value instanceof Long
                || value instanceof Double || value instanceof Date || value instanceof byte[]) {
            return value;
        }
        if (value instanceof Integer || value instanceof Short || value instanceof Byte) {
            return ((Number) value).longValue();
        }
        if (value instanceof Number) {
            return ((Number) value).doubleValue();
        }
        // A Character becomes a String here and an enum its toString(), while the Firebase mappers
        // reject a Character and store an enum's name.
        if (value instanceof Character || value instanceof Enum) {
            return value.toString();
        }
        if (value instanceof Map) {
            Map<String, Object> map = new LinkedHashMap<>();
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                // Keys of any type become strings, where the Firebase mappers reject a map whose
                // keys are not strings.
                map.put(String.valueOf(entry.getKey()), normalize(entry.getValue()));
            }
            return map;
        }
        if (value instanceof Collection || value instanceof Object[]) {
            List<Object> list = new ArrayList<>();
            for (Object item : value instanceof Collection ? (Collection<?>) value : java.util.Arrays.asList((Object[]) value)) {
                list.add(normalize(item));
            }
            return list;
        }
        return beanToMap(value);
    }

    private static Map<String, Object> beanToMap(Object bean) {
        Map<String, Object> map = new LinkedHashMap<>();
        try {
            for (Field field : bean.getClass().getFields()) {
                if (!Modifier.isStatic(field.getModifiers()) && !Modifier.isTransient(field.getModifiers())) {
                    map.put(field.getName(), normalize(field.get(bean)));
                }
            }
            for (Method method : bean.getClass().getMethods()) {
                String property = propertyOfGetter(method);
                if (property != null) {
                    map.put(property, normalize(method.invoke(bean)));
                }
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("Could not serialize " + bean.getClass().getName(), e);
        }
        return map;
    }

    private static String propertyOfGetter(Method method) {
        String name = method.getName();
        if (method.getParameterCount() != 0 || Modifier.isStatic(method.getModifiers())
                || method.getDeclaringClass() == Object.class || method.getReturnType() == void.class) {
            return null;
        }
        int prefix = name.startsWith("get") ? 3
                : name.startsWith("is") && method.getReturnType() == boolean.class ? 2 : 0;
        if (prefix == 0 || name.length() == prefix) {
            return null;
        }
        return name.substring(prefix, prefix + 1).toLowerCase(Locale.US) + name.substring(prefix + 1);
    }

    /** The stored value converted to the given type (a class of the app, a boxed or primitive type, String, Map, List). */
    @SuppressWarnings("unchecked")
    public static <T> T convert(Object value, Type type) {
        Class<?> raw = type instanceof ParameterizedType ? (Class<?>) ((ParameterizedType) type).getRawType()
                : type instanceof Class ? (Class<?>) type : Object.class;
        if (value == null || raw == Object.class) {
            return (T) value;
        }
        if (value instanceof List && List.class.isAssignableFrom(raw) && type instanceof ParameterizedType) {
            Type item = ((ParameterizedType) type).getActualTypeArguments()[0];
            List<Object> list = new ArrayList<>();
            for (Object element : (List<?>) value) {
                list.add(convert(element, item));
            }
            return (T) list;
        }
        if (raw.isInstance(value)) {
            return (T) value;
        }
        if (value instanceof Number) {
            Number number = (Number) value;
            if (raw == int.class || raw == Integer.class) return (T) Integer.valueOf(number.intValue());
            if (raw == long.class || raw == Long.class) return (T) Long.valueOf(number.longValue());
            if (raw == double.class || raw == Double.class) return (T) Double.valueOf(number.doubleValue());
            if (raw == float.class || raw == Float.class) return (T) Float.valueOf(number.floatValue());
            if (raw == short.class || raw == Short.class) return (T) Short.valueOf(number.shortValue());
        }
        if (raw == boolean.class && value instanceof Boolean) return (T) value;
        if (raw == String.class) return (T) String.valueOf(value);
        if (raw.isEnum()) return (T) Enum.valueOf(raw.asSubclass(Enum.class), value.toString());
        if (value instanceof Map) {
            return (T) mapToBean((Map<String, Object>) value, raw);
        }
        throw new IllegalArgumentException("Could not convert a " + value.getClass().getName() + " to " + raw.getName());
    }

    private static Object mapToBean(Map<String, Object> map, Class<?> type) {
        try {
            Constructor<?> constructor = type.getDeclaredConstructor();
            constructor.setAccessible(true);
            Object bean = constructor.newInstance();
            for (Map.Entry<String, Object> entry : map.entrySet()) {
                setProperty(bean, entry.getKey(), entry.getValue());
            }
            return bean;
        } catch (NoSuchMethodException e) {
            throw new IllegalArgumentException(type.getName() + " does not define a no-argument constructor", e);
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("Could not deserialize " + type.getName(), e);
        }
    }

    private static void setProperty(Object bean, String name, Object value) throws ReflectiveOperationException {
        if (name.isEmpty()) {
            return;
        }
        String setter = "set" + name.substring(0, 1).toUpperCase(Locale.US) + name.substring(1);
        for (Method method : bean.getClass().getMethods()) {
            if (method.getName().equals(setter) && method.getParameterCount() == 1) {
                Object converted = convert(value, method.getGenericParameterTypes()[0]);
                if (converted != null || !method.getParameterTypes()[0].isPrimitive()) {
                    method.invoke(bean, converted);
                }
                return;
            }
        }
        for (Class<?> c = bean.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
            try {
                Field field = c.getDeclaredField(name);
                if (Modifier.isStatic(field.getModifiers())) {
                    return;
                }
                Object converted = convert(value, field.getGenericType());
                if (converted != null || !field.getType().isPrimitive()) {
                    field.setAccessible(true);
                    field.set(bean, converted);
                }
                return;
            } catch (NoSuchFieldException ignored) {
                // look in the superclass
            }
        }
    }
}
