/*
 * Most defaults come in pairs that call each other, so each operation answers under two names. An
 * implementation must override at least one method of every pair it uses; a pair with neither
 * method overridden recurses until a StackOverflowError. Only getPairs stands apart: it answers
 * through getSelectedRanges.
 */
package app.util;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.core.util.Pair;
import java.util.Collection;

/**
 * A date selection a picker edits: one day ({@link TimestampField}) or a range ({@link DateRange2}).
 * Its implementations name some operations differently; each pair below answers under both names.
 */
public interface InputModel<S> extends Parcelable {

    /**
     * Both names add the same long selection to the model.
     */
    default void select(long selection) {
        addDate(selection);
    }

    default void addDate(long selection) {
        select(selection);
    }

    /**
     * Both names replace the whole selection with a value of type S.
     */
    default void setSelection(S selection) {
        setValue(selection);
    }

    default void setValue(S selection) {
        setSelection(selection);
    }

    default S getSelection() {
        return getValue();
    }

    default S getValue() {
        return getSelection();
    }

    default boolean isSelectionComplete() {
        return isComplete();
    }

    default boolean isComplete() {
        return isSelectionComplete();
    }

    default Collection<Pair<Long, Long>> getSelectedRanges() {
        return getValueList();
    }

    default Collection<Pair<Long, Long>> getValueList() {
        return getSelectedRanges();
    }

    default Collection<Long> getSelectedDays() {
        return getDates();
    }

    default Collection<Long> getDates() {
        return getSelectedDays();
    }

    default int getThemeResId(Context context) {
        return getDialogTheme(context);
    }

    default int getDialogTheme(Context context) {
        return getThemeResId(context);
    }

    default String getSelectionDisplayString(Context context) {
        return getDisplayText(context);
    }

    default String getDisplayText(Context context) {
        return getSelectionDisplayString(context);
    }

    default int getTitleResId() {
        return getTitleRes();
    }

    default int getTitleRes() {
        return getTitleResId();
    }

    /**
     * Both names build the input view from the same five arguments, so whichever one an
     * implementation overrides also serves callers of the other.
     */
    default View createTextInputView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState,
            ConfigParcelable constraints, ValueCallback<S> listener) {
        return createView(inflater, container, savedInstanceState, constraints, listener);
    }

    default View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState,
            ConfigParcelable constraints, ValueCallback<S> listener) {
        return createTextInputView(inflater, container, savedInstanceState, constraints, listener);
    }

    /** The selected ranges, under the name the range painter reads. */
    default Collection<Pair<Long, Long>> getPairs() {
        // Goes through getSelectedRanges, so it reaches whichever method of that pair the
        // implementation overrides.
        return getSelectedRanges();
    }
}
