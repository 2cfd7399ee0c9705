package app.util;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;
import java.lang.reflect.WildcardType;
import java.util.Map;

/**
 * A utility class to resolve {@link TypeVariable type variables} based on a specific contextual
 * {@link Type}.
 *
 */
public final class TypeResolver2 extends TypeVisitor2  {

	public final Map<TypeKey, Type> resolved = EntryIterators.newMap();

	// Resolves free variables in the given type to their best-known types.
	public static ImmutableMap<TypeKey, Type> resolve(Type type) {
		Preconditions6.checkNotNull(type);
		TypeResolver2 visitor = new TypeResolver2();
		visitor.visit(type);
		return ImmutableMap.copyOf(visitor.resolved);
	}

	@Override public void visitClass(Class<?> t) {
		visit(t.getGenericSuperclass());
		visit(t.getGenericInterfaces());
	}

	@Override public void visitParameterizedType(ParameterizedType p) {
		Class<?> rawClass = (Class<?>) p.getRawType();
		TypeVariable<?>[] vars = rawClass.getTypeParameters();
		Type[] actualArgs = p.getActualTypeArguments();
		Preconditions6.checkArgument(vars.length == actualArgs.length);
		for (int i = 0; i < vars.length; i++) {
			putResolved(new TypeKey(vars[i]), actualArgs[i]);
		}
		visit(rawClass);
		visit(p.getOwnerType());
	}

	@Override public void visitTypeVariable(TypeVariable<?> t) {
		visit(t.getBounds());
	}

	@Override public void visitWildcardType(WildcardType t) {
		visit(t.getUpperBounds());
	}

	private void putResolved(TypeKey var, Type type) {
		// If the variable is already resolved, keep the first resolution.
		if (resolved.containsKey(var)) {
			return;
		}
		// First, check for cycles along the resolution chain.
		for (Type with = type; with != null; with = resolved.get(TypeKey.of(with))) {
			if (var.matches(with)) {
				// Cycle detected, so remove every mapping along the chain.
				for (; type != null; type = resolved.remove(TypeKey.of(type))) {
					// Trivial loop body.
				}
				return;
			}
		}
		resolved.put(var, type);
	}
}
