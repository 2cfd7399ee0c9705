/*
 * Stream object for one remote method call. It holds the method descriptor, interceptor chain,
 * names and output attributes. It also builds a SessionIo helper and a SessionWriter listener,
 * both bound to itself. The superclass receives a buffer factory, the chain, transfer stats, the
 * bundle and a boolean derived from the method. Static helpers read or write a given instance's
 * fields for other classes; the setters return the value they store, so they can be used inline.
 * The memoized size starts at -1 (UNSET_SIZE) and the initialized flag starts false until set.
 */
package app.util;

public class StreamRequest extends AbstractStream2 {
    public static final int UNSET_SIZE = -1;
    /**
     * One shared instance, returned by emptyBuffer(), so every caller gets the same object.
     */
    public static final DataBuffer EMPTY_BUFFER = new DataBuffer();
    /**
     * Volatile so that a size stored through setMemoizedSize on one thread is seen by readers on
     * others; -1 matches UNSET_SIZE and means no size has been stored yet.
     */
    public volatile int memoizedSize = -1;
    public final InterceptorChain descriptor;
    /**
     * Created during field initialization with this, so the listener already refers to the stream
     * before the constructor body runs.
     */
    public final SessionWriter serializer = new SessionWriter(this);
    public boolean initialized = false;
    public final SessionIo helper;
    public final String sourceName;
    public final OutputAttributes unknownFieldSet;
    public final MethodDescriptor<?, ?> messageType;
    public Object value;
    public String name;

    public static SessionIo settingsOf(StreamRequest stream) {
        return stream.helper;
    }

    public static InterceptorChain descriptorOf(StreamRequest stream) {
        return stream.descriptor;
    }

    /**
     * Returns the flag it stored, so a caller can assign and test in one expression.
     */
    public static boolean setInitialized(StreamRequest stream, boolean initialized) {
        stream.initialized = initialized;
        return initialized;
    }

    public static int setMemoizedSize(StreamRequest stream, int size) {
        stream.memoizedSize = size;
        return size;
    }

    public static boolean initializedOf(StreamRequest stream) {
        return stream.initialized;
    }

    /**
     * transferStatsOf and transferStatsFrom both delegate to getTransferStats and so return the
     * same object.
     */
    public static TransferStats transferStatsOf(StreamRequest stream) {
        return stream.getTransferStats();
    }

    public static DataBuffer emptyBuffer() {
        return EMPTY_BUFFER;
    }

    public static TransferStats transferStatsFrom(StreamRequest stream) {
        return stream.getTransferStats();
    }

    public static void reportCountFor(StreamRequest stream, int count) {
        stream.reportCount(count);
    }

    public static String sourceNameOf(StreamRequest stream) {
        return stream.sourceName;
    }

    public static int memoizedSizeOf(StreamRequest stream) {
        return stream.memoizedSize;
    }

    public static MethodDescriptor messageTypeOf(StreamRequest stream) {
        return stream.messageType;
    }

    public static String nameOf(StreamRequest stream) {
        return stream.name;
    }

    public StreamRequest(
            MethodDescriptor<?, ?> methodDescriptor,
            TypedBundle typedBundle,
            FrameWriter outboundFrameHandler,
            TaskExecutor headerSource,
            StreamOptions responseHeaderListener,
            Object data,
            int i,
            int i2,
            String name,
            String sourceName,
            InterceptorChain descriptor,
            TransferStats fieldSet, BooleanSource booleanSource,
            boolean z2) {
        // The last superclass argument is true only when z2 is set and the method descriptor
        // reports itself safe; for example, z2 = true with an unsafe method gives false.
        super(new BoundedBufferFactory(),

                descriptor,
                fieldSet,
                typedBundle,
                booleanSource,
                (z2 && methodDescriptor.isSafe()) ? true : false);
        short h2 = (short) (SeedProvider.seedValue() ^ 0xffffe938);
        int[] chars = new int["".length()];
        CharCursor charCursor = new CharCursor("");
        int pos = 0;
        while (charCursor.hasNext()) {
            int next = charCursor.nextChar();
            Utf8Category charCategory = Utf8Category.kindOf(next);
            chars[pos] = charCategory.decodeValue(charCategory.encodeValue(next) - (h2 ^ pos));
            pos++;
        }
        this.descriptor = Preconditions6.checkNotNull(descriptor, new String(chars, 0, pos));
        this.messageType = methodDescriptor;
        this.name = name;
        this.sourceName = sourceName;
        // Output attributes are read once from the executor here, and getOutput returns this same
        // reference afterwards.
        this.unknownFieldSet = headerSource.getOutput();
        // The helper gets this stream, both integer arguments, the chain, data, frame writer,
        // options, executor and the method's full name; getSettings and settingsOf both return
        // this single instance.
        this.helper = new SessionIo(this, i, descriptor, data, outboundFrameHandler, responseHeaderListener, headerSource, i2, methodDescriptor.getFullMethodName());
    }

    @Override
    public SessionIo getSettings() {
        return this.helper;
    }

    @Override
    public SessionWriter getStreamListener() {
        return this.serializer;
    }

    /**
     * Schema information comes from the method descriptor's type, not from the stored value.
     */
    public SchemaInfo getSchemaInfo() {
        return this.messageType.getType();
    }

    public int getMemoizedSize() {
        return this.memoizedSize;
    }

    public boolean isInitialized() {
        return this.initialized;
    }

    @Override
    public void setName(String name) {
        short h = (short) (KeyProviderE.getSeed() ^ 0x434);
        short h2 = (short) (KeyProviderE.getSeed() ^ 28384);
        int[] chars = new int["".length()];
        CharCursor charCursor = new CharCursor("");
        int i = 0;
        while (charCursor.hasNext()) {
            int next = charCursor.nextChar();
            Utf8Category charCategory = Utf8Category.kindOf(next);
            chars[i] = charCategory.decodeValue(charCategory.encodeValue(next) - (h ^ (i * h2)));
            i++;
        }
        this.name = Preconditions6.checkNotNull(name, new String(chars, 0, i));
    }

    @Override
    public OutputAttributes getOutput() {
        return this.unknownFieldSet;
    }

    /**
     * Unlike memoizedSize, value is a plain field with no volatile visibility guarantee across
     * threads.
     */
    public void setValue(Object obj) {
        this.value = obj;
    }

    public Object getValue() {
        return this.value;
    }
}
