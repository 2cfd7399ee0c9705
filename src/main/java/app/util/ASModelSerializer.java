package app.util;

import java.io.OutputStream;

import org.w3c.dom.ls.LSSerializer;

/**
 * An {@link LSSerializer} that can also write a model to an output stream.
 */
public interface ASModelSerializer extends LSSerializer {
   public void writeASModel (OutputStream out, DomNode node) throws Exception;
}
