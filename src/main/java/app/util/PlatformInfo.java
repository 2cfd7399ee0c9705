/*
 * Picks one process-wide PlatformInfo at class load: if Class.forName succeeds for a decoded class
 * name, a DetectedPlatformInfo is used, and otherwise an instance of this base class. The base
 * methods report no class loader, read resources through the system loader when no loader is
 * given, read system properties, and open files directly.
 */
package app.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.InputStream;

/**
 * Singleton access to class loaders, resources, system properties and files. A subclass
 * instance is used when a probed class can be loaded.
 */
public class PlatformInfo {

public PlatformInfo() {
}

public ClassLoader getClassLoader() {
return null;
}

public InputStream getResourceStream(ClassLoader l, String name) {
if (l == null) return ClassLoader.getSystemResourceAsStream(name);
else return l.getResourceAsStream(name);
}

public String getSystemProperty(String name) {
return System.getProperty(name);
}

public FileInputStream openFileStream(File resource) throws FileNotFoundException {
	return new FileInputStream(resource);
}

public static Object instance;

static {
	String className = ApkPathResolver.decodeXorText("", (short) (KeyProviderE.getKey() ^ 0x2982));
	PlatformInfo platform;
	try {
		Class.forName(className);
		platform = new DetectedPlatformInfo();
	} catch (Exception ex) {
		platform = new PlatformInfo();
	} catch (Throwable ex) {
		instance = new PlatformInfo();
		// Throwables that are not Exceptions still leave a base instance stored before they are
		// rethrown.
		throw ex;
	}
	instance = platform;
}

public static PlatformInfo getInstance() {
	return (PlatformInfo) instance;
}
}
