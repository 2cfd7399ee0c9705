/*
 * Holds a list of TokenEntry records, each with a key, format, text data, raw bytes and data type.
 * Callers can get all entries or only those whose key matches, ignoring case. The class has no add
 * method, so entries go in through the public tokenList field. TokenizedDataKeys supplies key
 * names to compare against. Its static initializer fills each name once, when that class is first
 * used, from a literal and a key taken from one of several providers.
 */
package com.symbol.emdk.barcode;

import app.util.CryptoUtils;
import app.util.RandomBits;
import app.util.JarVerifier;
import app.util.SeedProvider;
import app.util.XorShiftState;
import app.util.CharCursor;
import app.util.KeyProviderE;
import app.util.KeyProviderC;
import util.KeyTable;
import app.util.SeededRandom;
import app.util.SeedGenerator;
import app.util.Utf8Category;

import java.util.ArrayList;
import java.util.Iterator;

public class TokenizedData
{
  /**
   * Inner, non-static class, so creating an entry needs an enclosing TokenizedData instance. The
   * string fields start as empty strings and rawData as null.
   */
  public class TokenEntry{
    public String key=""; 
    public String format=""; 
    public String data ="";
    public byte[] rawData = null; 
    public String dataType="";
    
    /**
     * @return the key
     */
    public String getKey()
    {
      return key;
    }
    /**
     * @return the data
     */
    public String getData()
    {
      return data;
    }
    /**
     * @return the rawData
     */
    public byte[] getRawData()
    {
      return rawData;
    }
    /**
     * @return the dataType
     */
    public String getDataType()
    {
      return dataType;
    }
    /**
     * @return the format
     */
    public String getFormat()
    {
      return format;
    }
  }
  
  public ArrayList<TokenEntry> tokenList;

  public TokenizedData()
  {
    tokenList = new ArrayList<TokenEntry>();
  }
  /**
   * @return : Get array of tokens
   */
  public ArrayList<TokenEntry> getTokens()
  {
    // Returns the live list, not a copy, so a caller's changes alter this object.
    return tokenList;
  }
  /**
   * @param key : Key of token
   * @return : Array of tokens matching the specified key
   */
  public ArrayList<TokenEntry> getTokensByKey(String key)
  {
    ArrayList<TokenEntry> list = new ArrayList<TokenEntry>();
    Iterator<TokenEntry> iter = tokenList.iterator();
    
    while(iter.hasNext())
    {
      TokenEntry entry = iter.next();
      // A null argument simply never matches, but an entry whose key field is null throws
      // NullPointerException. A stored key of "LOT" matches an argument of "lot".
      if (entry.key.equalsIgnoreCase(key))
        list.add(entry);
    }
    // Shrinks the capacity to the number of matches. No match gives an empty list, never null.
    list.trimToSize();
  
    return list;
  }
  
  /**
   * The names are public and not final: each starts as an empty literal and is replaced in the
   * static block below. Other code can also reassign them.
   */
  public static class TokenizedDataKeys
  {    
    static public String DEVICE_IDENTIFIER = "";
    
    static public String DONATION_ID = "";
       
    static public String EXPIRATION_DATE_ORIGINAL = "";
        
    static public String LABELER_IDENTIFICATION_CODE = "";
        
    static public String LOT_NUMBER = "";
    
    static public String MANUFACTURING_DATE_ORIGINAL = "";
    
    static public String MPHO_LOT_NUMBER = "";
      
    static public String PRODUCT_OR_CATALOG_NUMBER = "";
            
    static public String QUANTITY = "";
                
    static public String SERIAL_NUMBER = "";
                
    static public String UNIT_OF_MEASURE_ID = "";

    // Decodes the key names
    static
    {
      {
        // Each block below decodes one name on its own, with its own provider-derived key and
        // per-character formula. No block reads another's result.
        short key = (short) (KeyProviderC.get() ^ 0xfffffb97);
        // As elsewhere, a supplementary code point takes two chars, so the array can have spare
        // slots, and only the first length codes become the name.
        int[] codes = new int["".length()];
        CharCursor cursor = new CharCursor("");
        int length = 0;
        while (cursor.hasNext())
        {
          int codePoint = cursor.next();
          Utf8Category category = Utf8Category.of(codePoint);
          int value = category.toValue(codePoint);
          short[] table = KeyTable.keys;
          // Precedence gives value - (table[i % table.length] ^ (key + i)), the same table-cycling
          // rule used for the status thread's tag.
          codes[length] = category.fromValue(value - (table[length % table.length] ^ key + length));
          length++;
        }
        UNIT_OF_MEASURE_ID = new String(codes, 0, length);
      }

      // Decoded through JarVerifier with a key from KeyProviderE instead of an inline loop.
      SERIAL_NUMBER = JarVerifier.decode("", (short) (KeyProviderE.get() ^ 0x198c));

      {
        short key = (short) (SeedProvider.get() ^ 0xffffccc7);
        int[] codes = new int["".length()];
        CharCursor cursor = new CharCursor("");
        int length = 0;
        while (cursor.hasNext())
        {
          int codePoint = cursor.next();
          Utf8Category category = Utf8Category.of(codePoint);
          // Subtracts twice the key plus the index. At index 2 the offset is key + key + 2.
          codes[length] = category.fromValue(category.toValue(codePoint) - (key + key + length));
          length++;
        }
        QUANTITY = new String(codes, 0, length);
      }

      {
        short firstKey = (short) (RandomBits.get() ^ 0x30c0);
        short secondKey = (short) (RandomBits.get() ^ 0x696d);
        int[] codes = new int["".length()];
        CharCursor cursor = new CharCursor("");
        int length = 0;
        while (cursor.hasNext())
        {
          int codePoint = cursor.next();
          Utf8Category category = Utf8Category.of(codePoint);
          // Subtracts firstKey plus the index, then adds secondKey. The net offset at index i is
          // secondKey - firstKey - i.
          codes[length] = category.fromValue(category.toValue(codePoint) - (firstKey + length) + secondKey);
          length++;
        }
        PRODUCT_OR_CATALOG_NUMBER = new String(codes, 0, length);
      }

      // Uses CryptoUtils with two keys, both derived from XorShiftState.
      MPHO_LOT_NUMBER = CryptoUtils.decode("", (short) (XorShiftState.get() ^ 0xffffa381),
              (short) (XorShiftState.get() ^ 0xffffb7a9));

      {
        short key = (short) (KeyProviderE.get() ^ 0x330e);
        int[] codes = new int["".length()];
        CharCursor cursor = new CharCursor("");
        int length = 0;
        while (cursor.hasNext())
        {
          int codePoint = cursor.next();
          Utf8Category category = Utf8Category.of(codePoint);
          // The offset is key XOR index, not a sum, so at index 0 it is exactly the key. Higher
          // indexes flip only the key's low bits.
          codes[length] = category.fromValue(category.toValue(codePoint) - (key ^ length));
          length++;
        }
        MANUFACTURING_DATE_ORIGINAL = new String(codes, 0, length);
      }

      {
        short firstKey = (short) (KeyProviderE.get() ^ 0x3ec4);
        short secondKey = (short) (KeyProviderE.get() ^ 0x2d17);
        int[] codes = new int["".length()];
        CharCursor cursor = new CharCursor("");
        int length = 0;
        while (cursor.hasNext())
        {
          int codePoint = cursor.next();
          Utf8Category category = Utf8Category.of(codePoint);
          int value = category.toValue(codePoint);
          short[] table = KeyTable.keys;
          // * and + bind before ^, so the table entry is XORed with (i * secondKey + firstKey).
          codes[length] = category.fromValue(value - (table[length % table.length] ^ length * secondKey + firstKey));
          length++;
        }
        LOT_NUMBER = new String(codes, 0, length);
      }

      {
        short firstKey = (short) (KeyProviderC.get() ^ 0xffffbc15);
        short secondKey = (short) (KeyProviderC.get() ^ 0xfffff86f);
        int[] codes = new int["".length()];
        CharCursor cursor = new CharCursor("");
        int length = 0;
        while (cursor.hasNext())
        {
          int codePoint = cursor.next();
          Utf8Category category = Utf8Category.of(codePoint);
          // Both keys are subtracted along with the index: value - firstKey - i - secondKey.
          codes[length] = category.fromValue(category.toValue(codePoint) - (firstKey + length) - secondKey);
          length++;
        }
        LABELER_IDENTIFICATION_CODE = new String(codes, 0, length);
      }

      {
        short firstKey = (short) (SeedGenerator.get() ^ 0xffffca5d);
        short secondKey = (short) (SeedGenerator.get() ^ 0xffffa7d0);
        int[] codes = new int["".length()];
        CharCursor cursor = new CharCursor("");
        int length = 0;
        while (cursor.hasNext())
        {
          int codePoint = cursor.next();
          Utf8Category category = Utf8Category.of(codePoint);
          // Adds firstKey and the index and subtracts secondKey. This is the inverse direction of
          // the LABELER_IDENTIFICATION_CODE block's firstKey term.
          codes[length] = category.fromValue(firstKey + length + category.toValue(codePoint) - secondKey);
          length++;
        }
        EXPIRATION_DATE_ORIGINAL = new String(codes, 0, length);
      }

      {
        short firstKey = (short) (XorShiftState.get() ^ 0xffffc03e);
        short secondKey = (short) (XorShiftState.get() ^ 0xffffa125);
        int[] codes = new int["".length()];
        CharCursor cursor = new CharCursor("");
        int length = 0;
        while (cursor.hasNext())
        {
          int codePoint = cursor.next();
          Utf8Category category = Utf8Category.of(codePoint);
          // The parentheses force the XOR first: (i * secondKey) ^ firstKey is computed, then
          // added to the value. At index 0 this adds firstKey alone.
          codes[length] = category.fromValue((length * secondKey ^ firstKey) + category.toValue(codePoint));
          length++;
        }
        DONATION_ID = new String(codes, 0, length);
      }

      {
        short key = (short) (SeededRandom.get() ^ 0xffff947c);
        int[] codes = new int["".length()];
        CharCursor cursor = new CharCursor("");
        int length = 0;
        while (cursor.hasNext())
        {
          int codePoint = cursor.next();
          Utf8Category category = Utf8Category.of(codePoint);
          // Subtracts key plus index, so the offset grows by one per code point.
          codes[length] = category.fromValue(category.toValue(codePoint) - (key + length));
          length++;
        }
        DEVICE_IDENTIFIER = new String(codes, 0, length);
      }
    }
  }
}
