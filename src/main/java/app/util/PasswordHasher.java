/*
 * Hashes passwords with a SecretKeyFactory key derivation over a fresh 64-byte salt with 210000
 * iterations, and checks a plain password against a stored result. hashPassword writes the
 * iterations, hex salt and hex hash joined by a separator. verifyPassword splits that form,
 * derives again from the stored iterations, salt and hash length, and compares the bytes without
 * an early exit. The factory algorithm names and the separators are built at runtime, from keyed
 * helper calls or inline loops over code points.
 */
package app.util;

import android.os.Build;

import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;

import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.PBEKeySpec;

public class PasswordHasher
{
    /**
     * hashPassword declares a local of the same name that shadows this field, and joins its output
     * with that local value.
     */
    public static final String HASH_PREFIX = JarVerifier.unmask( "", (short) (KeyProviderE.seedValue() ^ (0x49d217d8 ^ 0x49d20467)) );

    /**
     * Converts a byte array into a hexadecimal string.
     */
    public static String toHex( final byte[] array )
    {
        return HexCodec2.toHex( array );
    }

    /**
     * Converts a hexadecimal string into a byte array.
     */
    public static byte[] fromHex( final String hex )
    {
        return HexCodec2.fromHex( hex );
    }

    public static byte[] generateSalt()
            throws NoSuchAlgorithmException
    {
        SecureRandom sr = new SecureRandom();

        // From Android O on, the default generator is replaced by getInstanceStrong, whose
        // NoSuchAlgorithmException propagates to the caller.
        if ( Build.VERSION.SDK_INT >= Build.VERSION_CODES.O )
        {
            sr = SecureRandom.getInstanceStrong();
        }

        byte[] result = new byte[ 64 ];
        if ( sr == null ) { return null; }

        sr.nextBytes( result );

        return result;
    }

    public static String hashPassword( String password )
            throws NoSuchAlgorithmException
    {
        String response = "";
        final String HASH_PREFIX = StringMask.decode( "", (short) (MersenneTwister.getSeedInt() ^ 0xffff8f88) );

        char[] textPwd = password.toCharArray();
        byte[] salt = generateSalt();
        // The count is written into the output, so verifyPassword reads it back instead of relying
        // on this constant.
        int iterations = 210000;
        // 512 bits give a 64-byte hash, which toHex writes as 128 hex characters.
        PBEKeySpec spec = new PBEKeySpec( textPwd, salt, iterations, 512 );
        short key = (short) (SeededRandom.nextInt() ^ 0xffff9656);
        int[] codes = new int[ "".length() ];
        CharCursor cursor = new CharCursor( "" );
        int index = 0;
        // Builds the factory algorithm name by moving each code point by 3*key + index, for
        // example by 3*key + 2 at index 2. The short key is sign-extended when it is added.
        while ( cursor.hasNext() )
        {
            int ch = cursor.nextChar();
            Utf8Category category = Utf8Category.of( ch );
            codes[ index ] = category.fromCode( key + key + key + index + category.toCode( ch ) );
            index++;
        }
        // getInstance sits outside the try, so an unknown algorithm throws
        // NoSuchAlgorithmException out of this method.
        SecretKeyFactory factory = SecretKeyFactory.getInstance( new String( codes, 0, index ) );
        byte[] hash = null;
        try
        {
            hash = factory.generateSecret( spec ).getEncoded();
            // With a 64-byte salt and hash, this is 210000, a separator, 128 hex digits, a
            // separator and 128 hex digits.
            response = "" + iterations + HASH_PREFIX + toHex( salt ) + HASH_PREFIX + toHex( hash );
        }
        catch ( Exception ex )
        {
            // On a derivation failure the error is logged, and response keeps its initial value.
            final String msg = StringDecoder.unmask( "", (short) (MersenneTwister.getSeedInt() ^ 0xfffff259), (short) (MersenneTwister.getSeedInt() ^ 0xffffab5f) ) + ex.getMessage();
            short tagKey = (short) (XorShiftState.seedValue() ^ 0xffff8178);
            int[] tagCodes = new int[ "".length() ];
            CharCursor tagCursor = new CharCursor( "" );
            int tagIndex = 0;
            while ( tagCursor.hasNext() )
            {
                int ch = tagCursor.nextChar();
                Utf8Category category = Utf8Category.of( ch );
                tagCodes[ tagIndex ] = category.fromCode( tagKey + tagIndex + category.toCode( ch ) );
                tagIndex++;
            }
            final String TAG = new String( tagCodes, 0, tagIndex );
            Logger3.log( TAG, msg, 4 );
        }

        return response;
    }

    public static boolean verifyPassword( final String aTxtPassword, final String aEncryptedPassword )
            throws NoSuchAlgorithmException
    {
        short key = (short) (KeyProviderC.seedValue() ^ 0xffffc1da);
        short key2 = (short) (KeyProviderC.seedValue() ^ 0xffffaeac);
        int[] codes = new int[ "".length() ];
        CharCursor cursor = new CharCursor( "" );
        int index = 0;
        while ( cursor.hasNext() )
        {
            int ch = cursor.nextChar();
            Utf8Category category = Utf8Category.of( ch );
            int code = category.toCode( ch );
            short[] table = KeyTable.values;
            // Because + binds tighter than ^, each code point gains table[index % length] ^ (2*key
            // + index*key2).
            codes[ index ] = category.fromCode( (table[ index % table.length ] ^ key + key + index * key2) + code );
            index++;
        }
        String[] container = aEncryptedPassword.split( new String( codes, 0, index ) );
        // Fewer than three parts, or a count that is not numeric, throws an unchecked exception
        // here, before the try.
        int iterations = Integer.parseInt( container[ 0 ] );
        byte[] salt = fromHex( container[ 1 ] );
        byte[] hash = fromHex( container[ 2 ] );

        // Requesting hash.length * 8 bits makes the new hash as long as the stored one; a 64-byte
        // hash means 512 bits.
        PBEKeySpec spec = new PBEKeySpec( aTxtPassword.toCharArray(), salt, iterations, hash.length * 8 );
        SecretKeyFactory factory = SecretKeyFactory.getInstance( ShiftedText.decode( "", (short) (XorShiftState.seedValue() ^ 0xffffe0f2) ) );
        byte[] testHash = null;
        boolean response = false;
        try
        {
            testHash = factory.generateSecret( spec ).getEncoded();

            // Constant-time comparison
            int diff = hash.length ^ testHash.length;
            // The length mismatch is already folded into diff, so the loop stops at the shorter
            // array without returning early.
            for ( int i = 0; i < hash.length && i < testHash.length; i++ )
            {
                diff |= hash[ i ] ^ testHash[ i ];
            }

            response = (diff == 0);
        }
        catch ( Exception ex )
        {
            final String msg = ShiftedText.unmask( "", (short) (MersenneTwister.getSeedInt() ^ 0xfffff36c) ) + ex.getMessage();
            Logger3.log( JarVerifier.decipher( "", (short) (SeedGenerator.getSeed() ^ 0xffffeb2d) ), msg, 4 );
            // A derivation error is reported as a mismatch rather than thrown.
            return false;
        }

        return response;
    }
}
