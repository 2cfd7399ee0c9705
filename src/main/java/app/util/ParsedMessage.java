package app.util;

/** A text message to send: the number, how (SMS or MMS), its subject and its body. */
public final class ParsedMessage extends DescribableBase {

  public final String number;
  public final String via;
  public final String subject;
  public final String body;

  public ParsedMessage(String number, String via, String subject, String body) {
    super(Constants3.SMS);
    this.number = number;
    this.via = via;
    this.subject = subject;
    this.body = body;
  }

  @Override
  public String describe() {
    StringBuilder result = new StringBuilder(100);
    appendLine(number, result);
    appendLine(subject, result);
    appendLine(body, result);
    return result.toString();
  }
}
