/*
 * Tracks one namespace scope for SAX-style name processing: prefix-to-URI and URI-to-prefix
 * tables, a default URI and caches of resolved element and attribute names. A new child scope
 * first shares its parent's tables through inheritFrom. The first declarePrefix in that scope then
 * calls initTables, which clones the tables so that new bindings stay out of the parent.
 * processName resolves a raw name against these tables and caches the triple it produces. clear
 * drops every table reference, after which name lookups return null and processName cannot be
 * used.
 */
package app.util;

import java.util.Collections;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

import org.xml.sax.helpers.NamespaceSupport;

public final class NamespaceContext2 {
    public Hashtable prefixToUri;
    public Hashtable elementNameCache = null;
    public Hashtable uriToPrefix = null;
    public Hashtable attributeNameCache = null;
    public final NamespaceSupport namespaceSupport;
    public String defaultUri = null;
    public Vector declaredPrefixes = null;
    /**
     * True once this scope owns its tables; false while they are still shared with the parent.
     */
    public boolean isPushed = false;
    public NamespaceContext2 parent = null;

    public NamespaceContext2(NamespaceSupport namespaceSupport) {
        this.prefixToUri = null;
        this.namespaceSupport = namespaceSupport;
        initTables();
    }

    private void initTables() {
        Hashtable hashtable = this.prefixToUri;
        // Clones the inherited tables so that declarations here do not change the parent's; with
        // no tables yet, it starts empty ones.
        this.prefixToUri = hashtable != null ? (Hashtable) hashtable.clone() : new Hashtable();
        Hashtable hashtable2 = this.uriToPrefix;
        this.uriToPrefix = hashtable2 != null ? (Hashtable) hashtable2.clone() : new Hashtable();
        // The name caches always start empty, because a new binding can change how a cached name
        // would resolve.
        this.elementNameCache = new Hashtable();
        this.attributeNameCache = new Hashtable();
        this.isPushed = true;
    }

    public void inheritFrom(NamespaceContext2 namespaceContext2) {
        this.parent = namespaceContext2;
        this.declaredPrefixes = null;
        // Shares the parent's table objects without copying; isPushed is set to false so that the
        // first declarePrefix copies them before writing.
        this.prefixToUri = namespaceContext2.prefixToUri;
        this.uriToPrefix = namespaceContext2.uriToPrefix;
        this.elementNameCache = namespaceContext2.elementNameCache;
        this.attributeNameCache = namespaceContext2.attributeNameCache;
        this.defaultUri = namespaceContext2.defaultUri;
        this.isPushed = false;
    }

    public String getPrefix(String str) {
        Hashtable hashtable = this.uriToPrefix;
        if (hashtable == null) {
            return null;
        }
        return (String) hashtable.get(str);
    }

    public Enumeration getDeclaredPrefixes() {
        Vector vector = this.declaredPrefixes;
        return vector == null ? Collections.emptyEnumeration() : vector.elements();
    }

    public void clear() {
        this.parent = null;
        this.prefixToUri = null;
        this.uriToPrefix = null;
        this.elementNameCache = null;
        this.attributeNameCache = null;
        this.defaultUri = null;
    }

    // Splits a qualified name into {namespace URI, local name, raw name}, caching the result.
    public String[] processName(String str, boolean isAttribute) {
        // Elements and attributes are cached separately because an unprefixed element takes the
        // default URI and an unprefixed attribute does not.
        Hashtable hashtable = isAttribute ? this.attributeNameCache : this.elementNameCache;
        String[] strArr = (String[]) hashtable.get(str);
        if (strArr != null) {
            return strArr;
        }
        String[] strArr2 = new String[3];
        strArr2[2] = str.intern();
        int iIndexOf = str.indexOf(58);
        short key = (short) (OffsetSeed.seed() ^ 0x1b77);
        int[] codes = new int["".length()];
        CodePointReader reader = new CodePointReader("");
        int i = 0;
        while (reader.hasNext()) {
            int codePoint = reader.next();
            CharCodec mapper = CharCodec.forCodePoint(codePoint);
            codes[i] = mapper.encode(mapper.decode(codePoint) - (key + i));
            i++;
        }
        // This computed string is compared with unprefixed attribute names and with element
        // prefixes below.
        String decodedName = new String(codes, 0, i);
        if (iIndexOf == -1) {
            if (isAttribute) {
                // An unprefixed attribute matching the computed string gets a special URI only
                // when the NamespaceSupport has isNamespaceDeclUris set; every other unprefixed
                // attribute gets "".
                if (Interner.intern(str) == Interner.intern(decodedName) && this.namespaceSupport.isNamespaceDeclUris()) {
                    strArr2[0] = NameDecoder.decode("",
                            (short) (SaltSeed.seed() ^ 0x7553), (short) (SaltSeed.seed() ^ 0x7f46));
                } else {
                    strArr2[0] = "";
                }
            } else {
                // For example, the element "item" with default URI "urn:x" resolves to {"urn:x",
                // "item", "item"}, and with no default URI to {"", "item", "item"}.
                String str2 = this.defaultUri;
                if (str2 == null) {
                    strArr2[0] = "";
                } else {
                    strArr2[0] = str2;
                }
            }
            strArr2[1] = strArr2[2];
        } else {
            String strSubstring = str.substring(0, iIndexOf);
            String strSubstring2 = str.substring(iIndexOf + 1);
            // A name that starts with a colon, such as ":a", has an empty prefix and resolves
            // through the default URI.
            String str3 = "".equals(strSubstring) ? this.defaultUri : (String) this.prefixToUri.get(strSubstring);
            // An unknown prefix, such as "p:x" with no binding for "p", returns null and is not
            // cached; an element whose prefix equals the computed string also returns null.
            if (str3 == null || (!isAttribute && decodedName.equals(strSubstring))) {
                return null;
            }
            strArr2[0] = str3;
            strArr2[1] = strSubstring2.intern();
        }
        // The cache key is the interned raw name, so a repeat call returns the same array object.
        hashtable.put(strArr2[2], strArr2);
        return strArr2;
    }

    public String getUri(String str) {
        // The empty prefix stands for the default namespace, which is kept outside the prefix
        // table.
        if ("".equals(str)) {
            return this.defaultUri;
        }
        Hashtable hashtable = this.prefixToUri;
        if (hashtable == null) {
            return null;
        }
        return (String) hashtable.get(str);
    }

    public void declarePrefix(String str, String str2) {
        // Copies the shared tables on the first declaration in this scope, so the parent's
        // bindings are left unchanged.
        if (!this.isPushed) {
            initTables();
        }
        if (this.declaredPrefixes == null) {
            this.declaredPrefixes = new Vector();
        }
        String strIntern = str.intern();
        String strIntern2 = str2.intern();
        if ("".equals(strIntern)) {
            if ("".equals(strIntern2)) {
                // An empty URI for the empty prefix resets the default namespace to null instead
                // of binding it to "".
                strIntern2 = null;
            }
            this.defaultUri = strIntern2;
        } else {
            this.prefixToUri.put(strIntern, strIntern2);
            // The reverse map keeps one prefix per URI, so when two prefixes share a URI,
            // getPrefix returns the one declared last.
            this.uriToPrefix.put(strIntern2, strIntern);
        }
        // Records every declared prefix, including the empty one, for getDeclaredPrefixes; the
        // list is reset by inheritFrom.
        this.declaredPrefixes.addElement(strIntern);
    }

    public Enumeration getPrefixes() {
        Hashtable hashtable = this.prefixToUri;
        // Lists every prefix visible in this scope, inherited ones included, but not the default
        // namespace.
        return hashtable == null ? Collections.emptyEnumeration() : hashtable.keys();
    }
}
