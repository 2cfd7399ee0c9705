/*
 * Exception that carries a list of underlying causes instead of one cause chain, plus optional
 * owner class, Key and PriorityLevel fields that feed into its message. collectCauses walks nested
 * AggregateExceptions depth-first, so logAll and getMessage see only leaf causes. printStackTrace
 * prints the whole tree recursively through printTo, printThrowable and printCausesOrThrow, adding
 * one IndentingAppendable wrapper per nesting level. No call stack is ever captured:
 * fillInStackTrace does nothing and the constructor installs an empty trace. The public fields can
 * be changed after construction, so getMessage reflects whatever was set last.
 */
package app.util;

import android.util.Log;

import java.io.IOException;
import java.io.PrintStream;
import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * {@link Exception} implementation that wraps one or more underlying causes
 */
public final class AggregateException extends Exception {

    /**
     * Shared zero-length array passed to setStackTrace, so every instance reports an empty trace.
     */
    public static final StackTraceElement[] NO_STACK_TRACE = new StackTraceElement[0];
    public static final long serialVersionUID = 1L;

    /**
     * Direct causes, kept by reference as given to the constructor; the one-argument and
     * two-argument constructors supply immutable lists.
     */
    public final List<Throwable> causes;
    /**
     * Start of the text built by getMessage; only the constructor assigns it here, but the field
     * is public and writable.
     */
    public String message;
    public Class<?> ownerClass;
    public Key context;
    public PriorityLevel details;
    /**
     * Separate from Throwable's own cause slot: it is set through setCause and read through
     * getStoredCause, and neither getMessage nor the printing code reads it.
     */
    public Exception cause;

    public AggregateException(String message) {
        // With an empty cause list, getMessage returns only the message and context parts, and
        // logAll logs nothing.
        this(message, Collections.<Throwable>emptyList());
    }

    public AggregateException(String message, Throwable cause) {
        // Wraps the single cause in a one-element list, so it is handled like any other entry of
        // causes.
        this(message, Collections.singletonList(cause));
    }

    public AggregateException(String message, List<Throwable> causes) {
        this.message = message;
        // Sets the empty trace explicitly, because the overridden fillInStackTrace below records
        // nothing.
        setStackTrace(NO_STACK_TRACE);
        this.causes = causes;
    }

    @Override
    public Throwable fillInStackTrace() {
        // Skips capturing the call stack, so construction does not pay for a stack walk; the trace
        // stays the empty array set in the constructor.
        return this;
    }

    public void setContext(Key context, PriorityLevel details) {
        // Passes null as the owner class, so a class set earlier through setContextWithClass
        // disappears from getMessage.
        setContextWithClass(context, details, null);
    }

    public void setContextWithClass(Key context, PriorityLevel details, Class<?> ownerClass) {
        this.context = context;
        this.details = details;
        this.ownerClass = ownerClass;
    }

    public void setCause(Exception cause) {
        this.cause = cause;
    }

    public Exception getStoredCause() {
        return this.cause;
    }

    /**
     * @return The direct causes, which may include (indirectly nested) AggregateExceptions.
     */
    public List<Throwable> getCauses() {
        return causes;
    }

    /**
     * @return All causes, with nested AggregateExceptions flattened
     */
    public List<Throwable> collectCauses() {
        // Depth-first flattening: for causes [A, Agg[B, Agg[C]], D], the result is [A, B, C, D].
        List<Throwable> collector = new ArrayList<>();
        collectInto(this, collector);
        return collector;
    }

    public void logAll(String tag) {
        List<Throwable> leaves = collectCauses();
        // The total leaf count is taken once and also appears in each logged line.
        int leaveSize = leaves.size();
        for (int i = 0; i < leaveSize; ++i) {
            String s = CryptoUtils.decodeWithOffset("", (short) (KeyProviderE.getKeyValue() ^ 0x50c8),
                    (short) (KeyProviderE.getKeyValue() ^ 0x38fd));
            // Each line starts with a computed text piece followed by the 1-based index, so three
            // leaves are numbered 1, 2 and 3.
            StringBuilder append = new StringBuilder().append(s).append(i + 1);
            short key = (short) (RandomBits.getSeed() ^ 0x41ce);
            short offset = (short) (RandomBits.getSeed() ^ 0x5039);
            int[] chars = new int["".length()];
            CharCursor cursor = new CharCursor("");
            int n = 0;
            while (cursor.hasNext()) {
                int code = cursor.nextChar();
                Utf8Category category = Utf8Category.kindOf(code);
                // Each character is mapped through its Utf8Category: encoded, shifted by key plus
                // its position, offset added, then decoded back.
                chars[n] = category.decodeValue(category.encodeValue(code) - (key + n) + offset);
                n++;
            }
            String s2 = new String(chars, 0, n);
            StringBuilder append2 = append.append(s2).append(leaveSize);
            // The leaf is passed as the throwable argument, so android.util.Log appends its stack
            // trace after the text.
            Log.i(tag, append2.append(TextDecoder.decode("", (short) (RandomBits.getSeed() ^ 0xbef))).toString(), leaves.get(i));
        }
    }

    /**
     * Recursion follows only nested AggregateExceptions through getCauses; any other Throwable is
     * added as a leaf, even if it has a cause of its own.
     */
    private void collectInto(Throwable cause, List<Throwable> list) {
        if (cause instanceof AggregateException) {
            for (Throwable subCause : ((AggregateException) cause).getCauses()) {
                collectInto(subCause, list);
            }
        } else {
            list.add(cause);
        }
    }

    @Override
    public void printStackTrace() {
        // Routes to the PrintStream overload, so output to System.err uses the same tree format.
        printStackTrace(System.err);
    }

    @Override
    public void printStackTrace(PrintStream ps) {
        // Both overloads funnel into printTo, because PrintStream and PrintWriter both implement
        // Appendable.
        printTo(ps);
    }

    @Override
    public void printStackTrace(PrintWriter pw) {
        printTo(pw);
    }

    private void printTo(Appendable appendable) {
        // Prints this exception's header line, then its direct causes through an
        // IndentingAppendable; nested aggregates re-enter printTo from printCausesOrThrow and wrap
        // the writer again, so each level prints one indent deeper.
        printThrowable(this, appendable);
        printCauses(getCauses(), new IndentingAppendable(appendable));
    }

    @Override
    public String getMessage() {
        // StringBuilder.append writes the text "null" when message is null.
        StringBuilder buf = new StringBuilder(71).append(message);
        short key = (short) (SeededRandom.nextInt() ^ 0xffffd3e0);
        short step = (short) (SeededRandom.nextInt() ^ 0xffff8239);
        int[] chars = new int["".length()];
        CharCursor cursor = new CharCursor("");
        int n = 0;
        while (cursor.hasNext()) {
            int code = cursor.nextChar();
            Utf8Category category = Utf8Category.kindOf(code);
            chars[n] = category.decodeValue((n * step ^ key) + category.encodeValue(code));
            n++;
        }
        String s = new String(chars, 0, n);
        // Each context part is added only when its field is non-null, prefixed by the computed
        // separator s, in the order owner class, details, context.
        StringBuilder append = buf.append(ownerClass != null ? s + ownerClass : "");
        StringBuilder append2 = append.append(details == null ? "" : s + details).append(context != null ? s + context : "");
        // Uses the flattened leaves, so a nested aggregate contributes its leaves rather than
        // itself.
        List<Throwable> allCauses = collectCauses();
        // With no leaves, the message ends after the context parts.
        if (allCauses.isEmpty()) {
            return append2.toString();
        }
        // One leaf gets a single computed phrase; several leaves get a phrase, then the leaf
        // count, then a second phrase. For example, with 3 leaves the number 3 sits between the
        // two phrases.
        if (allCauses.size() == 1) {
            append2.append(CryptoUtils.decodeMasked("",
                    (short) (KeyProviderE.getKeyValue() ^ 0x4cb5), (short) (KeyProviderE.getKeyValue() ^ 0x1ec0)));
        } else {
            short key3 = (short) (SeededRandom.nextInt() ^ 0xffffef33);
            short key4 = (short) (SeededRandom.nextInt() ^ 0xfffff583);
            int[] chars3 = new int["".length()];
            CharCursor cursor3 = new CharCursor("");
            int n3 = 0;
            while (cursor3.hasNext()) {
                int code = cursor3.nextChar();
                Utf8Category category = Utf8Category.kindOf(code);
                chars3[n3] = category.decodeValue(category.encodeValue(code) - (key3 + n3) - key4);
                n3++;
            }
            StringBuilder sb = append2.append(new String(chars3, 0, n3)).append(allCauses.size());
            short seedInt = (short) (MersenneTwister.getSeedInt() ^ 0xffffb99c);
            short seedInt2 = (short) (MersenneTwister.getSeedInt() ^ 0xffff8c7b);
            int[] chars4 = new int["".length()];
            CharCursor cursor4 = new CharCursor("");
            int n4 = 0;
            while (cursor4.hasNext()) {
                int code = cursor4.nextChar();
                Utf8Category category = Utf8Category.kindOf(code);
                int value = category.encodeValue(code);
                short[] table = KeyTable.table;
                // Shifts each character by the KeyTable entry at position modulo table length,
                // XORed with n * seedInt2 + seedInt. Addition binds tighter than ^.
                chars4[n4] = category.decodeValue(value - (table[n4 % table.length] ^ n4 * seedInt2 + seedInt));
                n4++;
            }
            sb.append(new String(chars4, 0, n4));
        }
        // Each leaf adds a line holding its class name with its own getMessage in parentheses,
        // e.g. java.io.IOException(disk full).
        for (Throwable cause : allCauses) {
            append2.append('\n').append(cause.getClass().getName()).append('(').append(cause.getMessage()).append(')');
        }
        short seed5 = (short) (AppSeedSource.getSeed() ^ 0xffff9f38);
        int[] chars5 = new int["".length()];
        CharCursor cursor5 = new CharCursor("");
        int n5 = 0;
        while (cursor5.hasNext()) {
            int code = cursor5.nextChar();
            Utf8Category category = Utf8Category.kindOf(code);
            chars5[n5] = category.decodeValue(category.encodeValue(code) - (seed5 ^ n5));
            n5++;
        }
        return append2.append(new String(chars5, 0, n5)).toString();
    }

    /**
     * Writes one header line: Class.toString(), which gives "class " plus the full name, then a
     * computed separator, the throwable's message and a newline.
     */
    public static void printThrowable(Throwable t, Appendable appendable) {
        try {
            Appendable append = appendable.append(t.getClass().toString());
            short seed = (short) (SeedProvider.seedValue() ^ 0xfffffa7f);
            int[] chars = new int["".length()];
            CharCursor cursor = new CharCursor("");
            int n = 0;
            while (cursor.hasNext()) {
                int code = cursor.nextChar();
                Utf8Category category = Utf8Category.kindOf(code);
                chars[n] = category.decodeValue(category.encodeValue(code) - (seed + n));
                n++;
            }
            append.append(new String(chars, 0, n)).append(t.getMessage()).append('\n');
        } catch (IOException ex) {
            // The wrapper's cause is t itself, not the IOException, so the write failure's details
            // are not kept.
            throw new RuntimeException(t);
        }
    }

    /**
     * Unchecked variant for callers that cannot declare IOException; the RuntimeException's cause
     * is the IOException.
     */
    public static void printCauses(List<Throwable> causes, Appendable appendable) {
        try {
            printCausesOrThrow(causes, appendable);
        } catch (IOException e) {
            RuntimeException ise = new RuntimeException(e);
            throw ise;
        }
    }

    /**
     * For each direct cause, prints a heading with its 1-based index and the list size, then the
     * cause itself. For two causes, the headings carry 1 and 2, and both carry the size 2.
     */
    public static void printCausesOrThrow(List<Throwable> causes, Appendable appendable) throws IOException {
        int size = causes.size();
        int i = 0;
        while (i < size) {
            short key = (short) (RandomBits.getSeed() ^ 0x61d5);
            short step = (short) (RandomBits.getSeed() ^ 0x5bf2);
            int[] chars = new int["".length()];
            CharCursor cursor = new CharCursor("");
            int n = 0;
            while (cursor.hasNext()) {
                int code = cursor.nextChar();
                Utf8Category category = Utf8Category.kindOf(code);
                int value = category.encodeValue(code);
                short[] table = KeyTable.table;
                // Addition binds tighter than ^, so the table entry is XORed with key + key + n *
                // step before value is added.
                chars[n] = category.decodeValue((table[n % table.length] ^ key + key + n * step) + value);
                n++;
            }
            Appendable append = appendable.append(new String(chars, 0, n)).append(String.valueOf(i + 1));
            short seed = (short) (AppSeedSource.getSeed() ^ 0xffffc3e1);
            int[] chars2 = new int["".length()];
            CharCursor cursor2 = new CharCursor("");
            int n2 = 0;
            while (cursor2.hasNext()) {
                int code = cursor2.nextChar();
                Utf8Category category = Utf8Category.kindOf(code);
                chars2[n2] = category.decodeValue((seed ^ n2) + category.encodeValue(code));
                n2++;
            }
            append.append(new String(chars2, 0, n2)).append(String.valueOf(size)).append(ApkPathResolver.decodeText("", (short) (ConfigSeedSource.getConfigValue() ^ 0xffffd32d)));
            Throwable cur = causes.get(i);
            // Nested aggregates print through printTo on this same writer; printTo wraps it again
            // for their causes, while other throwables get only their header line.
            if (cur instanceof AggregateException) {
                ((AggregateException) cur).printTo(appendable);
            } else {
                printThrowable(cur, appendable);
            }
            i++;
        }
    }
}
