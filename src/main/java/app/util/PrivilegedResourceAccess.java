package app.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.security.AccessController;
import java.security.PrivilegedActionException;
import java.util.Enumeration;

/**
 * Provides privileged access to resources.
 */
public class PrivilegedResourceAccess {

  /**
   * Runs the privileged check for the specified file.
   *
   * @return the result of the check.
   */
  public boolean isFileAccessible(File file) {

    return (Boolean) AccessController.doPrivileged(new FileExistsAction(this, file));
  }

  /**
   * Returns a class loader obtained with privileges.
   *
   * @return the class loader.
   */
  public ClassLoader getClassLoader() {

    return (ClassLoader) AccessController.doPrivileged(new ContextClassLoaderAction(this));
  }

  /**
   * Returns the {@code URL} of a resource from a classloader.
   *
   * @param loader which classloader to get the resource from.
   * @param path  the resource to get.
   * @return the {@code URL} of the resource.
   */
  public URL getResource(ClassLoader loader, String path) {

    return (URL) AccessController.doPrivileged(new ResourceUrlAction(this, loader, path));
  }

  /**
   * Returns an input stream to the specified resource from a class loader.
   * @param loader which classloader to get the resource from.
   * @param resource the resource to get and open a stream of.
   * @return the resource as an input stream.
   */
  public InputStream getResourceAsStream(ClassLoader loader, String resource) {

    return (InputStream) AccessController.doPrivileged(new ResourceStreamAction4(this, loader, resource));
  }

  /**
   * Returns a collection of resources from the given class loader.
   * @param loader which classloader to get the resource from.
   * @param path the resource to get.
   * @return the collection of resources.
   * @throws IOException I/O errors while trying to get the resources.
   */
  public Enumeration getResources(ClassLoader loader, String path) throws IOException {

    try {
      return (Enumeration) AccessController.doPrivileged(new ResourcesAction(this, loader, path));
    } catch (PrivilegedActionException e) {
      throw (IOException) e.getException();
    }
  }

  /**
   * Opens a {@code FileInputStream} from a file.
   *
   * @param file file to be opened.
   * @return opened {@code FileInputStream}
   * @throws FileNotFoundException when file cannot be resolved to an opened stream.
   */
  public FileInputStream openFileInput(File file) throws FileNotFoundException {

    try {
      return (FileInputStream) AccessController.doPrivileged(new FileInputStreamOpener(this, file));
    } catch (PrivilegedActionException e) {
      throw (FileNotFoundException) e.getException();
    }
  }

  /**
   * Get system property.
   *
   * @param property property to get.
   * @return system property.
   */
  public String getSystemProperty(String property) {

    return (String) AccessController.doPrivileged(new SystemPropertyAction3(this, property));
  }

  /**
   * Returns an input stream to the specified URL.
   * @param url the {@code URL} to get a stream from.
   * @return a stream to the specified {@code URL}.
   * @throws IOException Thrown when there is an I/O error during construction of the
   *                     {@code InputStream}.
   */
  public InputStream openUrlStream(URL url) throws IOException {

    try {
      return (InputStream) AccessController.doPrivileged(new StreamOpenAction(this, url));
    } catch (PrivilegedActionException e) {
      throw (IOException) e.getException();
    }
  }
}
