package app.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;
import java.lang.reflect.WildcardType;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Mapping a generic type's variables onto a concrete type, and capturing wildcards as type variables. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class TypeMappingRulesTest {
    static class Holder<T> {
        List<T> list;
        Map<String, ? extends Number> wildcard;
        List<String> strings;
        Map<String, Integer> map;
        List<? extends List<String>[]> arrays;
    }

    private static Type field(String name) throws Exception {
        return Holder.class.getDeclaredField(name).getGenericType();
    }

    @Test
    public void typeVariablesMapOntoTheMatchingArguments() throws Exception {
        Map<Object, Type> mappings = new HashMap<>();
        TypeMappingSupport.populateTypeMappings(mappings, field("list"), field("strings"));
        assertEquals(String.class, mappings.get(new TypeVariableKey(Holder.class.getTypeParameters()[0])));
        // Another raw type, or a class where a parameterized type stands, is refused.
        assertThrows(IllegalArgumentException.class, () -> TypeMappingSupport.populateTypeMappings(mappings, field("list"), field("map")));
        assertThrows(IllegalArgumentException.class, () -> TypeMappingSupport.populateTypeMappings(mappings, String.class, Integer.class));
    }

    @Test
    public void resolverCapturesWildcardsWithTheParameterBounds() throws Exception {
        ParameterizedType resolved = (ParameterizedType) TypeResolver.INSTANCE.resolve(field("wildcard"));
        assertEquals(Map.class, resolved.getRawType());
        assertEquals(String.class, resolved.getActualTypeArguments()[0]);
        TypeVariable<?> captured = (TypeVariable<?>) resolved.getActualTypeArguments()[1];
        assertArrayEquals(new Type[] {Number.class}, captured.getBounds());
        // The captured variable is a proxy: a method its target does not declare is refused.
        assertThrows(UnsupportedOperationException.class, captured::getAnnotatedBounds);
        assertTrue(TypeLookup.getComponentType(TypeResolver.INSTANCE.resolve(String[].class)) == String.class);
        // A wildcard bounded by a generic array type: its component type is a wildcard of the component's subtypes.
        WildcardType elements = (WildcardType) TypeLookup.getComponentType(((ParameterizedType) field("arrays")).getActualTypeArguments()[0]);
        assertArrayEquals(new Type[] {field("strings")}, elements.getUpperBounds());
    }
}
