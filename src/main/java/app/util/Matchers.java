/*
 * Static factory for Matcher3 predicates. It offers constant matchers from MatcherKind, negation,
 * any-of and all-of combinations, equality, type and class checks, and collection-, function- and
 * string-based matchers. The combinators copy their inputs into new lists through copyOf, which
 * passes each element to checkNotNull. describeWithArgs renders a name followed by its arguments
 * in parentheses.
 */
package app.util;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.regex.Pattern;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

public final class Matchers {

    /**
     * Describes a matcher by its name followed by its arguments in parentheses.
     */
    public static String describe(String description, Iterable<?> args) {
        return describeWithArgs(description, args);
    }

    public static <T> Matcher3<T> emptyIterator() {
        // Despite the method name, this returns a matcher of kind EMPTY, not an iterator.
        return MatcherKind.EMPTY.createMatcher();
    }

    public static <T> Matcher3<T> nullSafeMatcher() {
        return MatcherKind.NULL_SAFE.createMatcher();
    }

    public static <T> Matcher3<T> alwaysMatcher() {
        return MatcherKind.ALWAYS.createMatcher();
    }

    public static <T> Matcher3<T> neverMatcher() {
        return MatcherKind.NEVER.createMatcher();
    }

    public static <T> Matcher3<T> negate(Matcher3<T> matcher) {
        return new NegatedMatcher<T>(matcher);
    }

    public static <T> Matcher3<T> anyOf(Iterable<? extends Matcher3<? super T>> matchers) {
        // The iterable is copied, so later changes to the caller's collection do not change this
        // matcher.
        return new AnyOfMatcher<T>(Matchers.copyOf(matchers), null);
    }

    @SafeVarargs
    public static <T> Matcher3<T> anyOf(Matcher3<? super T>... matchers) {
        return new AnyOfMatcher<T>(Matchers.listOf(matchers), null);
    }

    public static <T> Matcher3<T> eitherOf(Matcher3<? super T> left, Matcher3<
            ? super T> right) {
        // Both sides are null-checked here because pairOf does no checking of its own.
        return new AnyOfMatcher<T>(Matchers.pairOf(Preconditions6.checkNotNull(left), Preconditions6.checkNotNull(right)), null);
    }

    public static <T> Matcher3<T> allOf(Iterable<? extends Matcher3<? super T>> matchers) {
        return new AllOfMatcher<T>(Matchers.copyOf(matchers), null);
    }

    @SafeVarargs
    public static <T> Matcher3<T> allOf(Matcher3<? super T>... matchers) {
        return new AllOfMatcher<T>(Matchers.listOf(matchers), null);
    }

    public static <T> Matcher3<T> bothOf(Matcher3<? super T> left, Matcher3<
            ? super T> right) {
        return new AllOfMatcher<T>(Matchers.pairOf(Preconditions6.checkNotNull(left), Preconditions6.checkNotNull(right)), null);
    }

    public static <T> Matcher3<T> valueOf(@NullableDecl T element) {
        // A null element gives the always-matching matcher rather than an equality test against
        // null.
        return element == null ?
                Matchers.alwaysMatcher() : new EqualsMatcher<T>(element, null);
    }

    public static Matcher3<Object> instanceOf(Class<?> type) {
        return new InstanceOfMatcher(type, null);
    }

    public static Matcher3<Class<?>> classOf(Class<?> ownerClass) {
        return new ClassMatcher(ownerClass, null);
    }

    public static <T> Matcher3<T> collectionOf(Collection<? extends T> collection) {
        return new CollectionMatcher<T>(collection, null);
    }

    public static <A, B> Matcher3<A> mapped(Matcher3<B> second, Function5<A, ? extends B> first) {
        return new ComposedPredicate<A, B>(second, first, null);
    }

    public static Matcher3<CharSequence> stringMatcher(String pattern) {
        return new StringMatcher(pattern);
    }

    public static Matcher3<CharSequence> patternMatcher(Pattern pattern) {
        return new StringMatcher(pattern);
    }

    public static String describeWithArgs(String name, Iterable<?> args) {
        // The builder starts with a prefix text before the name.
        StringBuilder res = new StringBuilder(LegacyUtils.decodeStringKeyed("", (short) (SeedProvider.seedValue() ^ 0xffffe477), (short) (SeedProvider.seedValue() ^ 0xffffe333)));
        res.append(name).append('(');
        boolean isFirst = true;
        // For example, name "and" with arguments a and b yields the prefix plus "and(a,b)"; with
        // no arguments it yields the prefix plus "and()".
        for (Object arg : args) {
            if (!isFirst) {
                res.append(',');
            }
            res.append(arg);
            isFirst = false;
        }

        res.append(')');
        return res.toString();
    }

    public static <T> List<Matcher3<? super T>> pairOf(Matcher3<? super T> left, Matcher3<? super T> right) {
        // Arrays.asList returns a fixed-size list, and it is not passed through copyOf, so its
        // elements are not null-checked here.
        return Arrays.<Matcher3<? super T>>asList(left, right);
    }

    public static <T> List<T> listOf(T... elements) {
        // asList only wraps the varargs array; copyOf then copies it, so later writes to the
        // caller's array do not reach the result.
        return copyOf(Arrays.asList(elements));
    }

    public static <T> List<T> copyOf(Iterable<T> iterable) {
        ArrayList<T> result = new ArrayList<T>();
        for (T e : iterable) {
            // Each element goes through Preconditions6.checkNotNull before it is added; the
            // returned list is a mutable ArrayList.
            result.add(Preconditions6.checkNotNull(e));
        }
        return result;
    }

}
