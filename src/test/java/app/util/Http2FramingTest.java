package app.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Application;

import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** HTTP/2 framing, HPACK and the framed connection with its streams. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class Http2FramingTest {

    /** A client stream over a loopback socket, in HTTP/2 and in SPDY/3: request headers and a body larger
     *  than the stream window go out, the server's listener answers, on a thread named for the stream, with
     *  headers and an echo of what it read. */
    @Test
    public void streamRoundTripThroughConnection() throws Exception {
        for (ContentTypes protocol : new ContentTypes[] {ContentTypes.PREFERRED, ContentTypes.SPDY_3}) {
            ServerSocket serverSocket = new ServerSocket(0, 1, InetAddress.getLoopbackAddress());
            String[] streamThread = new String[1];
            Threading echo = new Threading() {
                @Override
                public void onStream(DataStream stream) throws IOException {
                    streamThread[0] = Thread.currentThread().getName();
                    String path = stream.getRequestHeaders().get(1).second.utf8();
                    long received = Streams2.wrapReader(stream.getSource()).readByteArray().length;
                    stream.receiveHeaders(Arrays.asList(new PairKey(":status", "200")), true);
                    BufferSink out = Streams2.wrapWriter(stream.getSink());
                    out.writeUtf8(path + " " + received);
                    out.close();
                }
            };
            new Thread(() -> {
                try {
                    Socket socket = serverSocket.accept();
                    new ConnectionBuilder2(false).fromSocket(socket).withProtocol(protocol).withThreading(echo)
                            .build().start();
                } catch (IOException e) {
                    throw new AssertionError(e);
                }
            }).start();
            CacheOwner client = new ConnectionBuilder2(true).withProtocol(protocol)
                    .fromSocket(new Socket(InetAddress.getLoopbackAddress(), serverSocket.getLocalPort())).build();
            client.start();

            DataStream stream = client.newStream(Arrays.asList(new PairKey(":method", "POST"),
                    new PairKey(":path", "/devices"), new PairKey("x-site", "Site A")), true, true);
            BufferSink body = Streams2.wrapWriter(stream.getSink());
            body.write(new byte[100_000]);
            body.close();
            List<PairKey> responseHeaders = stream.awaitResponseHeaders();
            assertEquals(new PairKey(":status", "200"), responseHeaders.get(0));
            assertEquals("/devices 100000", Streams2.wrapReader(stream.getSource()).readUtf8());
            assertTrue(streamThread[0], streamThread[0].startsWith("OkHttp ") && streamThread[0].endsWith(" stream 1"));
            client.close();
            serverSocket.close();
        }
    }

    /** HPACK: the Huffman-coding, table-indexing encoder's blocks decode to the same headers, and a
     *  repeated block is sent as indices into the dynamic table. */
    @Test
    public void hpackEncodesAndDecodesWithDynamicTable() throws IOException {
        Buffer3 wire = new Buffer3();
        HpackEncoder2 encoder = new HpackEncoder2(wire);
        HpackDecoder decoder = new HpackDecoder(4096, wire);
        List<HeaderField> headers = Arrays.asList(new HeaderField(":method", "GET"),
                new HeaderField(":path", "/api/sites?id=42"), new HeaderField("user-agent", "Program/2"),
                new HeaderField("x-trace", "\u00e9t\u00e9 \u0001~"));
        encoder.encodeHeaders(headers);
        long firstSize = wire.size();
        decoder.readHeaders();
        assertEquals(2, decoder.dynamicTable.size());
        List<PairKey> expected = new ArrayList<>();
        for (HeaderField field : headers) expected.add(new PairKey(field.name, field.value));
        assertEquals(expected, decoder.getAndResetHeaderList());

        encoder.encodeHeaders(headers);
        assertTrue(wire.size() < firstSize);
        assertEquals(2, decoder.dynamicTable.size()); // Pseudo-headers aren't indexed, the others are.
        decoder.readHeaders();
        assertEquals(expected, decoder.getAndResetHeaderList());

        Buffer3 plain = new Buffer3();
        new HpackEncoder3(plain).writeHeaders(Arrays.asList(new PairKey("Content-Type", "text/plain")));
        HpackDecoder plainDecoder = new HpackDecoder(4096, plain);
        plainDecoder.readHeaders();
        assertEquals(Arrays.asList(new PairKey("content-type", "text/plain")), plainDecoder.getAndResetHeaderList());

        Buffer3 badIndex = new Buffer3().writeByte(0x80 | 70); // Past the static table, with an empty dynamic table.
        try {
            new HpackDecoder(4096, badIndex).readHeaders();
            fail();
        } catch (IOException expectedFailure) {
        }
    }

    /** Frames written by the HTTP/2 writer come back from the reader; a header block larger than a frame
     *  continues in CONTINUATION frames, padding is stripped from DATA, and a bad frame fails. */
    @Test
    public void framesRoundTripThroughReader() throws IOException {
        Buffer3 wire = new Buffer3();
        Http2FrameWriter writer = new Http2FrameWriter(wire, true);
        BitFieldValues settings = new BitFieldValues().setSlot(BitFieldValues.INDEX_SEVEN, 0, 1 << 20);
        writer.settings(settings);
        char[] big = new char[40_000];
        Arrays.fill(big, 'v');
        writer.synStream(true, false, 3, 0, Arrays.asList(new PairKey("x-big", new String(big))));
        writer.rstStream(3, CacheFlag.CANCEL);
        writer.ping(false, 7, 9);
        writer.windowUpdate(0, 1000);
        writer.goAway(3, CacheFlag.PROTOCOL_ERROR, new byte[] {1, 2});
        // A DATA frame on stream 5 with 2 bytes of padding after "ok".
        wire.write(new byte[] {0, 0, 5, Http2.TYPE_DATA, Http2.FLAG_PADDED | Http2.FLAG_END_STREAM, 0, 0, 0, 5,
                2, 'o', 'k', 0, 0});

        List<String> events = new ArrayList<>();
        FrameListener recorder = new FrameListener() {
            public void onData(boolean end, int id, Buffer2 in, int length) throws IOException {
                events.add("data " + id + " " + in.readUtf8(length) + " " + end);
            }
            public void onHeaders(int id, int promised, List<PairKey> block) {
            }
            public void onHeadersFull(boolean out, boolean end, int id, int assoc, List<PairKey> block, HeaderBlock mode) {
                events.add("headers " + id + " " + block.get(0).second.size() + " " + end + " " + mode);
            }
            public void onPriority(int id, int dependency, int weight, boolean exclusive) {
            }
            public void onReset(int id, CacheFlag error) {
                events.add("rst " + id + " " + error);
            }
            public void onSettings(boolean clear, BitFieldValues values) {
                events.add("settings " + values.initialWindowSize(-1));
            }
            public void onGoAway(int id, String origin, ByteString2 protocol, String host, int port, long maxAge) {
            }
            public void onPing(boolean ack, int payload1, int payload2) {
                events.add("ping " + ack + " " + payload1 + " " + payload2);
            }
            public void onWindowUpdate(int id, long bytes) {
                events.add("window " + id + " " + bytes);
            }
            public void onFrameEnd() {
            }
            public void onPushPromise(int lastGood, CacheFlag error, ByteString2 debug) {
                events.add("goaway " + lastGood + " " + error + " " + Arrays.toString(debug.toByteArray()));
            }
        };
        Http2Reader reader = new Http2Reader(wire, 4096, false);
        while (reader.offer(recorder)) {
        }
        assertEquals(Arrays.asList("settings 1048576", "headers 3 40000 true HTTP_2_HEADERS", "rst 3 CANCEL",
                "ping false 7 9", "window 0 1000", "goaway 3 PROTOCOL_ERROR [1, 2]", "data 5 ok true"), events);

        Buffer3 wrongLength = new Buffer3().write(new byte[] {0, 0, 3, Http2.TYPE_PING, 0, 0, 0, 0, 0, 1, 2, 3});
        try {
            new Http2Reader(wrongLength, 4096, false).offer(recorder);
            fail();
        } catch (IOException expected) {
        }
    }

    /** A padded frame longer than the default maximum size keeps its whole length without the padding. */
    @Test
    public void paddingIsTakenFromALongFrame() throws IOException {
        assertEquals(39_997, Http2.lengthWithoutPadding(40_000, Http2.FLAG_PADDED, (short) 2));
    }
}
