/*
 * Mutable builder for Series protobuf-lite messages, working on the instance inherited from
 * GeneratedMessageLite.Builder. Getters read that instance directly. Every mutator first calls
 * copyOnWrite, then delegates to a static Series helper on the instance, and returns this for
 * chaining. It covers three scalar fields (start nanos, rate and scale), two message fields
 * (header and footer, both of type Footer), a repeated long list and a repeated Item2 list.
 */
package app.util;

import com.google.protobuf.GeneratedMessageLite;

import java.util.Collections;
import java.util.List;

/**
 * Builder for {@link Series} messages.
 */
public  final class SeriesBuilder extends
        GeneratedMessageLite.Builder<Series, SeriesBuilder>
        implements SeriesOrBuilder {
    /**
     * The accessor argument is ignored, and construction is the same as with the no-argument
     * constructor.
     */
    public SeriesBuilder(SeriesAccessor accessor) {
        this();
    }

    /**
     * Creates a new builder.
     */
    public SeriesBuilder() {
        // Every builder starts from Series' shared default instance.
        super(Series.defaultInstance());
    }

    @Override
    public long getStartNanos() {
        return instance.getStartNanos();
    }

    public SeriesBuilder setStartNanos(long value) {
        // Calling copyOnWrite before each change keeps edits from reaching a message that build()
        // has already handed out or the shared default.
        copyOnWrite();
        Series.setStartNanos(instance, value);
        return this;
    }

    /**
     * Clearing is a change too, so it takes the same copy-on-write step before the Series helper
     * resets the field.
     */
    public SeriesBuilder clearStartNanos() {
        copyOnWrite();
        Series.clearStartNanos(instance);
        return this;
    }

    @Override
    public double getRate() {
        return instance.getRate();
    }

    public SeriesBuilder setRate(double value) {
        copyOnWrite();
        Series.setRate(instance, value);
        return this;
    }

    public SeriesBuilder clearRate() {
        copyOnWrite();
        Series.clearRate(instance);
        return this;
    }

    @Override
    public double getScale() {
        return instance.getScale();
    }

    public SeriesBuilder setScale(double value) {
        copyOnWrite();
        Series.setScale(instance, value);
        return this;
    }

    public SeriesBuilder clearScale() {
        copyOnWrite();
        Series.clearScale(instance);
        return this;
    }

    @Override
    public boolean hasHeader() {
        // Message fields report presence separately, so a missing header can be told apart from
        // one set to its defaults.
        return instance.hasHeader();
    }

    @Override
    public Footer getHeader() {
        return instance.getHeader();
    }

    public SeriesBuilder setHeader(Footer value) {
        copyOnWrite();
        Series.setHeader(instance, value);
        return this;
    }

    public SeriesBuilder setHeader(FooterBuilder builderFortValue) {
        copyOnWrite();
        // The nested builder is built at once, so later edits to that builder do not reach this
        // message.
        Series.setHeader(instance, builderFortValue.build());
        return this;
    }

    public SeriesBuilder mergeHeader(Footer value) {
        copyOnWrite();
        // Delegates to Series.mergeHeader instead of replacing the field as setHeader does.
        Series.mergeHeader(instance, value);
        return this;
    }

    public SeriesBuilder clearHeader() {
        copyOnWrite();
        Series.clearHeader(instance);
        return this;
    }

    @Override
    public boolean hasFooter() {
        return instance.hasFooter();
    }

    @Override
    public Footer getFooter() {
        return instance.getFooter();
    }

    public SeriesBuilder setFooter(Footer value) {
        copyOnWrite();
        Series.setFooter(instance, value);
        return this;
    }

    public SeriesBuilder setFooter(FooterBuilder builderFortValue) {
        copyOnWrite();
        // Same as setHeader with a builder: the footer is built at this moment and stored as a
        // finished message.
        Series.setFooter(instance, builderFortValue.build());
        return this;
    }

    public SeriesBuilder mergeFooter(Footer value) {
        copyOnWrite();
        Series.mergeFooter(instance, value);
        return this;
    }

    public SeriesBuilder clearFooter() {
        copyOnWrite();
        Series.clearFooter(instance);
        return this;
    }

    @Override
    public List<Long> getValuesList() {
        // Returns a read-only view, so the repeated field can only be changed through this
        // builder's copy-on-write mutators.
        return Collections.unmodifiableList(
                ((Series) instance).getValuesList());
    }

    @Override
    public int getValuesCount() {
        return instance.getValuesCount();
    }

    /**
     * @param index The index to get the value of.
     * @return The values at the given index.
     */
    @Override
    public long getValues(int index) {
        return instance.getValues(index);
    }

    /**
     * @param index The index to set the value at.
     * @param value The values to set.
     * @return This builder for chaining.
     */
    public SeriesBuilder setValues(int index, long value) {
        copyOnWrite();
        Series.setValues(instance, index, value);
        return this;
    }

    /**
     * @param value The values to add.
     * @return This builder for chaining.
     */
    public SeriesBuilder addValues(long value) {
        copyOnWrite();
        Series.addValues(instance, value);
        return this;
    }

    /**
     * @param values The values to add.
     * @return This builder for chaining.
     */
    public SeriesBuilder addAllValues(
            Iterable<? extends Long> values) {
        copyOnWrite();
        // Adds the whole iterable through one copy-on-write step instead of one per value.
        Series.addAllValues(instance, values);
        return this;
    }

    /**
     * @return This builder for chaining.
     */
    public SeriesBuilder clearValues() {
        copyOnWrite();
        Series.clearValues(instance);
        return this;
    }

    @Override
    public List<Item2> getItemsList() {
        // This list is read-only for the same reason as getValuesList.
        return Collections.unmodifiableList(
                ((Series) instance).getItemsList());
    }

    @Override
    public int getItemsCount() {
        return instance.getItemsCount();
    }

    @Override
    public Item2 getItems(int index) {
        return instance.getItems(index);
    }

    public SeriesBuilder setItems(int index, Item2 value) {
        copyOnWrite();
        Series.setItems(instance, index, value);
        return this;
    }

    public SeriesBuilder setItems(int index, ItemBuilder builderForValue) {
        copyOnWrite();
        // The builder is turned into a message before it is stored at the index.
        Series.setItems(instance, index, builderForValue.build());
        return this;
    }

    public SeriesBuilder addItems(Item2 value) {
        copyOnWrite();
        Series.addItems(instance, value);
        return this;
    }

    public SeriesBuilder addItems(int index, Item2 value) {
        copyOnWrite();
        Series.addItems(instance, index, value);
        return this;
    }

    public SeriesBuilder addItems(ItemBuilder builderForValue) {
        copyOnWrite();
        Series.addItems(instance, builderForValue.build());
        return this;
    }

    public SeriesBuilder addItems(
            int index, ItemBuilder builderForValue) {
        copyOnWrite();
        Series.addItems(instance, index, builderForValue.build());
        return this;
    }

    public SeriesBuilder addAllItems(
            Iterable<? extends Item2> values) {
        copyOnWrite();
        Series.addAllItems(instance, values);
        return this;
    }

    public SeriesBuilder clearItems() {
        copyOnWrite();
        Series.clearItems(instance);
        return this;
    }

    public SeriesBuilder removeItems(int index) {
        copyOnWrite();
        // In this builder only the item list offers removal by index; the long values can only be
        // set, added or cleared.
        Series.removeItems(instance, index);
        return this;
    }
}
