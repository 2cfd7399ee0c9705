package app.util;

import org.w3c.dom.DOMConfiguration;
import org.w3c.dom.ls.LSInput;

/**
 * Loads a {@link SchemaModel} from a URI, a {@link StringList}, an {@link InputList} or an
 * {@link LSInput}.
 */

public interface DomLoader {

  /**
   * The {@link DOMConfiguration} object used when loading.
   */
  DOMConfiguration getConfig();

  /**
   * Loads a model from a location identified by a URI reference.
   * @param uri The location to be read.
   */
  SchemaModel parseUri(String uri);

  /**
   * Loads a model from the given {@link StringList}.
   */
  SchemaModel parseResource(StringList schemaStream);

  /**
   * Loads a model from the given {@link InputList}.
   */
  SchemaModel parseStream(InputList inputStream);

  /**
   * Loads a model from the given {@link LSInput}.
   */
  SchemaModel parseLSInput(LSInput input);
}
