/*
 * Collects settings for a date picker and produces a DatePickerFragment from them. Setters return
 * the builder for chaining. Query and page count replace each other, so the last one set wins.
 * build fills in missing defaults on the builder itself, then passes the builder to
 * DatePickerFragment.create.
 */
package app.util;

import androidx.core.util.Pair;

public final class RequestBuilder4<S> {
    public int startIndex;
    public final InputModel<S> source;
    public int flags;
    public ConfigParcelable policy;
    public int pageCount;
    public CharSequence query;
    public S key;

    public RequestBuilder4(InputModel<S> source) {
        this.startIndex = 0;
        this.pageCount = 0;
        this.query = null;
        this.key = null;
        this.flags = 0;
        this.source = source;
    }

    public static <S> RequestBuilder4<S> of(InputModel<S> source) {
        return new RequestBuilder4<>(source);
    }

    public static RequestBuilder4<Long> ofLong() {
        return new RequestBuilder4<>(new TimestampField());
    }

    public static RequestBuilder4<Pair<Long, Long>> ofLongPair() {
        return new RequestBuilder4<>(new DateRange2());
    }

    public RequestBuilder4<S> setKey(S key) {
        this.key = key;
        return this;
    }

    public RequestBuilder4<S> setStartIndex(int param) {
        this.startIndex = param;
        return this;
    }

    public RequestBuilder4<S> setPolicy(ConfigParcelable param) {
        this.policy = param;
        return this;
    }

    /**
     * Setting a page count clears any query, and setQuery resets the count to zero, so at most one
     * of them holds a set value.
     */
    public RequestBuilder4<S> setPageCount(int param) {
        this.pageCount = param;
        this.query = null;
        return this;
    }

    public RequestBuilder4<S> setQuery(CharSequence param) {
        this.query = param;
        this.pageCount = 0;
        return this;
    }

    public RequestBuilder4<S> setFlags(int flags) {
        this.flags = flags;
        return this;
    }

    public DatePickerFragment<S> build() {
        // A null policy is replaced by a default built from DateRange, and the builder keeps it
        // for later builds.
        if (policy == null) {
            policy = new DateRange().build();
        }
        // Zero counts as unset. After setQuery("x"), the count is 0, so build also sets it from
        // source.getTitleRes() while the query stays.
        if (pageCount == 0) {
            pageCount = source.getTitleRes();
        }

        // The key is pushed into the source only when one was given; otherwise the source keeps
        // its own value.
        if (key != null) {
            source.setValue(key);
        }

        return DatePickerFragment.create(this);
    }
}
