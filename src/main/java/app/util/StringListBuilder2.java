/*
 * Protobuf lite builder for ProfileMessage, with a title, a version string and a repeated string
 * item list. Getters read the builder's current instance. Each mutator calls copyOnWrite before
 * changing the instance and returns the builder, so calls can be chained. copyOnWrite gives the
 * builder its own copy first, which keeps messages built earlier from seeing later changes.
 */
package app.util;

import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageLite;

import java.util.Collections;
import java.util.List;

public final class StringListBuilder2 extends GeneratedMessageLite.Builder<ProfileMessage, StringListBuilder2> implements ItemsOrBuilder2 {
    public StringListBuilder2() {
        // Starts from the default ProfileMessage instance, so every field begins at its default.
        super(ProfileMessage.getDefaultInstance());
    }

    @Override
    public String getTitle() {
        return ((ProfileMessage) this.instance).getTitle();
    }

    @Override
    public ByteString getTitleBytes() {
        return ((ProfileMessage) this.instance).getTitleBytes();
    }

    public StringListBuilder2 setValue(String title) {
        copyOnWrite();
        // Despite the method name, this writes the message's version field through
        // ProfileMessage.setVersion.
        ProfileMessage.setVersion((ProfileMessage) this.instance, title);
        return this;
    }

    public StringListBuilder2 clearValue() {
        copyOnWrite();
        ProfileMessage.clearVersion((ProfileMessage) this.instance);
        return this;
    }

    public StringListBuilder2 setValueBytes(ByteString byteString) {
        copyOnWrite();
        ProfileMessage.setVersionBytes((ProfileMessage) this.instance, byteString);
        return this;
    }

    @Override
    public List<String> getItemList() {
        // Read-only view of the instance's list, so callers cannot change items without going
        // through the builder.
        return Collections.unmodifiableList(((ProfileMessage) this.instance).getItemList());
    }

    @Override
    public int getItemCount() {
        return ((ProfileMessage) this.instance).getItemCount();
    }

    @Override
    public String getItem(int index) {
        return ((ProfileMessage) this.instance).getItem(index);
    }

    @Override
    public ByteString getItemBytes(int index) {
        return ((ProfileMessage) this.instance).getItemBytes(index);
    }

    public StringListBuilder2 setValueAt(int index, String value) {
        copyOnWrite();
        ProfileMessage.setItem((ProfileMessage) this.instance, index, value);
        return this;
    }

    public StringListBuilder2 addValue(String value) {
        copyOnWrite();
        ProfileMessage.addItem((ProfileMessage) this.instance, value);
        return this;
    }

    public StringListBuilder2 addAllValues(Iterable<String> items) {
        copyOnWrite();
        // Every element of the iterable is appended in a single copy-on-write step.
        ProfileMessage.addAllItems((ProfileMessage) this.instance, items);
        return this;
    }

    public StringListBuilder2 clearValues() {
        copyOnWrite();
        ProfileMessage.clearItems((ProfileMessage) this.instance);
        return this;
    }

    public StringListBuilder2 addValueBytes(ByteString byteString) {
        copyOnWrite();
        ProfileMessage.addItemBytes((ProfileMessage) this.instance, byteString);
        return this;
    }

    /**
     * The access argument is ignored; this constructor behaves like the no-argument one.
     */
    public StringListBuilder2(ProfileMessageAccess access) {
        this();
    }
}
