/*
 * Holds the stored metadata of one cached HTTP response: URL, request method, vary headers, status
 * line, response headers and an optional handshake. It converts that metadata between a
 * line-oriented text form and live request and response objects. The stream constructor parses the
 * text form and closes the stream afterwards. writeTo emits the same layout in the same order, so
 * the two must change together. matches decides whether the entry can serve a request, and
 * toResponse rebuilds a response around a cached body snapshot.
 */
package app.util;

import java.io.IOException;
import java.security.cert.Certificate;
import java.security.cert.CertificateEncodingException;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class HttpCacheEntry {

  public final String url;

  /**
   * Request headers stored with the entry, written as their own counted block, and compared
   * against an incoming request by matches.
   */
  public final Headers varyHeaders;

  public final String requestMethod;

  public final CodecMode protocol;

  public final int code;

  public final String message;

  public final Headers responseHeaders;

  /**
   * Stays null after stream parsing unless hasCertificateChain held for the stored URL; the
   * Response2 constructor takes whatever the response carries.
   */
  public final BitmapTranscoder handshake;

  /**
   * Fields are read strictly in the order writeTo writes them, so reading one line too many or too
   * few misaligns every later field; the finally closes inStream whether parsing succeeds or
   * throws.
   */
  public HttpCacheEntry(InnerStream inStream) throws IOException {
    try {
      Buffer2 toc = Streams2.wrapReader(inStream);

      this.url = toc.readLine();
      this.requestMethod = toc.readLine();
      HeaderBuilder2 varyHeadersBuilder = new HeaderBuilder2();
      // A count line comes first and exactly that many header lines follow; e.g. a count of 2
      // consumes the next two lines, and a count of 0 reads none.
      int intVarHeadersLen = Transport.readInt(toc);
      for (int i = 0; i < intVarHeadersLen; i++) {
        String s = toc.readLine();
        varyHeadersBuilder.addLine(s);
      }
      varyHeaders = varyHeadersBuilder.build();

      // The status line carries protocol, code and message together; writeTo produces it with
      // HeaderParser2.toString, so both sides share one format.
      HeaderParser2 headerParser2 = HeaderParser2.parse(toc.readLine());
      protocol = headerParser2.protocol;
      code = headerParser2.code;
      message = headerParser2.message;
      HeaderBuilder2 responseHeadersBuilder = new HeaderBuilder2();
      int intResHeadersLen = Transport.readInt(toc);
      for (int i = 0; i < intResHeadersLen; i++) {
        String s = toc.readLine();
        responseHeadersBuilder.addLine(s);
      }
      responseHeaders = responseHeadersBuilder.build();
      // Uses the same URL test as writeTo, so a certificate block is expected exactly when one was
      // written; writeTo puts a newline before that block, which yields the empty line read here.
      if (hasCertificateChain()) {
        String line = toc.readLine();
        // A non-empty line here means the entry is malformed.
        if (line.length() > 0) {
          // The message is a decoded prefix, then the offending line, then a decoded suffix; it is
          // thrown as IOException so callers handle it like any other read failure.
          StringBuilder builder = new StringBuilder();
          short seed = (short) (MersenneTwister.getSeedInt() ^ 0xffff90f5);
          int[] codes = new int["".length()];
          CodePointReader reader = new CodePointReader("");
          int count = 0;
          while (reader.hasNext()) {
            int codePoint = reader.next();
            CharCodec mapper = CharCodec.forCodePoint(codePoint);
            codes[count] = mapper.fromValue(seed + seed + seed + count + mapper.toValue(codePoint));
            count++;
          }
          builder.append(new String(codes, 0, count)).append(line);
          short seed2 = (short) (KeyProviderE.seed() ^ 0x5058);
          short offset2 = (short) (KeyProviderE.seed() ^ 0x59f6);
          int[] codes2 = new int["".length()];
          CodePointReader reader2 = new CodePointReader("");
          int count2 = 0;
          while (reader2.hasNext()) {
            int codePoint = reader2.next();
            CharCodec mapper = CharCodec.forCodePoint(codePoint);
            codes2[count2] = mapper.fromValue(seed2 + count2 + mapper.toValue(codePoint) + offset2);
            count2++;
          }
          String errMessage = builder.append(new String(codes2, 0, count2)).toString();
          throw new IOException(errMessage);
        }
        // Java evaluates arguments left to right, so the cipher suite line is read first, then the
        // peer certificate list, then the local list, matching the order writeTo writes them.
        BitmapTranscoder cipherSuite = BitmapTranscoder.create(toc.readLine(), readCertificates(toc), readCertificates(toc));
        handshake = cipherSuite;
      } else {
        handshake = null;
      }
    } finally {
      inStream.close();
    }
  }

  /**
   * Builds an entry from a live response without any stream; the vary headers come from
   * HeaderUtil.headersOf applied to that response.
   */
  public HttpCacheEntry(Response2 response) {
    this.url = response.getRequest().urlString();
    this.varyHeaders = HeaderUtil.headersOf(response);
    this.requestMethod = response.getRequest().method();
    this.protocol = response.getProtocol();
    this.code = response.getCode();
    this.message = response.getMessage();
    this.responseHeaders = response.getHeaders();
    this.handshake = response.getHandshake();
  }

  /**
   * All output goes through one sink opened with newSink(0) and closed at the end; each header
   * count is written before its lines so the reader knows how many to consume.
   */
  public void writeTo(BufferSink target) throws IOException {
    TextSink sink = Streams2.wrapWriter(target.newSink(0));
    sink.writeString(url);
    sink.writeByte('\n');
    sink.writeString(requestMethod);
    sink.writeByte('\n');
    sink.writeDecimal(varyHeaders.size2());
    sink.writeByte('\n');

    // Separator between a header's name and its value.
    short seed = (short) (KeyProviderE.seed() ^ 0x5780);
    int[] codes = new int["".length()];
    CodePointReader reader = new CodePointReader("");
    int count = 0;
    while (reader.hasNext()) {
      int codePoint = reader.next();
      CharCodec mapper = CharCodec.forCodePoint(codePoint);
      codes[count] = mapper.fromValue(mapper.toValue(codePoint) - (seed + count));
      count++;
    }
    String separator = new String(codes, 0, count);

    // Each header becomes one line of name, separator and value; the reader hands that whole line
    // to HeaderBuilder2.addLine.
    int intVarHeadersLen = varyHeaders.size2();
    for (int i = 0; i < intVarHeadersLen; i++) {
      sink.writeString(varyHeaders.getName(i));
      sink.writeString(separator);
      sink.writeString(varyHeaders.getValueAt(i));
      sink.writeByte('\n');
    }

    HeaderParser2 headerParser2 = new HeaderParser2(protocol, code, message);
    sink.writeString(headerParser2.toString());
    sink.writeByte('\n');

    sink.writeDecimal(responseHeaders.size2());
    sink.writeByte('\n');
    for (int i = 0, size = responseHeaders.size2(); i < size; i++) {
      sink.writeString(responseHeaders.getName(i));
      sink.writeString(separator);
      sink.writeString(responseHeaders.getValueAt(i));
      sink.writeByte('\n');
    }

    // The leading newline produces the empty line the reader checks for before the cipher suite.
    if (hasCertificateChain()) {
      sink.writeByte('\n');
      sink.writeString(handshake.cipherSuite());
      sink.writeByte('\n');
      writeCertificates(sink, handshake.peerCertificates());
      writeCertificates(sink, handshake.localCertificates());
    }
    sink.close();
  }

  @SuppressWarnings("all")
  private boolean hasCertificateChain() {
    short seed = (short) (XorShiftState.seed() ^ 0xffff95e9);
    int[] codes = new int["".length()];
    CodePointReader reader = new CodePointReader("");
    int count = 0;
    while (reader.hasNext()) {
      int codePoint = reader.next();
      CharCodec mapper = CharCodec.forCodePoint(codePoint);
      codes[count] = mapper.fromValue(seed + count + mapper.toValue(codePoint));
      count++;
    }
    return url.startsWith(new String(codes, 0, count));
  }

  /**
   * The first line is a count; -1 yields an immutable empty list. Any other count is followed by
   * that many base64 lines, each decoded and parsed by a CertificateFactory whose type name is
   * decoded at run time. CertificateException is rethrown as IOException carrying its message.
   */
  private List<Certificate> readCertificates(Buffer2 reader) throws IOException {
    int intRes = Transport.readInt(reader);
    if (intRes == -1) {
      return Collections.emptyList();
    }
    try {
      final String KEY_TABLE =
          CryptoUtils.decodeWithKeyTable(
              "", (short) (SeededRandom.seed() ^ 0xffffaa92), (short) (SeededRandom.seed() ^ 0xffffc5a2));
      CertificateFactory certificateFactory = CertificateFactory.getInstance(KEY_TABLE);
      // Presized to the count; a negative count other than -1 makes the ArrayList constructor
      // throw IllegalArgumentException.
      List<Certificate> result = new ArrayList<>(intRes);
      for (int i = 0; i < intRes; i++) {
        String line = reader.readLine();
        Buffer3 bytes = new Buffer3();
        bytes.write(ByteString2.decodeBase64(line));
        result.add(certificateFactory.generateCertificate(bytes.inputStream()));
      }
      return result;
    } catch (CertificateException e) {
      throw new IOException(e.getMessage());
    }
  }

  /**
   * Writes the list size, then one base64 line per certificate's encoded form, which is what
   * readCertificates parses back. An encoding failure surfaces as IOException.
   */
  private void writeCertificates(TextSink writer, List<Certificate> certificates)
      throws IOException {
    try {
      writer.writeDecimal(certificates.size());
      writer.writeByte('\n');
      for (int i = 0, size = certificates.size(); i < size; i++) {
        byte[] bytes = certificates.get(i).getEncoded();
        String line = ByteString2.of(bytes).base64();
        writer.writeString(line);
        writer.writeByte('\n');
      }
    } catch (CertificateEncodingException e) {
      throw new IOException(e.getMessage());
    }
  }

  /**
   * The URL strings and methods must be exactly equal, and HeaderUtil.headersMatch must accept the
   * stored vary headers against the request.
   */
  public boolean matches(HttpRequest request, Response2 response) {
    return url.equals(request.urlString())
        && requestMethod.equals(request.method())
        && HeaderUtil.headersMatch(response, varyHeaders, request);
  }

  /**
   * Two response header values, looked up by names decoded at run time, go with the snapshot into
   * StreamBody. The attached request is rebuilt from the stored URL, method with a null body, and
   * vary headers.
   */
  public Response2 toResponse(HttpRequest request, CacheSnapshot snapshot) {
    String contentType =
        responseHeaders.getValue(
            ApkPathResolver.decodeXorText(
                "", (short) (MersenneTwister.getSeedInt() ^ 0xffffbc4d)));
    String contentLength = responseHeaders.getValue(
        ApkPathResolver.decodeText("", (short) (KeyProviderE.seed() ^ 0x3f97)));
    HttpRequest cacheRequest =
        new HeaderSink()
            .url(url)
            .method(requestMethod, null)
            .headers(varyHeaders)
            .build();
    return new ResponseBuilder()
        .request(cacheRequest)
        .protocol(protocol)
        .code(code)
        .message(message)
        .headers(responseHeaders)
        .body(new StreamBody(snapshot, contentType, contentLength))
        .handshake(handshake)
        .build();
  }
}
