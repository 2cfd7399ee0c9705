/*
 * A SAXResult whose SAX handler comes from an XmlBinding's config, so a transformer writing to it
 * feeds that handler. getResult asks the same handler for what it built.
 */
package app.util;

import javax.xml.transform.sax.SAXResult;

public class DocumentResultHandler extends SAXResult {

  public final XmlResultHandler handler;

  public DocumentResultHandler(SchemaLoader schemaLoader) throws NestedException {
    // A null loader routes to throwNoHandler, which always throws. Otherwise createSession
    // supplies the binding passed to the other constructor.
    this(schemaLoader == null ? throwNoHandler() : schemaLoader.createSession());
  }

  public DocumentResultHandler(XmlBinding binding) throws NestedException {
    // A null binding is rejected with NestedException before any handler is installed.
    if (binding == null) {
      throw new NestedException(Messages2.getMessage(
          MessageDecoder.decode("", (short) (RandomBits.getSeed() ^ 14440))));
    }
    this.handler = binding.getConfig();
    // Registers the same handler that getResult later reads, so output and result stay tied to one
    // object.
    super.setHandler(this.handler);
  }

  public Object getResult() throws NestedException {
    return handler.getResult();
  }

  /**
   * Declared to return XmlBinding only so it can sit in the constructor's conditional expression.
   * It never returns and always throws NestedException.
   */
  public static XmlBinding throwNoHandler() throws NestedException {
    short s = (short) (SeedGenerator.getSeed() ^ (-3259));
    int[] codePoints = new int["".length()];
    CharCursor cursor = new CharCursor("");
    int index = 0;
    while (cursor.hasNext()) {
      int c = cursor.nextChar();
      Utf8Category category = Utf8Category.kindOf(c);
      codePoints[index] = category.decodeValue(s + s + s + index + category.encodeValue(c));
      index++;
    }
    String message = Messages2.getMessage(new String(codePoints, 0, index));
    throw new NestedException(message);
  }
}
