/*
 * Static helpers over Headers: reading a numeric header value, grouping values into a
 * case-insensitive map, copying chosen entries into a HeaderSink, joining values, and collecting
 * the field names listed in a header. headersMatch, containsHeaderName and filterHeaders build on
 * headerNamesOf to compare or select fields. parseChallenges splits challenge header values into
 * name/value pairs, and authenticate picks proxy or origin authentication. The header names,
 * delimiters and markers these methods compare against are produced at runtime by code-point loops
 * and decoder calls rather than held as constants.
 */
package app.util;

import java.io.IOException;
import java.net.Proxy;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.TreeSet;

/**
 * Static helpers for reading, grouping and filtering header values.
 */
public final class HeaderParser2 {
	/**
	 * Orders the map built by groupHeaders. That map also gets a null key when a status is given,
	 * and a TreeMap hands null keys to its comparator, so this comparator must accept null.
	 */
	public static final Comparator<String> caseInsensitiveOrder = new NullSafeCaseInsensitiveOrder();
	/**
	 * Computed once at class load; each of the four names below is this prefix followed by its own
	 * runtime-built suffix.
	 */
	public static final String prefix = VersionInfo3.current().prefix();
	public static final String firstPrefixedName;
	public static final String secondPrefixedName;
	public static final String thirdPrefixedName;
	public static final String fourthPrefixedName;

	static {
		// Each of the four blocks resets key, offset, codes, reader and length before its own
		// loop, so none depends on another. The array has one slot per char of the source text,
		// which is always enough because a string never has more code points than chars.
		short key = (short) (BuildSeedSource.value() ^ 0xffff825d);
		short offset = (short) (BuildSeedSource.value() ^ 0xffff839a);
		int[] codes = new int["".length()];
		CodePointReader reader = new CodePointReader("");
		int length = 0;
		while (reader.hasNext()) {
			int codePoint = reader.next();
			CharCodec mapper = CharCodec.forCodePoint(codePoint);
			// CharCodec turns the code point into a number, the index-dependent shift is added,
			// and fromValue turns the sum back into a code point of the same kind.
			codes[length] = mapper.fromValue((length * offset ^ key) + mapper.toValue(codePoint));
			length++;
		}
		// This String constructor reads only the first length entries, so unused slots at the end
		// of codes are ignored.
		firstPrefixedName = prefix + new String(codes, 0, length);

		key = (short) (SeedProvider.value() ^ 0xffffcf75);
		offset = (short) (SeedProvider.value() ^ 0xffffb9ca);
		codes = new int["".length()];
		reader = new CodePointReader("");
		length = 0;
		while (reader.hasNext()) {
			int codePoint = reader.next();
			CharCodec mapper = CharCodec.forCodePoint(codePoint);
			codes[length] = mapper.fromValue(key + length + mapper.toValue(codePoint) - offset);
			length++;
		}
		secondPrefixedName = prefix + new String(codes, 0, length);

		key = (short) (BuildSeedSource.value() ^ 0xffffa259);
		offset = (short) (BuildSeedSource.value() ^ 0xffffa13d);
		codes = new int["".length()];
		reader = new CodePointReader("");
		length = 0;
		while (reader.hasNext()) {
			int codePoint = reader.next();
			CharCodec mapper = CharCodec.forCodePoint(codePoint);
			codes[length] = mapper.fromValue(mapper.toValue(codePoint) - (key + length) - offset);
			length++;
		}
		thirdPrefixedName = prefix + new String(codes, 0, length);

		key = (short) (BuildSeedSource.value() ^ 0xffffeba7);
		offset = (short) (BuildSeedSource.value() ^ 0xffffcdcd);
		codes = new int["".length()];
		reader = new CodePointReader("");
		length = 0;
		while (reader.hasNext()) {
			int codePoint = reader.next();
			CharCodec mapper = CharCodec.forCodePoint(codePoint);
			int code = mapper.toValue(codePoint);
			short[] table = ShiftTable.KEYS;
			codes[length] = mapper.fromValue(code - (table[length % table.length] ^ length * offset + key));
			length++;
		}
		fourthPrefixedName = prefix + new String(codes, 0, length);
	}

	/**
	 * readLongHeader and readLongHeaderOf differ only in where the Headers come from: headers() on
	 * a request, getHeaders() on a response.
	 */
	public static long readLongHeader(HttpRequest response) {
		Headers headers = response.headers();
		return readLongHeaderValue(headers);
	}

	public static long readLongHeaderOf(Response2 response) {
		Headers headers = response.getHeaders();
		return readLongHeaderValue(headers);
	}

	public static long readLongHeaderValue(Headers headers) {
		short key = (short) (MersenneTwister.value() ^ 0xffffa2fc);
		int[] codes = new int["".length()];
		CodePointReader reader = new CodePointReader("");
		int length = 0;
		while (reader.hasNext()) {
			int codePoint = reader.next();
			CharCodec mapper = CharCodec.forCodePoint(codePoint);
			// The subtracted amount is twice the key plus the index; for example, with key 3, the
			// value at index 2 is lowered by 3 + 3 + 2 = 8. The sum is computed in int, so it does
			// not wrap at short range.
			codes[length] = mapper.fromValue(mapper.toValue(codePoint) - (key + key + length));
			length++;
		}
		String valueString = headers.getValue(new String(codes, 0, length));
		// A null value from getValue reaches parseLong and yields -1.
		return parseLong(valueString);
	}

	/** Parses a long value, returning -1 when it is missing or malformed. */
	public static long parseLong(String dateString) {
		// -1 marks both missing and malformed input, so a header that really holds -1 cannot be
		// told apart. For example, "42" gives 42, "4x" gives -1, and " 42" gives -1 because
		// parseLong does not trim.
		if (dateString == null)
			return -1;

		try {
			return Long.parseLong(dateString);
		} catch (NumberFormatException e) {
			return -1;
		}
	}

	/**
	 * Puts values of a {@link Headers} into an unmodifiable map keyed by header
	 * name; a non-null {@code status} is stored under the null key.
	 */
	public static Map<String, List<String>> groupHeaders(Headers headers, String status) {
		// Names that differ only in case share one key, and TreeMap keeps the spelling of
		// whichever was put first.
		Map<String, List<String>> result = new TreeMap<String, List<String>>(caseInsensitiveOrder);

		for (int i = 0, size = headers.size2(); i < size; i++) {
			String name = headers.getName(i);
			String value = headers.getValueAt(i);

			// The lists stored in the map are unmodifiable, so each repeat builds a fresh list:
			// the earlier values, then the new one. Order follows the headers, so entries a then b
			// give [a, b].
			List<String> allValues = new ArrayList<String>();
			List<String> otherValues = result.get(name);
			if (otherValues != null) {
				allValues.addAll(otherValues);
			}
			allValues.add(value);
			result.put(name, Collections.unmodifiableList(allValues));
		}
		if (status != null) {
			// The null key keeps the status apart from every real header name.
			result.put(null, Collections.unmodifiableList(Collections.singletonList(status)));
		}
		// The outer map is wrapped as well, so callers can change neither the map nor its lists.
		return Collections.unmodifiableMap(result);
	}

	public static void copyHeaders(HeaderSink responseHeaders, Map<String, List<String>> headers) {
		for (Map.Entry<String, List<String>> entry : headers.entrySet()) {
			String name = entry.getKey();
			// An entry is copied only if its name matches one of the two decoded names, ignoring
			// case, and it has at least one value. A null key, such as the status entry from
			// groupHeaders, is skipped, since equalsIgnoreCase(null) is false.
			if (!StringDecoderM.decode("", (short) (HashSeedSource.value() ^ 0x95e)).equalsIgnoreCase(name)
					&& !StringDecoderA.decode("", (short) (HashSeedSource.value() ^ 0x6492), (short) (HashSeedSource.value() ^ 0x3b03)).equalsIgnoreCase(name)
					|| entry.getValue().isEmpty()) {
				continue; // Ignore these headers.
			}
			// Several values go out as one joined string through a single add call.
			responseHeaders.add(name, joinValues(entry.getValue()));
		}
	}

	/**
	 * Returns the values joined into a single string.
	 */
	public static String joinValues(List<String> values) {

		// A single value is returned as it stands. An empty list skips the loop and returns an
		// empty builder's text, and a null list throws.
		if (values.size() == 1)
			return values.get(0);

		StringBuilder result = new StringBuilder();

		for (int i = 0, size = values.size(); i < size; i++) {
			if (i > 0) {
				// The delimiter goes only between values, never first or last, so three values
				// give v0, delimiter, v1, delimiter, v2.
				result.append(StringDecoderC.decode("", (short) (SeedProvider.value() ^ 0xffffa55f), (short) (SeedProvider.value() ^ 0xffffedc6))); // Delimit joined values.
			}
			result.append(values.get(i));
		}
		return result.toString();
	}

	/**
	 * Returns true if none of the fields listed in {@code cachedResponse} have
	 * changed between {@code cachedRequest} and {@code newRequest}.
	 */
	public static boolean headersMatch(Response2 cachedResponse, Headers cachedRequest, HttpRequest newRequest) {
		// The fields to compare come from the listing header of the cached response. If that
		// header is absent the set is empty and the method returns true; the first field whose
		// value lists differ returns false.
		for (String field : headerNames(cachedResponse)) {
			if (!CharsetName.equal(cachedRequest.values(field), newRequest.headerValues(field))) {
				return false;
			}
		}
		return true;
	}

	public static boolean hasHeaderValue(Response2 response) {
		// The lookup ignores case only because a non-empty result of headerNamesOf is a
		// case-insensitive TreeSet; an absent listing header gives the empty set and so false.
		return containsHeaderName(response.getHeaders());
	}

	public static boolean containsHeaderName(Headers responseHeaders) {
		Set<String> names = headerNamesOf(responseHeaders);
		short key = (short) (AppSeedSource.value() ^ 0xffff9de4);
		int[] codes = new int["".length()];
		CodePointReader reader = new CodePointReader("");
		int length = 0;
		while (reader.hasNext()) {
			int codePoint = reader.next();
			CharCodec mapper = CharCodec.forCodePoint(codePoint);
			codes[length] = mapper.fromValue(key + key + length + mapper.toValue(codePoint));
			length++;
		}
		return names.contains(new String(codes, 0, length));
	}

	public static Set<String> headerNames(Response2 response) {
		return headerNamesOf(response.getHeaders());
	}

	/** Collects the trimmed, split values of the matching header fields, case-insensitively. */
	public static Set<String> headerNamesOf(Headers responseHeaders) {
		// Starts as the shared immutable empty set and allocates a TreeSet only when the first
		// matching header appears. A response without one therefore returns that empty set, and
		// callers must not add to it.
		Set<String> result = Collections.emptySet();
		for (int i = 0, size = responseHeaders.size2(); i < size; i++) {
			String name = responseHeaders.getName(i);
			// The name to match is rebuilt on every pass, from the same seeds each time.
			short key = (short) (XorShiftState.value() ^ 0xffff870a);
			short offset = (short) (XorShiftState.value() ^ 0xffffade1);
			int[] codes = new int["".length()];
			CodePointReader reader = new CodePointReader("");
			int length = 0;
			while (reader.hasNext()) {
				int codePoint = reader.next();
				CharCodec mapper = CharCodec.forCodePoint(codePoint);
				int code = mapper.toValue(codePoint);
				short[] table = ShiftTable.KEYS;
				codes[length] = mapper.fromValue(code - (table[length % table.length] ^ length * offset + key));
				length++;
			}
			// Only headers whose name equals the built name, ignoring case, contribute values;
			// several such headers all feed the same set.
			if (!new String(codes, 0, length).equalsIgnoreCase(name)) {
				continue;
			}

			String value = responseHeaders.getValueAt(i);
			if (result.isEmpty()) {
				result = new TreeSet<>(String.CASE_INSENSITIVE_ORDER);
			}
			// Each value is split on the decoded delimiter and each piece trimmed. The TreeSet
			// folds case, so pieces " x " and "X" end up as the single entry "x".
			for (String field : value.split(StringDecoderM.decode("", (short) (SeedProvider.value() ^ 0xffffa7b5)))) {
				result.add(field.trim());
			}
		}
		return result;
	}

	public static Headers headersOf(Response2 response) {
		// Takes the request from the network response and keeps only those of its headers that
		// this response's listing header names.
		return filterHeaders(response.getNetworkResponse().getRequest().headers(), response.getHeaders());
	}

	/**
	 * Returns the headers of {@code cachedResponse} whose names are listed in
	 * {@code response}.
	 */
	public static Headers filterHeaders(Headers cachedResponse, Headers response) {
		Set<String> set = headerNamesOf(response);
		// An empty set returns an empty built Headers without scanning the cached headers.
		if (set.isEmpty())
			return new HeaderTarget().build();

		HeaderTarget target = new HeaderTarget();
		for (int i = 0, count = cachedResponse.size2(); i < count; i++) {
			String fieldName = cachedResponse.getName(i);
			// Case is ignored here because a non-empty set is a TreeSet with
			// CASE_INSENSITIVE_ORDER, even though the names come from another Headers.
			if (set.contains(fieldName)) {
				target.add(fieldName, cachedResponse.getValueAt(i));
			}
		}
		return target.build();
	}

	/**
	 * Returns false if {@code name} matches one of the excluded header names,
	 * ignoring case.
	 */
	public static boolean isReservedName(String name) {
		// The name is tested against each built or decoded name in turn, and the first match
		// returns false. Only a name matching none of them gives true; a null name matches none,
		// since equalsIgnoreCase(null) is false.
		if (JarVerifier.decodeWithKey("", (short) (KeyProviderC.value() ^ 0xffffeae4)).equalsIgnoreCase(name)) {
			return false;
		}

		short key = (short) (MersenneTwister.value() ^ 0xffffa55f);
		int[] codes = new int["".length()];
		CodePointReader reader = new CodePointReader("");
		int length = 0;
		while (reader.hasNext()) {
			int codePoint = reader.next();
			CharCodec mapper = CharCodec.forCodePoint(codePoint);
			int code = mapper.toValue(codePoint);
			short[] table = ShiftTable.KEYS;
			codes[length] = mapper.fromValue((table[length % table.length] ^ key + key + length) + code);
			length++;
		}
		if (new String(codes, 0, length).equalsIgnoreCase(name)) {
			return false;
		}

		key = (short) (XorShiftState.value() ^ 0xffff9114);
		codes = new int["".length()];
		reader = new CodePointReader("");
		length = 0;
		while (reader.hasNext()) {
			int codePoint = reader.next();
			CharCodec mapper = CharCodec.forCodePoint(codePoint);
			codes[length] = mapper.fromValue(key + key + key + length + mapper.toValue(codePoint));
			length++;
		}
		if (new String(codes, 0, length).equalsIgnoreCase(name)) {
			return false;
		}

		key = (short) (SeedProvider.value() ^ 0xffffd8c7);
		short offset = (short) (SeedProvider.value() ^ 0xffff9d5f);
		codes = new int["".length()];
		reader = new CodePointReader("");
		length = 0;
		while (reader.hasNext()) {
			int codePoint = reader.next();
			CharCodec mapper = CharCodec.forCodePoint(codePoint);
			codes[length] = mapper.fromValue(key + length + mapper.toValue(codePoint) + offset);
			length++;
		}
		if (new String(codes, 0, length).equalsIgnoreCase(name)
				|| StringDecoderM.decodeAlternate("", (short) (KeyProviderC.value() ^ 0xffffb80f)).equalsIgnoreCase(name)
				|| StringDecoderA.decodeAlternate("", (short) (XorShiftState.value() ^ 0xffff8581), (short) (XorShiftState.value() ^ 0xffff9188)).equalsIgnoreCase(name)) {
			return false;
		}

		key = (short) (BuildSeedSource.value() ^ 0xffffa665);
		codes = new int["".length()];
		reader = new CodePointReader("");
		length = 0;
		while (reader.hasNext()) {
			int codePoint = reader.next();
			CharCodec mapper = CharCodec.forCodePoint(codePoint);
			codes[length] = mapper.fromValue((key ^ length) + mapper.toValue(codePoint));
			length++;
		}
		if (new String(codes, 0, length).equalsIgnoreCase(name)) {
			return false;
		}

		key = (short) (MersenneTwister.value() ^ 0xfffffd49);
		codes = new int["".length()];
		reader = new CodePointReader("");
		length = 0;
		while (reader.hasNext()) {
			int codePoint = reader.next();
			CharCodec mapper = CharCodec.forCodePoint(codePoint);
			codes[length] = mapper.fromValue(mapper.toValue(codePoint) - (key + key + key + length));
			length++;
		}
		// The last comparison is negated and returned directly, so a match here also gives false.
		return !new String(codes, 0, length).equalsIgnoreCase(name);
	}

	/**
	 * Parses the values of the headers named {@code challengeHeader} into
	 * name/value pairs.
	 */
	public static List<NameValuePair> parseChallenges(Headers responseHeaders, String challengeHeader) {
		List<NameValuePair> result = new ArrayList<>();
		// Each header whose name equals challengeHeader, ignoring case, is walked with pos. A
		// break stops only the current header's value; any later matching headers are still
		// parsed.
		for (int h = 0, size = responseHeaders.size2(); h < size; h++) {
			if (!challengeHeader.equalsIgnoreCase(responseHeaders.getName(h))) {
				continue;
			}

			String value = responseHeaders.getValueAt(h);
			int pos = 0;
			while (pos < value.length()) {
				// parse token
				short key = (short) (MersenneTwister.value() ^ 0xffffd504);
				int[] codes = new int["".length()];
				CodePointReader reader = new CodePointReader("");
				int length = 0;
				while (reader.hasNext()) {
					int codePoint = reader.next();
					CharCodec mapper = CharCodec.forCodePoint(codePoint);
					codes[length] = mapper.fromValue(mapper.toValue(codePoint) - (key + length));
					length++;
				}
				final int tokenEnd = TextScanner.skipUntil(value, pos, new String(codes, 0, length));
				// The token runs from pos to the index skipUntil gives for the built delimiter,
				// with surrounding spaces trimmed.
				String tokenPart = value.substring(pos, tokenEnd).trim();
				pos = TextScanner.skipWhitespace(value, tokenEnd);
				// Exactly 7 characters at pos must match the decoded marker, ignoring case. If
				// fewer than 7 remain, regionMatches is false and parsing of this value stops.
				if (!value.regionMatches(true, pos, StringDecoderC.decodeAlternate("", (short) (BuildSeedSource.value() ^ 0xfffff1f9), (short) (BuildSeedSource.value() ^ 0xffff9c19)), 0, 7)) {
					break;
				}
				// Steps past the 7 matched characters to where the value part begins.
				pos += 7;

				// parse the value that follows
				key = (short) (KeyProviderE.value() ^ 0x7547);
				short offset = (short) (KeyProviderE.value() ^ 0x35cf);
				codes = new int["".length()];
				reader = new CodePointReader("");
				length = 0;
				while (reader.hasNext()) {
					int codePoint = reader.next();
					CharCodec mapper = CharCodec.forCodePoint(codePoint);
					codes[length] = mapper.fromValue(key + length + mapper.toValue(codePoint) - offset);
					length++;
				}
				final int valueEnd = TextScanner.skipUntil(value, pos, new String(codes, 0, length));
				final String fieldValue = value.substring(pos, valueEnd);
				// Starts one past valueEnd, so the single character at valueEnd is not searched
				// again.
				int next = valueEnd + 1;

				// skip to the next entry
				key = (short) (HashSeedSource.value() ^ 0x77be);
				offset = (short) (HashSeedSource.value() ^ 0x6d08);
				codes = new int["".length()];
				reader = new CodePointReader("");
				length = 0;
				while (reader.hasNext()) {
					int codePoint = reader.next();
					CharCodec mapper = CharCodec.forCodePoint(codePoint);
					codes[length] = mapper.fromValue(mapper.toValue(codePoint) - (key + length) - offset);
					length++;
				}
				// pos moves one past the next separator and then past any whitespace. When this
				// passes the end of the value, the outer while ends.
				pos = TextScanner.skipWhitespace(value, TextScanner.skipUntil(value, next, new String(codes, 0, length)) + 1);

				// A pair is added only after the marker check passed; an entry cut off by the
				// break adds nothing.
				result.add(new NameValuePair(tokenPart, fieldValue));
			}
		}
		return result;
	}

	public static HttpRequest authenticate(Authenticator2 authenticator2, Response2 httpResponse, Proxy proxy) throws IOException {
		// HTTP status 407 (Proxy Authentication Required) goes to authenticateProxy; every other
		// code, such as 401, goes to authenticate.
		return httpResponse.getCode() == 407 ? authenticator2.authenticateProxy(proxy, httpResponse) : authenticator2.authenticate(proxy, httpResponse);
	}
}
