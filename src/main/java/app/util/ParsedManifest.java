/*
 * Carries the fields of one parsed address-book entry and renders them as text. The constructor
 * keeps each argument as passed, storing the array references directly, and tags the result with
 * the address-book kind. describe prints a chosen subset of the fields in a fixed order and leaves
 * out the phone, e-mail and address type labels.
 */
package app.util;

/** An address card: names, phones, e-mails, addresses and the rest, each as the code gave them. */
public final class ParsedManifest extends DescribableBase {

  public final String[] names;
  public final String[] nicknames;
  public final String pronunciation;
  public final String[] phoneNumbers;
  /**
   * Labels kept beside phoneNumbers; describe never prints them, just as it skips emailTypes and
   * addressTypes.
   */
  public final String[] phoneTypes;
  public final String[] emails;
  public final String[] emailTypes;
  public final String instantMessenger;
  public final String note;
  public final String[] addresses;
  public final String[] addressTypes;
  public final String org;
  public final String birthday;
  public final String title;
  public final String[] urls;
  public final String[] geo;

  public ParsedManifest(String[] names, String[] nicknames, String pronunciation, String[] phoneNumbers,
                        String[] phoneTypes, String[] emails, String[] emailTypes, String instantMessenger,
                        String note, String[] addresses, String[] addressTypes, String org, String birthday,
                        String title, String[] urls, String[] geo) {
    super(Constants3.ADDRESS_BOOK);
    this.names = names;
    this.nicknames = nicknames;
    this.pronunciation = pronunciation;
    this.phoneNumbers = phoneNumbers;
    this.phoneTypes = phoneTypes;
    this.emails = emails;
    this.emailTypes = emailTypes;
    this.instantMessenger = instantMessenger;
    this.note = note;
    this.addresses = addresses;
    this.addressTypes = addressTypes;
    this.org = org;
    this.birthday = birthday;
    this.title = title;
    this.urls = urls;
    this.geo = geo;
  }

  @Override
  public String describe() {
    // 100 is only the starting capacity, and the builder grows as needed.
    StringBuilder result = new StringBuilder(100);
    // Output order differs from field order: names, nicknames, pronunciation, title, org,
    // addresses, phones, e-mails, messenger, URLs, birthday and geo, with the note last.
    appendLines(names, result);
    appendLines(nicknames, result);
    appendLine(pronunciation, result);
    appendLine(title, result);
    appendLine(org, result);
    appendLines(addresses, result);
    appendLines(phoneNumbers, result);
    appendLines(emails, result);
    appendLine(instantMessenger, result);
    appendLines(urls, result);
    appendLine(birthday, result);
    appendLines(geo, result);
    appendLine(note, result);
    return result.toString();
  }
}
