/*
 * Holds a reusable, mutable descriptor with a short kind, name, aliases, flag, level, path, label
 * and callback owner. The KIND_ and STATE_ constants supply values 0 to 7 and 0 to 3. initialize
 * and copyFrom fill every field, and clear resets them.
 */
package app.util;

public class ResourceDescriptor {
   public static final short KIND_4 = 4;
   public static final short KIND_1 = 1;
   public static final short STATE_1 = 1;
   public static final short KIND_7 = 7;
   public static final short KIND_2 = 2;
   public static final short STATE_2 = 2;
   public static final short KIND_6 = 6;
   public static final short KIND_3 = 3;
   public static final short KIND_0 = 0;
   public static final short STATE_3 = 3;
   public static final short KIND_5 = 5;
   public static final short STATE_0 = 0;
   public short kind;
   public String name;
   public String[] aliases;
   public boolean flag;
   public short level;
   public String path;
   public String label;
   public ValueCallback2 owner;

   /**
    * Copies aliasArray into a new array, so later edits to the caller's array do not show here; a
    * null or empty array is stored as null.
    */
   public void initialize(short code, String name, String[] aliasArray, boolean value, short level, String path, String label, ValueCallback2 callback) {
      this.kind = code;
      this.name = name;
      if (aliasArray != null && aliasArray.length > 0) {
         this.aliases = new String[aliasArray.length];
         System.arraycopy(aliasArray, 0, this.aliases, 0, this.aliases.length);
      } else {
         this.aliases = null;
      }

      this.flag = value;
      this.level = level;
      this.path = path;
      this.label = label;
      this.owner = callback;
   }

   public void clear() {
      // -1 lies outside every KIND_ and STATE_ constant, marking kind and level as unset.
      this.kind = -1;
      this.name = null;
      this.aliases = null;
      this.flag = false;
      this.level = -1;
      this.path = null;
      this.label = null;
      this.owner = null;
   }

   /**
    * Makes a new aliases array but shares the alias strings, path, label and owner reference with
    * source.
    */
   public void copyFrom(ResourceDescriptor source) {
      this.kind = source.kind;
      this.name = source.name;
      if (source.aliases != null && source.aliases.length > 0) {
         this.aliases = new String[source.aliases.length];
         System.arraycopy(source.aliases, 0, this.aliases, 0, this.aliases.length);
      } else {
         this.aliases = null;
      }

      this.flag = source.flag;
      this.level = source.level;
      this.path = source.path;
      this.label = source.label;
      this.owner = source.owner;
   }
}
