/*
 * Finds components declared in the application's manifest metadata and creates them by reflection.
 * getComponents reads the package's ApplicationInfo together with its metadata bundle. It keeps
 * each key whose value equals a marker string built in the loop, and passes that key as a class
 * name to instantiate. instantiate calls the class's no-argument constructor and checks that the
 * result is a LegacyCombined. Debug and verbose messages are gated by Log.isLoggable on a tag
 * built at call time, and lookup or construction failures surface as unchecked exceptions.
 */
package app.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.util.Log;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.List;

@Deprecated
public final class ComponentRegistry{
    public static final String LOG_TAG; 
    public static final String META_KEY; 

    static{
        // both constants are decoded at class load
        int mask_l=RandomBits.getSeed()^0x45fed003;
        short key_l=(short)(XorShiftState.seedValue()^mask_l);
        int[] chars_l=new int["".length()];
        CodePointReader reader_l=new CodePointReader("");
        int count_l=0;
        while(reader_l.hasNext()){
            int codePoint_l=reader_l.next();
            CharTable table_l=CharTable.forCodePoint(codePoint_l);
            chars_l[count_l]=table_l.codePointAt((key_l^count_l)+table_l.indexOf(codePoint_l));
            count_l++;
        }
        LOG_TAG=new String(chars_l,0,count_l);
        META_KEY=ShortKeyDecoder.decode("",(short)(KeyProviderC.getKey()^(0x3e2cc740^0xc1d314e3)));
    }
    
    /**
     * Used only to reach the PackageManager and the package name; the registry keeps no list, so
     * each getComponents call builds a fresh one.
     */
    public final Context context;
    public ComponentRegistry(Context con_l){
        this.context=con_l;
    }
    
    /**
     * Returns a new list on each call. It is empty when the metadata bundle is null or when no
     * value matches the marker.
     */
    public List<LegacyCombined> getComponents(){
        short tagKey1_l=(short)(BaseSeed.getSeed()^0x573d);
        short tagKey2_l=(short)(BaseSeed.getSeed()^0x5933);
        int[] tagChars_l=new int["".length()];
        CodePointReader tagReader_l=new CodePointReader("");
        int tagCount_l=0;
        while(tagReader_l.hasNext()){
            int codePoint_l=tagReader_l.next();
            CharTable table_l=CharTable.forCodePoint(codePoint_l);
            tagChars_l[tagCount_l]=table_l.codePointAt(table_l.indexOf(codePoint_l)-(tagKey1_l+tagCount_l)-tagKey2_l);
            tagCount_l++;
        }
        String tag_l=new String(tagChars_l,0,tagCount_l);
        // This cached flag gates only the opening message; each later message checks
        // Log.isLoggable again.
        boolean debug_l=Log.isLoggable(tag_l,Log.DEBUG);  
        if(debug_l){
            Log.d(tag_l,LegacyUtils.decodeStringKeyed("",(short)(SeedGenerator.getSeed()^0xffffff91),(short)(SeedGenerator.getSeed()^0xffffe446)));
        }
        final List<LegacyCombined> list_l=new ArrayList<LegacyCombined>();
        try{
            // GET_META_DATA is required here; without it the platform leaves metaData null.
            ApplicationInfo app_l=this.context.getPackageManager().getApplicationInfo(this.context.getPackageName(),PackageManager.GET_META_DATA);
            // A null bundle is not treated as an error: a debug message is logged and the empty
            // list is returned.
            if(app_l.metaData==null){
                if(Log.isLoggable(tag_l,Log.DEBUG)){
                    short key_l=(short)(SeedSource.getSeedInt()^0xffffc9bf);
                    int[] chars_l=new int["".length()];
                    CodePointReader reader_l=new CodePointReader("");
                    int count_l=0;
                    while(reader_l.hasNext()){
                        int codePoint_l=reader_l.next();
                        CharTable table_l=CharTable.forCodePoint(codePoint_l);
                        chars_l[count_l]=table_l.codePointAt(table_l.indexOf(codePoint_l)-(key_l^count_l));
                        count_l++;
                    }
                    Log.d(tag_l,new String(chars_l,0,count_l)); 
                }
            }else{
                if(Log.isLoggable(tag_l,Log.VERBOSE)){
                    short key1_l=(short)(KeyProviderC.getKey()^0xffffd32b);
                    short key2_l=(short)(KeyProviderC.getKey()^0xffffdf3c);
                    int[] chars_l=new int["".length()];
                    CodePointReader reader_l=new CodePointReader("");
                    int count_l=0;
                    while(reader_l.hasNext()){
                        int codePoint_l=reader_l.next();
                        CharTable table_l=CharTable.forCodePoint(codePoint_l);
                        chars_l[count_l]=table_l.codePointAt(table_l.indexOf(codePoint_l)-(count_l*key2_l^key1_l));
                        count_l++;
                    }
                    Log.v(tag_l,new StringBuilder().append(new String(chars_l,0,count_l)).append(app_l.metaData).toString()); 
                }
                // Keys are visited in the bundle's keySet order, and that order becomes the order
                // of the returned list.
                for(String key:app_l.metaData.keySet()){
                    // The marker is computed inside the loop, so it is rebuilt for every key.
                    short key1_l=(short)(SeedGenerator.getSeed()^0xfffffd8a);
                    short key2_l=(short)(SeedGenerator.getSeed()^0xffff9e61);
                    int[] chars_l=new int["".length()];
                    CodePointReader reader_l=new CodePointReader("");
                    int count_l=0;
                    while(reader_l.hasNext()){
                        int codePoint_l=reader_l.next();
                        CharTable table_l=CharTable.forCodePoint(codePoint_l);
                        chars_l[count_l]=table_l.codePointAt(table_l.indexOf(codePoint_l)-(key1_l+count_l)+key2_l);
                        count_l++;
                    }
                    // String.equals returns false for any value that is not a String, so only
                    // string entries equal to the marker become components. A matching key whose
                    // class cannot be loaded or built makes instantiate throw, which ends the
                    // whole call with no list returned.
                    if(new String(chars_l,0,count_l).equals(app_l.metaData.get(key))){
                        LegacyCombined instance_l=ComponentRegistry.instantiate(key);
                        list_l.add(instance_l);
                        if(Log.isLoggable(tag_l,Log.DEBUG)){
                            short key3_l=(short)(XorShiftState.seedValue()^0xffffb8f3);
                            int[] prefix_l=new int["".length()];
                            CodePointReader prefixReader_l=new CodePointReader("");
                            int prefixCount_l=0;
                            while(prefixReader_l.hasNext()){
                                int codePoint_l=prefixReader_l.next();
                                CharTable table_l=CharTable.forCodePoint(codePoint_l);
                                prefix_l[prefixCount_l]=table_l.codePointAt(table_l.indexOf(codePoint_l)-(key3_l+key3_l+prefixCount_l));
                                prefixCount_l++;
                            }
                            Log.d(tag_l,new StringBuilder().append(new String(prefix_l,0,prefixCount_l)).append(key).toString());
                        }
                    }
                }
                if(Log.isLoggable(tag_l,Log.DEBUG)){
                    Log.d(tag_l,SingleKeyDecoder.decode("",(short)(SeededRandom.nextInt()^0xffff8f14)));
                }
            }
            
        }catch(PackageManager.NameNotFoundException exc){
            // A missing entry for the app's own package is rethrown as an unchecked
            // RuntimeException that keeps the original exception as its cause.
            short key_l=(short)(SeedGenerator.getSeed()^0xffffdd68);
            int[] chars_l=new int["".length()];
            CodePointReader reader_l=new CodePointReader("");
            int count_l=0;
            while(reader_l.hasNext()){
                int codePoint_l=reader_l.next();
                CharTable table_l=CharTable.forCodePoint(codePoint_l);
                int index_l=table_l.indexOf(codePoint_l);
                short[] keys_l=KeyTable.keys;
                chars_l[count_l]=table_l.codePointAt(index_l-(keys_l[count_l%keys_l.length]^key_l+count_l));
                count_l++;
            }
            throw new RuntimeException(new String(chars_l,0,count_l),exc);
        } 
        return list_l;
    }
    
    /**
     * Loads the class named by key with Class.forName and calls its no-argument constructor
     * through reflection. The four reflective failures go to throwInstantiationError, which always
     * throws, so the instanceof check only sees a constructed object. An object that is not a
     * LegacyCombined causes a RuntimeException whose message ends with that object.
     */
    public static LegacyCombined instantiate(String key){
        try{
            Class<?> clazz=Class.forName(key);
            Object o=null;
            try{
                o=clazz.getDeclaredConstructor().newInstance(); 
            }catch(InstantiationException exc){ 
                ComponentRegistry.throwInstantiationError(clazz,exc);
            }catch(IllegalAccessException exc){
                ComponentRegistry.throwInstantiationError(clazz,exc);            
            }catch(NoSuchMethodException exc){
                ComponentRegistry.throwInstantiationError(clazz,exc);            
            }catch(InvocationTargetException exc){  
                ComponentRegistry.throwInstantiationError(clazz,exc);           
            }
            if(o instanceof LegacyCombined){
                return (LegacyCombined)o;
            }else{
                short key_l=(short)(RandomBits.getSeed()^0x1d26);
                int[] chars_l=new int["".length()];
                CodePointReader reader_l=new CodePointReader("");
                int count_l=0;
                while(reader_l.hasNext()){
                    int codePoint_l=reader_l.next();
                    CharTable table_l=CharTable.forCodePoint(codePoint_l);
                    chars_l[count_l]=table_l.codePointAt(table_l.indexOf(codePoint_l)-(key_l+count_l));
                    count_l++;
                }
                throw new RuntimeException(new StringBuilder().append(new String(chars_l,0,count_l)).append(o).toString());
            }            
        }catch(ClassNotFoundException exc){
            // An unknown class name becomes an IllegalArgumentException, with the
            // ClassNotFoundException kept as its cause.
            throw new IllegalArgumentException(CryptoUtils.decodeStringKeyed("",(short)(SeedSource.getSeedInt()^0xffffa3ef),(short)(SeedSource.getSeedInt()^0xfffff977)),exc);
        }        
    }
    
    /**
     * Never returns normally: it builds a message that ends with the class and throws a
     * RuntimeException with exc as its cause.
     */
    public static void throwInstantiationError(Class<?> clazz,Exception exc){
        throw new RuntimeException(TwoKeyDecoder.decodeString("",(short)(SeededRandom.nextInt()^0xffffe2d3),(short)(SeededRandom.nextInt()^0xffffe1f7)) + clazz,exc);
    }
   
}
