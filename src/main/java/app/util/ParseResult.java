package app.util;

/** A link, with its title when the code gave one. */
public final class ParseResult extends DescribableBase {

  public final String uri;
  public final String title;

  public ParseResult(String uri, String title) {
    super(Constants3.URI);
    this.uri = uri;
    this.title = title;
  }

  @Override
  public String describe() {
    StringBuilder result = new StringBuilder(30);
    appendLine(title, result);
    appendLine(uri, result);
    return result.toString();
  }
}
