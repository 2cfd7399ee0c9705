/*
 * Builds an immutable snapshot of the resources visible through a ClassLoader and answers class
 * queries over it. from walks the loader and all its parents, keeping one owning loader per
 * classpath file with parents taking precedence, and then has each entry scan its resources with
 * the full set of known files. The class queries narrow that snapshot step by step: by ClassInfo
 * type, by ReadyStateFilter for top-level classes, then by package. Static helpers turn URLs and
 * manifest Class-Path values into Files, keeping only URLs whose protocol equals a string computed
 * at runtime.
 */
package app.util;

import java.io.File;
import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URISyntaxException;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.jar.Attributes;
import java.util.jar.Manifest;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

public final class ClassPathScanner
{
	/**
	 * Receives warnings for classpath entries that cannot be turned into URLs.
	 */
	public static final Logger logger;

	/**
	 * Splits a manifest Class-Path value on a separator built in the static block. Empty pieces
	 * are dropped, so repeated separators add no entries.
	 */
	public static final Pattern2 splitter;

	public static final String TOKEN;

	/**
	 * The query methods all derive their results from this snapshot.
	 */
	public final ElementFilter<ResourceInfo> resources;

	static
	{
		TOKEN = OffsetDecoder.decodeAlternate("", (short) (PivotSeed.value() ^ 0xffffae03));
		logger = Logger.getLogger(ClassPathScanner.class.getName());
		short mask = (short) (MaskSeed.value() ^ 0xffffe382);
		int[] codes = new int["".length()];
		CodePointReader reader = new CodePointReader("");
		int i = 0;
		while (reader.hasNext())
		{
			int codePoint = reader.next();
			CharCodec codec = CharCodec.of(codePoint);
			codes[i] = codec.encode(mask + mask + i + codec.decode(codePoint));
			i++;
		}
		splitter = Pattern2.on(new String(codes, 0, i)).omitEmptyStrings();
	}

	public static Logger getLogger()
	{
		return logger;
	}

	public ClassPathScanner(ElementFilter<ResourceInfo> resources)
	{
		this.resources = resources;
	}

	/**
	 * Makes two passes over the entries. The first collects every entry's file into prefix, so
	 * each scan in the second pass receives the full set of files, not only those listed before
	 * it.
	 */
	public static ClassPathScanner from(ClassLoader classloader) throws IOException
	{
		ElementFilter<ClassPathEntry> entries = getEntries(classloader);
		Set<File> prefix = new java.util.HashSet<File>();
		for (Iterator<ClassPathEntry> it = entries.iterator(); it.hasNext();)
		{
			prefix.add(((ClassPathEntry) it.next()).getFile());
		}

		ImmutableListBuilder b = ElementFilter.builder();
		for (Iterator<ClassPathEntry> it = entries.iterator(); it.hasNext();)
		{
			b.addAll(((ClassPathEntry) it.next()).scanResources(prefix));
		}
		return new ClassPathScanner(b.build());
	}

	public ElementFilter<ResourceInfo> getResources()
	{
		return resources;
	}

	public ElementFilter<ClassInfo> getAllClasses()
	{
		// toSet on the filtered view keeps each ClassInfo once.
		return FluentIterable.from(resources).filter(ClassInfo.class).toSet();
	}

	public ElementFilter<ClassInfo> getTopLevelClasses()
	{
		// The set is rebuilt on every call. ReadyStateFilter receives this scanner.
		return FluentIterable.from(resources).filter(ClassInfo.class).filter(
			new ReadyStateFilter(this)).toSet();
	}

	/**
	 * Compares the package name exactly, so classes in subpackages are excluded. A null name fails
	 * the precondition check.
	 */
	public ElementFilter<ClassInfo> getTopLevelClassesInPackage(String value)
	{
		Preconditions6.checkNotNull(value);
		ImmutableListBuilder b = ElementFilter.builder();
		for (Iterator<ClassInfo> it = getTopLevelClasses().iterator(); it.hasNext();)
		{
			ClassInfo elem = (ClassInfo) it.next();
			if (elem.getPackageName().equals(value))
			{
				b.add(elem);
			}
		}
		return b.build();
	}

	public ElementFilter<ClassInfo> getTopLevelClassesRecursive(String packageName)
	{
		Preconditions6.checkNotNull(packageName);
		// Appending '.' makes the prefix stop at a package boundary. For "a.b" the prefix "a.b."
		// matches a.b.C and a.b.d.E but not a.bc.F.
		int length = String.valueOf(packageName).length() + 1;
		String startSegment = new StringBuilder(length).append(packageName).append('.').toString();
		ImmutableListBuilder b = ElementFilter.builder();
		for (Iterator<ClassInfo> it = getTopLevelClasses().iterator(); it.hasNext();)
		{
			ClassInfo p = (ClassInfo) it.next();
			if (p.getName().startsWith(startSegment))
			{
				b.add(p);
			}
		}
		return b.build();
	}

	/**
	 * Wraps each file/loader pair in a ClassPathEntry, keeping the map's order, with parents
	 * first.
	 */
	public static ElementFilter<ClassPathEntry> getEntries(ClassLoader classloader)
	{
		ImmutableListBuilder builder = ElementFilter.builder();
		Iterator<Map.Entry<File, ClassLoader>> iterator = getEntriesRecursive(classloader).entrySet().iterator();
		while (iterator.hasNext())
		{
			Map.Entry<File, ClassLoader> cs = (Map.Entry<File, ClassLoader>) iterator.next();
			builder.add(new ClassPathEntry((File) cs.getKey(), (ClassLoader) cs.getValue()));
		}
		return builder.build();
	}

	public static ElementFilter<File> getClassPathFromManifest(final File jarFile,
		@NullableDecl final Manifest manifest)
	{
		// A missing manifest contributes no entries.
		if (manifest == null)
		{
			return ElementFilter.of();
		}
		final ImmutableListBuilder b = ElementFilter.builder();
		String classpathAttribute = manifest.getMainAttributes().getValue(Attributes.Name.CLASS_PATH.toString());
		if (classpathAttribute != null)
		{
			for (String path : splitter.split(classpathAttribute))
			{
				URL url;
				try
				{
					// Each path is resolved relative to the jar's own URL, so "lib/x.jar" listed
					// in /p/app.jar becomes /p/lib/x.jar.
					url = getUrlForPath(jarFile, path);
				}
				catch (final MalformedURLException e)
				{
					// Ignore bad entry
					logger.warning(
						OffsetDecoder.decode("", (short) (BaseSeed.value() ^ 0xfffff976)) + path);
					// The malformed entry is logged and skipped, and the remaining entries are
					// still processed.
					continue;
				}
				String protocol = url.getProtocol();
				short mask = (short) (PivotSeed.value() ^ 0xffffca89);
				int[] codes = new int["".length()];
				CodePointReader reader = new CodePointReader("");
				int i = 0;
				while (reader.hasNext())
				{
					int codePoint = reader.next();
					CharCodec codec = CharCodec.of(codePoint);
					int decoded = codec.decode(codePoint);
					short[] key = KeyTable.keys;
					codes[i] = codec.encode((key[i % key.length] ^ mask + mask + i) + decoded);
					i++;
				}
				// Only URLs whose protocol equals the computed string become Files. Any other URL
				// is dropped without a warning.
				if (protocol.equals(new String(codes, 0, i)))
				{
					b.add(toFile(url));
				}
			}
		}
		return b.build();
	}

	/**
	 * Recurses to the root loader first, so the parents' files go in first. The containsKey check
	 * then keeps the parent as owner when a child lists the same file, and the LinkedHashMap keeps
	 * that order in the copy.
	 */
	public static ImmutableMap<File, ClassLoader> getEntriesRecursive(ClassLoader classloader)
	{
		LinkedHashMap retval = EntryIterators.newLinkedHashMap();
		ClassLoader parent = classloader.getParent();
		if (parent != null)
		{
			retval.putAll(getEntriesRecursive(parent));
		}

		ImmutableList<URL> resources = getUrls(classloader);
		for (Iterator<URL> it = resources.iterator(); it.hasNext();)
		{
			URL url = it.next();
			if (url.getProtocol().equals(
				SimpleDecoder.decode("", (short) (OffsetSeed.value() ^ 0x5048))))
			{
				File file = toFile(url);
				if (!retval.containsKey(file))
				{
					retval.put(file, classloader);
				}
			}
		}
		return ImmutableMap.copyOf(retval);
	}

	/**
	 * A URLClassLoader supplies its own URLs. The system loader, when it is not a URLClassLoader,
	 * falls back to parsing the class path property. Any other loader contributes nothing.
	 */
	public static ImmutableList<URL> getUrls(ClassLoader classloader)
	{
		if (classloader instanceof URLClassLoader)
		{
			return ImmutableList.copyOf(((URLClassLoader) classloader).getURLs());
		}
		if (classloader.equals(ClassLoader.getSystemClassLoader()))
		{
			return getSystemClassPathUrls();
		}
		return ImmutableList.of();
	}

	public static ImmutableList<URL> getSystemClassPathUrls()
	{
		ImmutableSortedCollectionBuilder builder = ImmutableList.builder();
		// Splits the class path property on the platform path separator.
		for (final String entry : Pattern2.on(SystemProperty.PATH_SEPARATOR.value())
			.split(SystemProperty.JAVA_CLASS_PATH.value()))
		{
			try
			{
				try
				{
					builder.add(new File(entry).toURI().toURL());
				}
				catch (SecurityException squelched)
				{
					// Fall back to a URL built from the absolute path
					final String scheme = StringDecoderC.decode("", (short) (MaskSeed.value()
						^ 0xffffb5c2), (short) (MaskSeed.value() ^ 0xfffff436));
					// When toURI is refused with a SecurityException, the URL is built from the
					// computed scheme and the absolute path instead.
					builder.add(new URL(scheme, null, new File(entry).getAbsolutePath()));
				}
			}
			catch (MalformedURLException e)
			{
				// An entry that cannot form a URL is logged and left out; the other entries are
				// unaffected.
				logger.log(Level.WARNING,
					StringDecoderA2.decode("", (short) (SaltSeed.value() ^ 0xffff8e06))
						+ entry, e);
			}
		}
		return builder.build();
	}

	public static URL getUrlForPath(File theFile, String path) throws MalformedURLException
	{
		return new URL(theFile.toURI().toURL(), path);
	}

	/**
	 * Drops the last six characters and turns slashes into dots, so "a/b/C.class" becomes "a.b.C".
	 * Names shorter than six characters throw.
	 */
	public static String toClassName(String filename)
	{
		return filename.substring(0, filename.length() - 6).replace('/', '.');
	}

	public static File toFile(URL url)
	{
		String protocol = url.getProtocol();
		short mask = (short) (MaskSeed.value() ^ 0xffff8381);
		short step = (short) (MaskSeed.value() ^ 0xffffcb31);
		int[] codes = new int["".length()];
		CodePointReader reader = new CodePointReader("");
		int i = 0;
		while (reader.hasNext())
		{
			int codePoint = reader.next();
			CharCodec codec = CharCodec.of(codePoint);
			int decoded = codec.decode(codePoint);
			short[] key = KeyTable.keys;
			codes[i] = codec.encode((key[i % key.length] ^ mask + mask + i * step) + decoded);
			i++;
		}
		// Any URL with a different protocol fails this argument check.
		Preconditions6.checkArgument(protocol.equals(new String(codes, 0, i)));
		try
		{
			return new File(url.toURI());
		}
		catch (URISyntaxException e)
		{
			// A URL that is not a valid URI, for example one with an unescaped space, falls back
			// to its raw path.
			return new File(url.getPath());
		}
	}
}
