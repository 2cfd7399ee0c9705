/*
 * Holds a ProviderRegistry and a target string, and uses the registry to find PolicyProvider
 * instances by name and to select parsed service configs. Both fields are checked with
 * Preconditions6.checkNotNull when the object is built and never change afterwards. findOrThrow
 * goes through throwLookupFailure, which returns the registry's match or throws a
 * ResolverException naming both URIs. parseServiceConfig returns null when there is no config, a
 * selected Result3 when there is one, and an error Result3 on a RuntimeException. newCall ties
 * this object and a provider into a SessionController2.
 */
package app.util;

import java.util.List;
import java.util.Map;

import javax.annotation.Nullable;

public final class ResolverSettings {
	public final ProviderRegistry registry;
	public final String target;

	public static String getTarget(ResolverSettings fmat)
	{
		return fmat.target;
	}

	public static PolicyProvider findOrThrow(ResolverSettings ej, String input, String targetUriStr)
			throws ResolverException
	{
		return ej.throwLookupFailure(input, targetUriStr);
	}

	public static ProviderRegistry getRegistry(ResolverSettings fmat)
	{
		return fmat.registry;
	}

	public ResolverSettings(String target) {
		// Without an explicit registry, the one returned by ProviderRegistry.getInstance() is
		// used.
		this(ProviderRegistry.getInstance(), target);
	}

	public ResolverSettings(ProviderRegistry registry, String target)
	{
		this.registry = Preconditions6.checkNotNull(registry, TextDecoder.decodeStringOffset("", 
                        (short) (RandomBits.getSeed() ^ 
                                0x4879)));
		this.target = Preconditions6.checkNotNull(target, StringDecoderC.decodePair("", 
                (short) (XorShiftState.seedValue() ^
                        0xffffcc80), (short) (XorShiftState.seedValue() ^ 
                                0xffffa801)));
	}

	public SessionController2 newCall(AbstractChannelProvider provider)
	{
		// Passes this object itself, so the controller sees the same registry and target.
		return new SessionController2(
                this, provider);
	}

	/**
	 * Looks up a resolver by name and throws when the registry has none.
	 */
	private PolicyProvider throwLookupFailure(String uri, String targetUri)
			throws ResolverException
			{
		PolicyProvider nameResolver = registry.findByName(uri);

		// A non-null match is returned at once, and a ResolverException is thrown only when the
		// registry has no entry for the name.
		if (nameResolver != null)
			return nameResolver;

		short prefixKey = (short) (SeedGenerator.getSeed() ^ 0xffffe9fa);
		int[] prefixCodes = new int["".length()];
		CharCursor prefixCursor = new CharCursor("");
		int prefixLength = 0;
		while (prefixCursor.hasNext()) {
			int ch = prefixCursor.nextChar();
			Utf8Category category = Utf8Category.kindOf(ch);
			prefixCodes[prefixLength] = category.decodeValue(prefixKey + prefixLength + category.encodeValue(ch));
			prefixLength++;
		}
		// The message is built as a decoded prefix, then uri, a decoded separator, targetUri and a
		// decoded suffix. It is thrown with a null cause.
		StringBuilder builder = new StringBuilder().append(new String(prefixCodes, 0, prefixLength)).append(uri)
				.append(CryptoUtils.decodeWithKeyTable("", 
                        (short) (SeededRandom.nextInt() ^ 
                                0xfffff649), (short) (SeededRandom.nextInt() ^ 
                                        0xffff8fd2)))
				.append(targetUri);
		short suffixKey = (short) (SeededRandom.nextInt() ^ 0xffffbfad);
		int[] suffixCodes = new int["".length()];
		CharCursor suffixCursor = new CharCursor("");
		int suffixLength = 0;
		while (suffixCursor.hasNext()) {
			int ch = suffixCursor.nextChar();
			Utf8Category category = Utf8Category.kindOf(ch);
			suffixCodes[suffixLength] = category.decodeValue((suffixKey ^ suffixLength) + category.encodeValue(ch));
			suffixLength++;
		}
		throw new ResolverException(builder.append(new String(suffixCodes, 0, suffixLength)).toString(), null);
			}

	/**
	 * Parses a raw service config map; returns null when there is nothing to parse.
	 */
	@Nullable
	public Result3 parseServiceConfig(Map<String, ?> rawServiceConfig)
	{
		try {
			// A null map gives a null list, and a null or empty list makes the method return null
			// without calling selectConfig.
			List<ServiceConfigParser.PolicyConfig> list = rawServiceConfig != null
					? ServiceConfigParser.parseConfigs(ServiceConfigParser.getConfigList(rawServiceConfig))
							: null;

			return list == null || list.isEmpty() ? null
					: ServiceConfigParser.selectConfig(list, this.registry);
		} catch (RuntimeException e) {
			// A RuntimeException from parsing or selecting becomes a GENERIC error result. It
			// carries a decoded description and keeps the exception as its cause.
			return Result3.ofError(
					ErrorStatus.GENERIC.withDescription(
							ApkPathResolver.decodeText("", 
                                    (short) (SeedState.value() ^
                                            0x37d9))).withCause(e));
		}
	}
}
