/*
 * Protobuf-lite builder for StringListMessage. Every read goes straight to the builder's current
 * instance. Every mutator first calls copyOnWrite, then changes the instance through a static
 * helper on StringListMessage, and returns this so calls can be chained. The message holds single
 * string fields named First through Seventh plus Last, each with a String and a ByteString form.
 * It also holds two repeated string fields, one read through getList/getListItem and the other
 * through getAllItems/getItemAt.
 */
package app.util;

import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageLite;

import java.util.Collections;
import java.util.List;

public final class StringListBuilder extends GeneratedMessageLite.Builder<StringListMessage, StringListBuilder> implements StringListMessageOrBuilder {
    /**
     * The token is ignored; this constructor only defers to the no-argument one.
     */
    public StringListBuilder(BuilderAccessToken token) {
        this();
    }

    public StringListBuilder() {
        // Starts from the message type's default instance, so each field reads as its default
        // until it is set.
        super(StringListMessage.getDefaultInstance());
    }

    @Override
    public ByteString getFifthBytes() {
        // Reads return whatever the instance holds now, including all earlier setter calls on this
        // builder.
        return this.instance.getFifthBytes();
    }

    @Override
    public String getFifthString() {
        return this.instance.getFifthString();
    }

    @Override
    public int getCount() {
        // getCount, getListCount and getItemCount each return their value straight from the
        // instance.
        return this.instance.getCount();
    }

    @Override
    public ByteString getFirstBytes() {
        return this.instance.getFirstBytes();
    }

    @Override
    public String getFirstString() {
        return this.instance.getFirstString();
    }

    @Override
    public ByteString getFourthBytes() {
        return this.instance.getFourthBytes();
    }

    @Override
    public String getFourthString() {
        return this.instance.getFourthString();
    }

    @Override
    public ByteString getSecondBytes() {
        return this.instance.getSecondBytes();
    }

    @Override
    public String getSecondString() {
        return this.instance.getSecondString();
    }

    @Override
    public ByteString getSeventhBytes() {
        return this.instance.getSeventhBytes();
    }

    @Override
    public String getSeventhString() {
        return this.instance.getSeventhString();
    }

    @Override
    public ByteString getSixthBytes() {
        return this.instance.getSixthBytes();
    }

    @Override
    public String getSixthString() {
        return this.instance.getSixthString();
    }

    @Override
    public ByteString getThirdBytes() {
        return this.instance.getThirdBytes();
    }

    @Override
    public String getThirdString() {
        return this.instance.getThirdString();
    }

    @Override
    public int getListCount() {
        return this.instance.getListCount();
    }

    @Override
    public String getLastString() {
        return this.instance.getLastString();
    }

    @Override
    public ByteString getLastBytes() {
        return this.instance.getLastBytes();
    }

    public StringListBuilder removeAt(int index) {
        // copyOnWrite runs before each change, so a message already returned by build() is not
        // altered by later edits through this builder. Skipping it would let those edits leak into
        // built messages.
        copyOnWrite();
        // Which repeated field this touches, and what happens for an out-of-range index, is
        // decided by StringListMessage.removeAt.
        StringListMessage.removeAt(this.instance, index);
        // Returning this lets callers chain edits, for example builder.addItem(a).addItem(b).
        return this;
    }

    public StringListBuilder clearValues() {
        copyOnWrite();
        StringListMessage.clearValues(this.instance);
        return this;
    }

    @Override
    public List<String> getList() {
        // The unmodifiable view stops callers changing the list directly, so every edit has to go
        // through a mutator and get the copyOnWrite step.
        return Collections.unmodifiableList(((StringListMessage) this.instance).getList());
    }

    @Override
    public String getListItem(int index) {
        return this.instance.getListItem(index);
    }

    @Override
    public ByteString getListItemBytes(int index) {
        return this.instance.getListItemBytes(index);
    }

    /**
     * Replaces the value at an existing position; the list length stays the same.
     */
    public StringListBuilder replaceListItem(int index, String str) {
        copyOnWrite();
        StringListMessage.replaceListItem(this.instance, index, str);
        return this;
    }

    public StringListBuilder addItem(String str) {
        copyOnWrite();
        StringListMessage.addItem(this.instance, str);
        return this;
    }

    /**
     * Accepts any Iterable, adding its elements in iteration order through
     * StringListMessage.addAllItems.
     */
    public StringListBuilder addAllItems(Iterable<String> iterable) {
        copyOnWrite();
        StringListMessage.addAllItems(this.instance, iterable);
        return this;
    }

    public StringListBuilder clearItems() {
        copyOnWrite();
        StringListMessage.clearItems(this.instance);
        return this;
    }

    /**
     * Adds the value in its ByteString form rather than as a String.
     */
    public StringListBuilder addItemBytes(ByteString byteString) {
        copyOnWrite();
        StringListMessage.addItemBytes(this.instance, byteString);
        return this;
    }

    /**
     * Each single field has the same trio of setString, clear and setBytes, and each call goes
     * through copyOnWrite first.
     */
    public StringListBuilder setFifthString(String str) {
        copyOnWrite();
        StringListMessage.setFifthString(this.instance, str);
        return this;
    }

    /**
     * Clearing hands the field back to StringListMessage.clearFifth, so later reads show whatever
     * value it leaves.
     */
    public StringListBuilder clearFifth() {
        copyOnWrite();
        StringListMessage.clearFifth(this.instance);
        return this;
    }

    public StringListBuilder setFifthBytes(ByteString byteString) {
        copyOnWrite();
        StringListMessage.setFifthBytes(this.instance, byteString);
        return this;
    }

    public StringListBuilder setFirstString(String str) {
        copyOnWrite();
        StringListMessage.setFirstString(this.instance, str);
        return this;
    }

    public StringListBuilder clearFirst() {
        copyOnWrite();
        StringListMessage.clearFirst(this.instance);
        return this;
    }

    public StringListBuilder setFirstBytes(ByteString byteString) {
        copyOnWrite();
        StringListMessage.setFirstBytes(this.instance, byteString);
        return this;
    }

    public StringListBuilder setFourthString(String str) {
        copyOnWrite();
        StringListMessage.setFourthString(this.instance, str);
        return this;
    }

    public StringListBuilder clearFourth() {
        copyOnWrite();
        StringListMessage.clearFourth(this.instance);
        return this;
    }

    public StringListBuilder setFourthBytes(ByteString byteString) {
        copyOnWrite();
        StringListMessage.setFourthBytes(this.instance, byteString);
        return this;
    }

    /**
     * Last follows the same set, clear and setBytes pattern as the numbered fields.
     */
    public StringListBuilder setLastString(String str) {
        copyOnWrite();
        StringListMessage.setLastString(this.instance, str);
        return this;
    }

    public StringListBuilder clearLast() {
        copyOnWrite();
        StringListMessage.clearLast(this.instance);
        return this;
    }

    public StringListBuilder setLastBytes(ByteString byteString) {
        copyOnWrite();
        StringListMessage.setLastBytes(this.instance, byteString);
        return this;
    }

    public StringListBuilder setSecondString(String str) {
        copyOnWrite();
        StringListMessage.setSecondString(this.instance, str);
        return this;
    }

    public StringListBuilder clearSecond() {
        copyOnWrite();
        StringListMessage.clearSecond(this.instance);
        return this;
    }

    public StringListBuilder setSecondBytes(ByteString byteString) {
        copyOnWrite();
        StringListMessage.setSecondBytes(this.instance, byteString);
        return this;
    }

    public StringListBuilder setSeventhString(String str) {
        copyOnWrite();
        StringListMessage.setSeventhString(this.instance, str);
        return this;
    }

    public StringListBuilder clearSeventh() {
        copyOnWrite();
        StringListMessage.clearSeventh(this.instance);
        return this;
    }

    public StringListBuilder setSeventhBytes(ByteString byteString) {
        copyOnWrite();
        StringListMessage.setSeventhBytes(this.instance, byteString);
        return this;
    }

    public StringListBuilder setSixthString(String str) {
        copyOnWrite();
        StringListMessage.setSixthString(this.instance, str);
        return this;
    }

    public StringListBuilder clearSixth() {
        copyOnWrite();
        StringListMessage.clearSixth(this.instance);
        return this;
    }

    public StringListBuilder setSixthBytes(ByteString byteString) {
        copyOnWrite();
        StringListMessage.setSixthBytes(this.instance, byteString);
        return this;
    }

    public StringListBuilder setThirdString(String str) {
        copyOnWrite();
        StringListMessage.setThirdString(this.instance, str);
        return this;
    }

    public StringListBuilder clearThird() {
        copyOnWrite();
        StringListMessage.clearThird(this.instance);
        return this;
    }

    public StringListBuilder setThirdBytes(ByteString byteString) {
        copyOnWrite();
        StringListMessage.setThirdBytes(this.instance, byteString);
        return this;
    }

    @Override
    public List<String> getAllItems() {
        // Same unmodifiable wrapping as getList, here for the second repeated field.
        return Collections.unmodifiableList(((StringListMessage) this.instance).getAllItems());
    }

    @Override
    public int getItemCount() {
        return this.instance.getItemCount();
    }

    @Override
    public String getItemAt(int index) {
        return this.instance.getItemAt(index);
    }

    @Override
    public ByteString getItemBytesAt(int index) {
        return this.instance.getItemBytesAt(index);
    }

    /**
     * Mutators from here on work through the second group of StringListMessage helpers, each after
     * copyOnWrite.
     */
    public StringListBuilder replaceListItemAt(int index, String str) {
        copyOnWrite();
        StringListMessage.replaceListItemAt(this.instance, index, str);
        return this;
    }

    public StringListBuilder appendItem(String str) {
        copyOnWrite();
        StringListMessage.appendItem(this.instance, str);
        return this;
    }

    /**
     * Like addAllItems, but goes through StringListMessage.appendAllItems.
     */
    public StringListBuilder appendAllItems(Iterable<String> iterable) {
        copyOnWrite();
        StringListMessage.appendAllItems(this.instance, iterable);
        return this;
    }

    public StringListBuilder clearAppended() {
        copyOnWrite();
        StringListMessage.clearAppended(this.instance);
        return this;
    }

    /**
     * Adds a ByteString value through StringListMessage.appendItemBytes, after copyOnWrite like
     * every other mutator.
     */
    public StringListBuilder appendItemBytes(ByteString byteString) {
        copyOnWrite();
        StringListMessage.appendItemBytes(this.instance, byteString);
        return this;
    }
}
