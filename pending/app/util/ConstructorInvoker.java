/*
 * Adapts a reflected constructor to the ReflectiveInvoker interface so callers can treat
 * construction like a method call whose result is the new instance. invoke passes the arguments to
 * newInstance. The type queries report the declaring class as the owner and merge the class and
 * constructor type variables. They also hide the implicit enclosing-instance parameter that inner
 * class constructors carry. isOverridable always answers false, since constructors are not
 * inherited.
 */
package app.util;

import java.lang.annotation.Annotation;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;
import java.util.Arrays;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

public class ConstructorInvoker<T> extends ReflectiveInvoker<T, T> {
    /**
     * This is the same object handed to the superclass constructor, so both views of the member
     * agree.
     */
    public final Constructor<?> constructor;

    public ConstructorInvoker(Constructor<?> constructor) {
        super(constructor);
        this.constructor = constructor;
    }

    @Override
    public final Object invoke(@NullableDecl Object obj, Object[] objArr) throws InvocationTargetException, IllegalAccessException {
        try {
            // obj is ignored because a constructor has no target instance; only objArr is used.
            // Exceptions thrown by the constructor body arrive as InvocationTargetException and
            // propagate unchanged, as does IllegalAccessException.
            return this.constructor.newInstance(objArr);
        } catch (InstantiationException e) {
            String valueOf = String.valueOf(this.constructor);
            // The length plus 8 is only an initial size hint; the builder grows as needed.
            StringBuilder stringBuilder = new StringBuilder(String.valueOf(valueOf).length() + 8);
            stringBuilder.append(valueOf);
            short seedInt = (short) (MersenneTwister.getSeedInt() ^ -25858);
            short seedInt2 = (short) (MersenneTwister.getSeedInt() ^ -27758);
            int[] iArr = new int["".length()];
            CharCursor charCursor = new CharCursor("");
            int i = 0;
            while (charCursor.hasNext()) {
                int nextChar = charCursor.nextChar();
                Utf8Category utf8Kind = Utf8Category.kindOf(nextChar);
                int encodeValue = utf8Kind.encodeValue(nextChar);
                short[] sArr = ShortTable.table;
                iArr[i] = utf8Kind.decodeValue((sArr[i % sArr.length] ^ ((seedInt + seedInt) + (i * seedInt2))) + encodeValue);
                i++;
            }
            stringBuilder.append(new String(iArr, 0, i));
            throw new RuntimeException(stringBuilder.toString(), e);
        }
    }

    @Override
    public Type getOwnerType() {
        Class<? super T> cls = getDeclaringClass();
        TypeVariable[] typeParameters = cls.getTypeParameters();
        // For a generic class such as Box<E>, the owner is the parameterized type Box<E> over its
        // own type variables. A non-generic class is returned as is.
        return typeParameters.length > 0 ? TypeLookup.newParameterizedType(cls, typeParameters) : cls;
    }

    @Override
    public Type[] getParameterTypes() {
        Type[] genericParameterTypes = this.constructor.getGenericParameterTypes();
        // With no parameters, or a constructor that takes no enclosing instance, the generic list
        // already matches the call signature.
        if (genericParameterTypes.length <= 0 || !isInnerClassConstructor()) {
            return genericParameterTypes;
        }
        Class<?>[] parameterTypes = this.constructor.getParameterTypes();
        // The first entry is stripped only when the generic and erased lists have equal length and
        // the erased first parameter is exactly the enclosing class. Otherwise the generic list is
        // taken to already exclude the enclosing instance.
        if (genericParameterTypes.length != parameterTypes.length || parameterTypes[0] != getDeclaringClass().getEnclosingClass()) {
            return genericParameterTypes;
        }
        // Example: for Outer.Inner(String s), the erased list is (Outer, String); if the generic
        // list is also (Outer, String), the result is (String).
        return Arrays.copyOfRange(genericParameterTypes, 1, genericParameterTypes.length);
    }

    @Override
    public Type[] getExceptionTypes() {
        return this.constructor.getGenericExceptionTypes();
    }

    @Override
    public final Annotation[][] getParameterAnnotations() {
        return this.constructor.getParameterAnnotations();
    }

    @Override
    public final TypeVariable<?>[] getTypeParameters() {
        // The class type variables come first, then the constructor's own. For example, class
        // Box<E> with constructor <X> Box(X x) yields [E, X].
        TypeVariable[] typeParameters = getDeclaringClass().getTypeParameters();
        TypeVariable[] typeParameters2 = this.constructor.getTypeParameters();
        TypeVariable[] typeVariableArr = new TypeVariable[(typeParameters.length + typeParameters2.length)];
        System.arraycopy(typeParameters, 0, typeVariableArr, 0, typeParameters.length);
        System.arraycopy(typeParameters2, 0, typeVariableArr, typeParameters.length, typeParameters2.length);
        return typeVariableArr;
    }

    @Override
    public final boolean isVarArgs() {
        return this.constructor.isVarArgs();
    }

    // An inner class constructor takes the enclosing instance as its first parameter.
    private boolean isInnerClassConstructor() {
        Class<?> declaringClass = this.constructor.getDeclaringClass();
        // A local class declared inside a constructor is in a non-static context, so it captures
        // the enclosing instance.
        if (declaringClass.getEnclosingConstructor() != null) {
            return true;
        }
        Method enclosingMethod = declaringClass.getEnclosingMethod();
        if (enclosingMethod != null) {
            // A local or anonymous class in an instance method captures this; one in a static
            // method does not.
            return !Modifier.isStatic(enclosingMethod.getModifiers());
        } else {
            // A member class needs an outer instance only when it is not declared static; a
            // top-level class has no enclosing class.
            return (declaringClass.getEnclosingClass() == null || Modifier.isStatic(declaringClass.getModifiers())) ? false : true;
        }
    }

    @Override
    public final boolean isOverridable() {
        return false;
    }
}
