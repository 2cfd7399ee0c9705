package app.util;

import org.apache.xerces.util.SymbolTable;

/**
 * The symbol table of a parser: one shared String for each name it has seen, so that names
 * compare by identity. Every way in (addSymbol, normalize, resolve, intern...) ends in
 * {@link #intern(String)} or {@link #intern(char[], int, int)} through the name a wrapping
 * table overrides.
 */
public class Resolver2 extends SymbolTable {
    public Resolver2() {
        super();
    }

    public Resolver2(int tableSize) {
        super(tableSize);
    }

    @Override
    public String addSymbol(String symbol) {
        return internString(symbol);
    }

    @Override
    public String addSymbol(char[] buffer, int offset, int length) {
        return internChars(buffer, offset, length);
    }

    /** A namespace name read from an attribute value, interned. */
    public String unescape(String symbol) {
        return addSymbol(symbol);
    }

    public String normalize(String symbol) {
        return addSymbol(symbol);
    }

    public String resolve(String symbol) {
        return addSymbol(symbol);
    }

    public String internString(String symbol) {
        return intern(symbol);
    }

    public String internChars(char[] buffer, int offset, int length) {
        return intern(buffer, offset, length);
    }

    public String intern(String symbol) {
        return super.addSymbol(symbol);
    }

    public String intern(char[] buffer, int offset, int length) {
        return super.addSymbol(buffer, offset, length);
    }

    @Override
    public boolean containsSymbol(String symbol) {
        return containsString(symbol);
    }

    @Override
    public boolean containsSymbol(char[] buffer, int offset, int length) {
        return containsChars(buffer, offset, length);
    }

    public boolean contains(String symbol) {
        return containsString(symbol);
    }

    public boolean contains(char[] buffer, int offset, int length) {
        return containsChars(buffer, offset, length);
    }

    public boolean containsString(String symbol) {
        return super.containsSymbol(symbol);
    }

    public boolean containsChars(char[] buffer, int offset, int length) {
        return super.containsSymbol(buffer, offset, length);
    }
}
