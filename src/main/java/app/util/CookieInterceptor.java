/*
 * Adds headers to an outgoing request, passes it down the chain, and adjusts the response on its
 * way back. The request body supplies a content type and either a length header or an alternative
 * header, and several headers are set only when the caller left them out. Cookies loaded from the
 * CookieJar for the request URL are joined into one header. After chain.proceed, the response
 * headers go back to the jar through applyCacheValidation. When this interceptor itself added the
 * tokenKey header and the response echoes tokenValue, the body is rewrapped in a GzipBodySource.
 */
package app.util;

import java.io.IOException;
import java.util.List;

public final class CookieInterceptor implements ResponseFactory {
    /**
     * The jar is used twice per call: it is read for cookies before proceed and handed to
     * applyCacheValidation afterwards.
     */
    public final CookieJar source;

    public CookieInterceptor(CookieJar source) {
        this.source = source;
    }

    @Override // app.util.ResponseFactory
    public Response create(Timeouts chain) throws IOException {
        String tokenKey;
        String tokenValue;
        // The builder collects the changes while request keeps the caller's original headers. The
        // later "only if absent" checks therefore look at what the caller sent, not at headers
        // this method has already added.
        Timeout2 request = chain.getRequest();
        HeadersBuilder builder = request.toBuilder();
        RequestContent cache = request.getBody();
        // Each header name is built at runtime. A CharCursor walks its input, each code point is
        // shifted through its Utf8Category by an amount mixing seed-derived shorts with the
        // position index, and the results are gathered into an int array that becomes a String.
        short n = (short) (RandomBits.getSeed() ^ 0x5e4e);
        short n2 = (short) (RandomBits.getSeed() ^ 0x64eb);
        int[] iArr = new int["".length()];
        CharCursor charCursor = new CharCursor("");
        int i = 0;
        while (charCursor.hasNext()) {
            int next = charCursor.nextChar();
            Utf8Category category = Utf8Category.kindOf(next);
            iArr[i] = category.decodeValue(category.encodeValue(next) - (ShortTable.table[i % ShortTable.table.length] ^ i * n2 + n));
            i++;
        }
        String str = new String(iArr, 0, i);
        String values = AppUtils.decodeStringOffset("", (short) (MersenneTwister.getSeedInt() ^ 0xffffc65b));
        // Body-related headers are touched only when there is a body; a bodiless request keeps its
        // headers as sent.
        if (cache != null) {
            MediaType contentType = cache.getContentType();
            if (contentType != null) {
                builder.setHeader(str, contentType.toString());
            }
            long maxStale = cache.getContentLength();
            String tokenPrefix2 = MemoryUtils.decodeWithOffset("", (short) (SeedProvider.seedValue() ^ 0xffffd5d2), (short) (SeedProvider.seedValue() ^ 0xffffd1a0));
            // A length of -1 means unknown. With a known length, say 42, values is set to "42" and
            // tokenPrefix2 is removed. Otherwise tokenPrefix2 gets a computed value and values is
            // removed, so exactly one of the two remains.
            if (maxStale != -1) {
                builder.setHeader(values, Long.toString(maxStale));
                builder.removeHeader(tokenPrefix2);
            } else {
                short n3 = (short) (SeedProvider.seedValue() ^ 0xffff829a);
                short n4 = (short) (SeedProvider.seedValue() ^ 0xffffdf75);
                int[] iArr2 = new int["".length()];
                CharCursor charCursor2 = new CharCursor("");
                int i2 = 0;
                while (charCursor2.hasNext()) {
                    int next2 = charCursor2.nextChar();
                    Utf8Category category2 = Utf8Category.kindOf(next2);
                    iArr2[i2] = category2.decodeValue(category2.encodeValue(next2) - (n3 + i2) + n4);
                    i2++;
                }
                builder.setHeader(tokenPrefix2, new String(iArr2, 0, i2));
                builder.removeHeader(values);
            }
        }

        short n5 = (short) (SeededRandom.nextInt() ^ 0xffff964b);
        int[] iArr4 = new int["".length()];
        CharCursor charCursor4 = new CharCursor("");
        int i4 = 0;
        while (charCursor4.hasNext()) {
            int next4 = charCursor4.nextChar();
            Utf8Category category4 = Utf8Category.kindOf(next4);
            iArr4[i4] = category4.decodeValue(category4.encodeValue(next4) - (n5 + n5 + i4));
            i4++;
        }
        String str2 = new String(iArr4, 0, i4);
        String nvw = request.getHeader(str2);
        boolean promo;
        // promo is false on both branches here; it only becomes true further down, where this
        // interceptor adds the tokenKey header itself.
        if (nvw == null) {
            builder.setHeader(str2, CacheUtil.formatUrl(request.getUrl(), false));
            promo = false;
        } else {
            promo = false;
        }

        short n7 = (short) (XorShiftState.seedValue() ^ 0xffffcf43);
        int[] iArr6 = new int["".length()];
        CharCursor charCursor6 = new CharCursor("");
        int i6 = 0;
        while (charCursor6.hasNext()) {
            int next6 = charCursor6.nextChar();
            Utf8Category category6 = Utf8Category.kindOf(next6);
            iArr6[i6] = category6.decodeValue(n7 + n7 + i6 + category6.encodeValue(next6));
            i6++;
        }
        String str3 = new String(iArr6, 0, i6);
        // This header gets a default only if the caller did not supply one.
        if (request.getHeader(str3) == null) {
            builder.setHeader(str3, JarVerifier.decodeWithTable("", (short) (SeedGenerator.getSeed() ^ 0xffff80e5)));
        }

        tokenKey = AppUtils.decodeStringWithKey("", (short) (SeededRandom.nextInt() ^ 0xffffb7f5));
        String pvw = request.getHeader(tokenKey);
        tokenValue = LegacyUtils.decodeStringOffset("", (short) (SeedGenerator.getSeed() ^ 0xffffac4c));
        // The token header is added only when the caller set neither tokenKey nor the header named
        // by str4. In that case promo records that this interceptor made the request, and only
        // then is the response body rewritten after proceed.
        boolean useValidationDate = (pvw == null);

        if (useValidationDate) {
            short n8 = (short) (RandomBits.getSeed() ^ 0xf9d);
            short n9 = (short) (RandomBits.getSeed() ^ 0x1937);
            int[] iArr7 = new int["".length()];
            CharCursor charCursor7 = new CharCursor("");
            int i7 = 0;
            while (charCursor7.hasNext()) {
                int next7 = charCursor7.nextChar();
                Utf8Category category7 = Utf8Category.kindOf(next7);
                iArr7[i7] = category7.decodeValue(category7.encodeValue(next7) + (n8 + i7) + n9);
                i7++;
            }
            String str4 = new String(iArr7, 0, i7);
            if (request.getHeader(str4) == null) {
                builder.setHeader(tokenKey, tokenValue);
                promo = true;
            }
        }

        // An empty list adds no header at all, rather than an empty one.
        List<StoredCookie> cookies = this.source.loadFor(request.getUrl());

        if (!cookies.isEmpty()) {
            String cookieValues = joinPairs(cookies);
            short n10 = (short) (SeedProvider.seedValue() ^ 0xffffaa2e);
            int[] iArr9 = new int["".length()];
            CharCursor charCursor9 = new CharCursor("");
            int i9 = 0;
            while (charCursor9.hasNext()) {
                int next9 = charCursor9.nextChar();
                Utf8Category category9 = Utf8Category.kindOf(next9);
                iArr9[i9] = category9.decodeValue(n10 + i9 + category9.encodeValue(next9));
                i9++;
            }
            builder.setHeader(new String(iArr9, 0, i9), cookieValues);
        }

        String str5 = MemoryUtils.decodeWithKeyTable("", (short) (RandomBits.getSeed() ^ 0x4bc9), (short) (RandomBits.getSeed() ^ 0x56e3));
        if (request.getHeader(str5) == null) {
            builder.setHeader(str5, StringHelper.get());
        }

        // The rebuilt request goes down the chain. Any IOException from there propagates, so the
        // response-side steps below are skipped.
        Response response = chain.proceed(builder.build());

        // The response headers are passed, together with the jar and the original URL, to
        // applyCacheValidation before the response is rebuilt.
        HttpHeaderUtil.applyCacheValidation(this.source, request.getUrl(), response.getHeaders());

        // The response is rebuilt from a new builder that is given the original request, not the
        // modified one, through setUrl.
        RequestBuilder3 setUrl = response.newBuilder().setUrl(request);
        if (promo) {
            String tokenKey2 = ApkPathResolver.decodeXorText("", (short) (SeedProvider.seedValue() ^ 0xffffebd2));
            String validationHeader = response.getHeader(tokenKey2);
            // Both conditions must hold: the response's tokenKey2 header must match tokenValue
            // ignoring case, and isCacheable must accept the response. equalsIgnoreCase returns
            // false for a null header, so a missing header leaves the response as it came.
            if (tokenValue.equalsIgnoreCase(validationHeader) && HttpHeaderUtil.isCacheable(response)) {
                GzipBodySource gzipSource = new GzipBodySource(response.getBody().source());
                // The headers are copied without tokenKey2 and values. The body becomes a
                // StreamedBody over the gzip source, its type taken from the response's str header
                // and its length set to -1.
                setUrl.setHeaders(response.getHeaders().newBuilder().removeAll(tokenKey2).removeAll(values).build());
                String temp = response.getHeader(str);
                StreamedBody t5 = new StreamedBody(temp, (long) -1, Streams2.wrapReader(gzipSource));
                setUrl.setMultipart(t5);
            }
        }
        return setUrl.build();
    }

    /**
     * Produces name=value for each cookie in list order, with a computed separator only between
     * entries. For example, cookies a=1 and b=2 give "a=1", then the separator, then "b=2", and an
     * empty list gives an empty string.
     */
    private String joinPairs(List<StoredCookie> pairs) {
        StringBuilder builder = new StringBuilder();

        int size = pairs.size();
        for (int i = 0; i < size; i = i + 1) {
            if (i > 0) {
                short n = (short) (KeyProviderE.getSeed() ^ 0x3746);
                short n2 = (short) (KeyProviderE.getSeed() ^ 0x48eb);
                int[] iArr = new int["".length()];
                CharCursor charCursor = new CharCursor("");
                int i5 = 0;
                while (charCursor.hasNext()) {
                    int next = charCursor.nextChar();
                    Utf8Category category = Utf8Category.kindOf(next);
                    iArr[i5] = category.decodeValue(category.encodeValue(next) - (n + i5) - n2);
                    i5 = i5 + 1;
                }
                builder.append(new String(iArr, 0, i5));
            }
            StoredCookie pair = pairs.get(i);
            builder.append(pair.name()).append('=').append(pair.value());
        }
        return builder.toString();
    }
}
