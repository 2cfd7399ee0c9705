/*
 * Waits on a Future and turns its failures into an exception type chosen by the caller. Checked
 * causes, interruption and timeout are wrapped in an instance of that type built reflectively,
 * trying its public constructors in the order set by constructors. Error and RuntimeException
 * causes go to FatalError and UncheckedFailure instead. An ExceptionHandler is given the exception
 * class before any waiting. checkExceptionType states what a usable class is: checked, and
 * constructible through createException.
 */
package app.util;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

public final class CheckedFutures
{
    /**
     * Constructors are sorted by ConstructorSortKey and then reversed, so createException tries
     * the highest key first.
     */
    public static final Ordering<Constructor<?>> constructors = Ordering.natural().onResultOf(new ConstructorSortKey()).reverse();

    public static <V, X extends Exception> V getChecked(Future<V> future, Class<X> exceptionClass) throws X
    {
        return getCheckedWith(getDefaultChecker(), future, exceptionClass);
    }

    public static <V, X extends Exception> V getCheckedWith(ExceptionHandler checker, Future<V> future, Class<X> exceptionClass) throws X
    {
        checker.handleException(exceptionClass);
        try
        {
            return future.get();
        } catch (InterruptedException e)
        {
            // Restores the interrupt flag, which catching InterruptedException cleared, so callers
            // can still see it.
            Thread.currentThread().interrupt();
            throw createException(exceptionClass, e);
        } catch (ExecutionException e)
        {
            // propagateCause throws on every path; the AssertionError only gives the compiler a
            // throw here.
            propagateCause(e.getCause(), exceptionClass);
            throw new AssertionError();
        }
    }

    public static <V, X extends Exception> V getCheckedTimeout(Future<V> future, Class<X> exceptionClass, long timeout, TimeUnit unit) throws X
    {
        getDefaultChecker().handleException(exceptionClass);
        try
        {
            return future.get(timeout, unit);
        } catch (InterruptedException e)
        {
            Thread.currentThread().interrupt();
            throw createException(exceptionClass, e);
        } catch (TimeoutException e)
        {
            // A timeout is reported through the same caller type as an interruption, with the
            // TimeoutException as cause.
            throw createException(exceptionClass, e);
        } catch (ExecutionException e)
        {
            propagateCause(e.getCause(), exceptionClass);
            throw new AssertionError();
        }
    }

    public static ExceptionHandler getDefaultChecker()
    {
        return DefaultCheckerHolder.INSTANCE;
    }

    public static ExceptionHandler getSyncChecker()
    {
        return SyncChecker.INSTANCE;
    }

    public static ExceptionHandler getAsyncChecker()
    {
        return AsyncChecker.INSTANCE;
    }

    /**
     * Never returns normally: errors and unchecked exceptions are wrapped in FatalError or
     * UncheckedFailure, and any other cause in the requested type.
     */
    public static <X extends Exception> void propagateCause(Throwable cause, Class<X> exceptionClass) throws X
    {
        if (cause instanceof Error)
        {
            throw new FatalError((Error) cause);
        } else if (cause instanceof RuntimeException)
        {
            throw new UncheckedFailure(cause);
        } else
        {
            throw (X) createException(exceptionClass, cause);
        }
    }

    public static boolean isCheckable(Class<? extends Exception> exceptionClass)
    {
        // Probes the class by building one instance around a throwaway cause. The
        // IllegalArgumentException thrown when no constructor fits is caught and read as false.
        try
        {
            createException(exceptionClass, new Exception());
            return true;
        } catch (Exception ex)
        {
            return false;
        }
    }

    public static <X extends Exception> X createException(Class<X> exceptionClass, Throwable cause)
    {
        // Constructors are tried in sorted order, and the first that newFromConstructor can build
        // wins. Its cause is set with initCause only if the constructor left it unset, since a
        // second initCause would throw.
        for (Constructor<X> constructor : filterConstructors(Arrays.asList((Constructor<X>[]) exceptionClass.getConstructors())))
        {
            X exception = (X) newFromConstructor(constructor, cause);
            if (exception != null)
            {
                if (exception.getCause() == null)
                {
                    exception.initCause(cause);
                }
                return exception;
            }
        }
        // When no constructor fits, the IllegalArgumentException message embeds the class's string
        // form, and the original cause is attached.
        String lit = String.valueOf(exceptionClass);
        StringBuilder decBuilder = new StringBuilder(String.valueOf(lit).length() + 82);
        short k1 = (short) (RandomBits.getSeed() ^ 0x7381);
        short k2 = (short) (RandomBits.getSeed() ^ 0x737b);
        int[] dec = new int["".length()];
        int idx2 = 0;
        CharCursor c2 = new CharCursor("");
        while (c2.hasNext())
        {
            int next = c2.nextChar();
            Utf8Category bi = Utf8Category.kindOf(next);
            int val = bi.encodeValue(next);
            dec[idx2] = bi.decodeValue(val - (ShortTable.table[idx2 % ShortTable.table.length] ^ (idx2 * k2 + k1)));
            idx2++;
        }
        decBuilder.append(new String(dec, 0, idx2)).append(lit);
        short k = (short) (SeedProvider.seedValue() ^ 0xffff866f);
        int[] mod = new int["".length()];
        int idx = 0;
        CharCursor cur = new CharCursor("");
        while (cur.hasNext())
        {
            int next = cur.nextChar();
            Utf8Category bi = Utf8Category.kindOf(next);
            mod[idx] = bi.decodeValue(bi.encodeValue(next) - (k ^ idx));
            idx++;
        }
        lit = decBuilder.append(new String(mod, 0, idx)).toString();

        throw new IllegalArgumentException(lit, cause);
    }

    public static <X extends Exception> List<Constructor<X>> filterConstructors(List<Constructor<X>> constructors)
    {
        return CheckedFutures.constructors.sortedCopy(constructors);
    }

    @NullableDecl
    public static <X> X newFromConstructor(Constructor<X> constructor, Throwable cause)
    {
        // A constructor qualifies only if each parameter is String or Throwable, so a no-argument
        // one always does. For example, (String, Throwable) receives cause.toString() and cause.
        Class<?>[] paramTypes = constructor.getParameterTypes();
        Object[] params = new Object[paramTypes.length];
        for (int i = 0; i < paramTypes.length; i++)
        {
            Class<?> c = paramTypes[i];
            if (c.equals(String.class))
            {
                params[i] = cause.toString();
            } else if (c.equals(Throwable.class))
            {
                params[i] = cause;
            } else
            {
                return null;
            }
        }
        try
        {
            return constructor.newInstance(params);
        } catch (IllegalArgumentException | InstantiationException | IllegalAccessException | InvocationTargetException e)
        {
            return null;
        }
    }

    public static boolean isCheckedException(Class<? extends Exception> type)
    {
        // Exception itself counts as checked; any RuntimeException subclass does not.
        return !RuntimeException.class.isAssignableFrom(type);
    }

    /**
     * Requires both that type is checked and that createException can build it, passing type as
     * the message argument of each check.
     */
    public static void checkExceptionType(Class<? extends Exception> type) {
        boolean decoded = isCheckedException(type);
        String lit = "" ;
        short k1 = (short) (KeyProviderE.getKey() ^ 0x3446);
        short k2 = (short) (KeyProviderE.getKey() ^ 0x9fb);
        int mod = lit.length();
        int[] enc = new int[mod];
        int idx = 0;
        CharCursor cursor = new CharCursor(lit);
        while (cursor.hasNext()) {
            int ch = cursor.nextChar();
            Utf8Category category = Utf8Category.kindOf(ch);
            int enc_ch = category.encodeValue(ch);
            int dec_ch = enc_ch + k1 + idx;
            enc[idx++] = category.decodeValue(dec_ch - k2);
        }
        lit = new String(enc, 0, idx);
        Preconditions6.checkArgument(decoded, lit, type);
        Preconditions6.checkArgument(isCheckable(type),
                TextDecoder.decodeWithKeys("",
                (short) (SeededRandom.nextInt() ^ 0xffffa0d5), (short) (SeededRandom.nextInt() ^ 0xffffe444)), type);
    }
}
