package app.util;

import java.io.File;
import java.io.IOException;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.Set;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;

/**
 * One class-path entry, a directory or a jar, with the class loader that reads it. Scanning lists its resources
 * (class files as {@link ClassInfo}) and, for a jar, those of the jars its manifest's class path names.
 */
public final class ClassPathEntry {
    public final File home;
    public final ClassLoader classloader;

    public ClassPathEntry(File home, ClassLoader classloader) {
        this.home = Preconditions6.checkNotNull(home);
        this.classloader = Preconditions6.checkNotNull(classloader);
    }

    public File getFile() {
        return home;
    }

    /** The resources of this entry; a jar named by a manifest is scanned only if it is not in scannedFiles yet. */
    public ElementFilter<ResourceInfo> scanResources(Set<File> scannedFiles) throws IOException {
        ImmutableListBuilder<ResourceInfo> builder = ElementFilter.builder();
        scannedFiles.add(home);
        scan(home, scannedFiles, builder);
        return builder.build();
    }

    private void scan(File file, Set<File> scannedFiles, ImmutableListBuilder<ResourceInfo> builder) throws IOException {
        if (!file.exists()) {
            return;
        }
        if (file.isDirectory()) {
            Set<File> currentPath = new HashSet<File>();
            currentPath.add(file.getCanonicalFile());
            scanDirectory(file, "", currentPath, builder);
        } else {
            scanJar(file, scannedFiles, builder);
        }
    }

    private void scanJar(File file, Set<File> scannedFiles, ImmutableListBuilder<ResourceInfo> builder) throws IOException {
        JarFile jarFile;
        try {
            jarFile = new JarFile(file);
        } catch (IOException notAJar) {
            return;
        }
        try {
            for (File path : ClassPathScanner.getClassPathFromManifest(file, jarFile.getManifest())) {
                if (scannedFiles.add(path.getCanonicalFile())) {
                    scan(path, scannedFiles, builder);
                }
            }
            Enumeration<JarEntry> entries = jarFile.entries();
            while (entries.hasMoreElements()) {
                JarEntry entry = entries.nextElement();
                if (!entry.isDirectory() && !entry.getName().equals(JarFile.MANIFEST_NAME)) {
                    builder.add(resourceOf(entry.getName()));
                }
            }
        } finally {
            jarFile.close();
        }
    }

    /** Walks the directory; a directory reached again through a link on the current path is skipped. */
    private void scanDirectory(File directory, String packagePrefix, Set<File> currentPath,
            ImmutableListBuilder<ResourceInfo> builder) throws IOException {
        File[] files = directory.listFiles();
        if (files == null) {
            return;
        }
        for (File f : files) {
            String name = f.getName();
            if (f.isDirectory()) {
                File canonical = f.getCanonicalFile();
                if (currentPath.add(canonical)) {
                    scanDirectory(canonical, packagePrefix + name + "/", currentPath, builder);
                    currentPath.remove(canonical);
                }
            } else {
                String resourceName = packagePrefix + name;
                if (!resourceName.equals(JarFile.MANIFEST_NAME)) {
                    builder.add(resourceOf(resourceName));
                }
            }
        }
    }

    private ResourceInfo resourceOf(String resourceName) {
        return resourceName.endsWith(".class")
                ? new ClassInfo(resourceName, classloader) : new ResourceInfo(resourceName, classloader);
    }
}
