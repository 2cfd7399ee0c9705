/*
 * Mutable builder for MessageData messages in protobuf lite. Each getter reads the builder's
 * current instance directly. Each setter and clearer first calls copyOnWrite, then hands the
 * instance to a static MessageData mutator and returns this so calls can be chained. Host, path,
 * name and protocol have both String and ByteString accessors; scale, offset and threshold are
 * doubles, count is an int, mode a Mode and enabled a boolean.
 */
package app.util;

import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageLite;

public final class MessageBuilder4 extends
        GeneratedMessageLite.Builder<MessageData, MessageBuilder4>
        implements MessageDataOrBuilder {
    /**
     * The tag is ignored; this overload only forwards to the no-argument constructor.
     */
    public MessageBuilder4(BuilderTag tag) {
        this();
    }

    public MessageBuilder4() {
        // Starts from MessageData's default instance, so each field holds its default value until
        // set.
        super(MessageData.defaultInstance());
    }


    @Override
    public UnknownFields getDetails() {
        return instance.getDetails();
    }


    public MessageBuilder4 clearHost() {
        // copyOnWrite must run before each mutation. It gives the builder its own instance when
        // the current one may be shared with a message already returned by build, so messages
        // built earlier stay unchanged.
        copyOnWrite();
        MessageData.clearHost(instance);
        return this;
    }

    @Override
    public String getHost() {
        return instance.getHost();
    }

    @Override
    public ByteString getHostBytes() {
        // Returns the host field in ByteString form rather than as a String.
        return instance.getHostBytes();
    }

    public MessageBuilder4 setHost(String value) {
        copyOnWrite();
        MessageData.setHost(instance, value);
        return this;
    }


    public MessageBuilder4 clearPath() {
        copyOnWrite();
        MessageData.clearPath(instance);
        return this;
    }

    /**
     * Sets host from a ByteString; getHost and getHostBytes then read the same field.
     */
    public MessageBuilder4 setHostBytes(ByteString value) {
        copyOnWrite();
        MessageData.setHostBytes(instance, value);
        return this;
    }

    @Override
    public String getPath() {
        return instance.getPath();
    }

    @Override
    public ByteString getPathBytes() {
        return instance.getPathBytes();
    }

    public MessageBuilder4 setPath(String value) {
        copyOnWrite();
        MessageData.setPath(instance, value);
        return this;
    }


    /**
     * Like every clear method here, this copies on write and then asks MessageData to clear one
     * field.
     */
    public MessageBuilder4 clearMode() {
        copyOnWrite();
        MessageData.clearMode(instance);
        return this;
    }

    public MessageBuilder4 setPathBytes(ByteString value) {
        copyOnWrite();
        MessageData.setPathBytes(instance, value);
        return this;
    }

    @Override
    public double getScale() {
        return instance.getScale();
    }

    public MessageBuilder4 setScale(double value) {
        copyOnWrite();
        MessageData.setScale(instance, value);
        return this;
    }

    public MessageBuilder4 clearScale() {
        copyOnWrite();
        MessageData.clearScale(instance);
        return this;
    }

    @Override
    public double getOffset() {
        return instance.getOffset();
    }

    public MessageBuilder4 setOffset(double value) {
        copyOnWrite();
        MessageData.setOffset(instance, value);
        return this;
    }

    public MessageBuilder4 clearOffset() {
        copyOnWrite();
        MessageData.clearOffset(instance);
        return this;
    }

    @Override
    public double getThreshold() {
        return instance.getThreshold();
    }

    public MessageBuilder4 setThreshold(double value) {
        copyOnWrite();
        MessageData.setThreshold(instance, value);
        return this;
    }

    public MessageBuilder4 clearThreshold() {
        copyOnWrite();
        MessageData.clearThreshold(instance);
        return this;
    }

    @Override
    public int getCount() {
        return instance.getCount();
    }

    public MessageBuilder4 setCount(int value) {
        copyOnWrite();
        MessageData.setCount(instance, value);
        return this;
    }

    @Override
    public Mode getMode() {
        return instance.getMode();
    }

    /**
     * setMode takes a Mode value; what a null value does is left to MessageData.setMode.
     */
    public MessageBuilder4 setMode(Mode value) {
        copyOnWrite();
        MessageData.setMode(instance, value);
        return this;
    }

    public MessageBuilder4 clearCount() {
        copyOnWrite();
        MessageData.clearCount(instance);
        return this;
    }

    @Override
    public String getName() {
        return instance.getName();
    }

    @Override
    public ByteString getNameBytes() {
        return instance.getNameBytes();
    }

    public MessageBuilder4 setName(String value) {
        copyOnWrite();
        MessageData.setName(instance, value);
        return this;
    }

    public MessageBuilder4 clearName() {
        copyOnWrite();
        MessageData.clearName(instance);
        return this;
    }

    /**
     * setNameBytes writes the name field through its ByteString form, the counterpart of
     * getNameBytes.
     */
    public MessageBuilder4 setNameBytes(ByteString value) {
        copyOnWrite();
        MessageData.setNameBytes(instance, value);
        return this;
    }

    @Override
    public boolean isEnabled() {
        return instance.isEnabled();
    }

    public MessageBuilder4 setEnabled(boolean value) {
        // The boolean is stored through copyOnWrite like the other setters, so a chain such as
        // setEnabled(true).setCount(3) applies to one instance.
        copyOnWrite();
        MessageData.setEnabled(instance, value);
        return this;
    }

    public MessageBuilder4 clearEnabled() {
        copyOnWrite();
        MessageData.clearEnabled(instance);
        return this;
    }

    @Override
    public String getProtocol() {
        return instance.getProtocol();
    }

    @Override
    public ByteString getProtocolBytes() {
        return instance.getProtocolBytes();
    }

    public MessageBuilder4 setProtocol(String value) {
        copyOnWrite();
        MessageData.setProtocol(instance, value);
        return this;
    }

    public MessageBuilder4 clearProtocol() {
        copyOnWrite();
        MessageData.clearProtocol(instance);
        return this;
    }

    /**
     * Last of the ByteString setters: each String field here has set, setBytes and clear.
     */
    public MessageBuilder4 setProtocolBytes(ByteString value) {
        copyOnWrite();
        MessageData.setProtocolBytes(instance, value);
        return this;
    }
}
