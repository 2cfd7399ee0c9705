/*
 * Supplies Xerces-backed DOM documents and extends the superclass's feature check. createDocument
 * returns a bare DocumentImpl when all its arguments are null. It rejects a doctype that already
 * belongs to a document, and otherwise builds a document around the doctype with one root element.
 * hasFeature accepts a true answer from the superclass; otherwise it compares the feature against
 * four names decoded at run time and the version against one decoded string. A single static
 * INSTANCE is handed out by getInstance.
 */
package app.util;

import org.apache.xerces.dom.DocumentImpl;
import org.w3c.dom.DOMException;
import org.w3c.dom.DOMImplementation;
import org.w3c.dom.Document;
import org.w3c.dom.DocumentType;
import org.w3c.dom.Element;

public class XmlDomImplementation extends DomImplementationBase
      implements DOMImplementation
  {

      public static DOMImplementation getInstance()
      {
          return INSTANCE;
      }

      @Override
      public Document createDocument(String namespaceUri, String qualifiedname, DocumentType doctype)
              throws DOMException
      {
          // With no namespace, name or doctype, the document is returned without a root element.
          if(namespaceUri == null && qualifiedname == null && doctype == null)
          {
              return new DocumentImpl();
          } else
          {
              // a doctype already owned by another document cannot be reused
              if(doctype != null && doctype.getOwnerDocument() != null)
              {
                  // The error text comes from LocaleMessages, keyed by two strings decoded below
                  // from KeyProviderE keys.
                  short key = (short) (KeyProviderE.getKey() ^ 0x5dee);
                  short step = (short) (KeyProviderE.getKey() ^ 0x34d7);
                  int[] codes = new int["".length()];
                  CodePointCursor cursor = new CodePointCursor("");
                  int i = 0;
                  while(cursor.hasNext())
                  {
                      int codePoint = cursor.next();
                      CharShifter shifter = CharShifter.of(codePoint);
                      int offset = shifter.toOffset(codePoint);
                      short[] table = ShortTable.SHORT_VALUES;
                      // Java precedence makes this the table entry, chosen by index modulo the
                      // table length, XORed with twice the key plus the index times step.
                      codes[i] = shifter.fromOffset((table[i % table.length] ^ key + key + i * step) + offset);
                      i++;
                  }
                  String text1 = new String(codes, 0, i);
                  short key2 = (short) (KeyProviderE.getKey() ^ 0x6f35);
                  int[] codes2 = new int["".length()];
                  CodePointCursor cursor2 = new CodePointCursor("");
                  int j = 0;
                  while(cursor2.hasNext())
                  {
                      int codePoint = cursor2.next();
                      CharShifter shifter = CharShifter.of(codePoint);
                      codes2[j] = shifter.fromOffset((key2 ^ j) + shifter.toOffset(codePoint));
                      j++;
                  }
                  String message = LocaleMessages.getString(text1, new String(codes2, 0, j), null);
                  // Code 4 is the DOM standard's WRONG_DOCUMENT_ERR.
                  throw new DOMException((short) 4, message);
              }
              // The doctype goes into the new document first. The root element is then created
              // with the given namespace and qualified name and appended.
              DocumentImpl document = new DocumentImpl(doctype);
              Element element = document.createElementNS(namespaceUri, qualifiedname);
              document.appendChild(element);
              return document;
          }
      }

      @Override
      public boolean hasFeature(String feature, String version)
      {
          // A true answer from the superclass is returned unchanged; the checks below run only
          // when it says false.
          boolean flag = super.hasFeature(feature, version);
          if(!flag)
          {
              flag = false;
              // A null or empty version accepts any version. Otherwise the version must equal
              // text2 exactly, case included.
              boolean anyVersion = version == null || version.length() == 0;
              // A feature that starts with the decoded prefix loses its first character before the
              // comparisons.
              if(feature.startsWith(CryptoUtils.decodeText("", (short) (SeededRandom.nextInt() ^ 0xffff8b68))))
                  feature = feature.substring(1);
              short key = (short) (KeyProviderE.getKey() ^ 0x376);
              int[] codes = new int["".length()];
              CodePointCursor cursor = new CodePointCursor("");
              int i = 0;
              while(cursor.hasNext())
              {
                  int codePoint = cursor.next();
                  CharShifter shifter = CharShifter.of(codePoint);
                  codes[i] = shifter.fromOffset(shifter.toOffset(codePoint) - (key + i));
                  i++;
              }
              // Feature names are compared ignoring case, unlike the version.
              boolean matchesFirst = feature.equalsIgnoreCase(new String(codes, 0, i));
              short key2 = (short) (RandomBits.getSeed() ^ 0x4a27);
              short step2 = (short) (RandomBits.getSeed() ^ 0x54d3);
              int[] codes2 = new int["".length()];
              CodePointCursor cursor2 = new CodePointCursor("");
              int j = 0;
              while(cursor2.hasNext())
              {
                  int codePoint = cursor2.next();
                  CharShifter shifter = CharShifter.of(codePoint);
                  codes2[j] = shifter.fromOffset((j * step2 ^ key2) + shifter.toOffset(codePoint));
                  j++;
              }
              String text2 = new String(codes2, 0, j);
              // Each nested test runs only when the previous name, or the version, failed. A match
              // on any name with an acceptable version skips the remaining tests and sets the flag
              // to true.
              if(!matchesFirst || !anyVersion && !version.equals(text2))
              {
                  short key3 = (short) (SeededRandom.nextInt() ^ 0xffff99a8);
                  short step3 = (short) (SeededRandom.nextInt() ^ 0xffffaf45);
                  int[] codes3 = new int["".length()];
                  CodePointCursor cursor3 = new CodePointCursor("");
                  int k = 0;
                  while(cursor3.hasNext())
                  {
                      int codePoint = cursor3.next();
                      CharShifter shifter = CharShifter.of(codePoint);
                      codes3[k] = shifter.fromOffset(key3 + k + shifter.toOffset(codePoint) - step3);
                      k++;
                  }
                  String text3 = new String(codes3, 0, k);
                  if(!feature.equalsIgnoreCase(text3) || !anyVersion && !version.equals(text2))
                  {
                      short key4 = (short) (SeedSource.getSeed() ^ 0xfffffeab);
                      short step4 = (short) (SeedSource.getSeed() ^ 0xfffffd22);
                      int[] codes4 = new int["".length()];
                      CodePointCursor cursor4 = new CodePointCursor("");
                      int m = 0;
                      while(cursor4.hasNext())
                      {
                          int codePoint = cursor4.next();
                          CharShifter shifter = CharShifter.of(codePoint);
                          codes4[m] = shifter.fromOffset(shifter.toOffset(codePoint) - (key4 + m) - step4);
                          m++;
                      }
                      if(!feature.equalsIgnoreCase(new String(codes4, 0, m)) || !anyVersion && !version.equals(text2))
                      {
                          short key5 = (short) (SeedGenerator.getSeed() ^ 0xffff9685);
                          short step5 = (short) (SeedGenerator.getSeed() ^ 0xffff9986);
                          int[] codes5 = new int["".length()];
                          CodePointCursor cursor5 = new CodePointCursor("");
                          int n = 0;
                          while(cursor5.hasNext())
                          {
                              int codePoint = cursor5.next();
                              CharShifter shifter = CharShifter.of(codePoint);
                              int offset = shifter.toOffset(codePoint);
                              short[] table = ShortTable.SHORT_VALUES;
                              // By precedence, this subtracts the table entry XORed with the sum
                              // of the index times step5 and key5.
                              codes5[n] = shifter.fromOffset(offset - (table[n % table.length] ^ n * step5 + key5));
                              n++;
                          }
                          // Reached only after the first and third names failed. It returns false
                          // unless the fourth name or text3 matches with an acceptable version.
                          if((!feature.equalsIgnoreCase(new String(codes5, 0, n)) || !anyVersion && !version.equals(text2))
                                  && (!feature.equalsIgnoreCase(text3) || !anyVersion && !version.equals(text2)))
                              return flag;
                      }
                  }
              }
              // Reached when one of the four names matched with an acceptable version.
              flag = true;
          }
          return flag;
      }

      public XmlDomImplementation()
      {
      }

      public static XmlDomImplementation INSTANCE = new XmlDomImplementation();

}
