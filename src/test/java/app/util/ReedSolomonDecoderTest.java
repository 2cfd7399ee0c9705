/*
 * Builds codewords by multiplying the data polynomial in GaloisField2.DEFAULT by the generator's
 * TWO_S linear factors. It then corrupts some symbols and checks what ReedSolomonDecoder.decode
 * does. Within the correctable count, decode returns the number of errors and repairs the array in
 * place. With too many errors, it throws ReedSolomonException.
 */
package app.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import org.junit.Test;

/** Reed-Solomon correction over GF(929): errors within the code's strength are corrected in place. */
public class ReedSolomonDecoderTest {

    /**
     * Eight check symbols, so at most four symbol errors can be corrected.
     */
    private static final int TWO_S = 8;

    /** A codeword: the data polynomial times the generator (x - 3)(x - 3^2)...(x - 3^TWO_S). */
    private static int[] codeword(int... data) {
        GaloisField2 field = GaloisField2.DEFAULT;
        GaloisPoly poly = new GaloisPoly(field, data);
        for (int i = 1; i <= TWO_S; i++) {
            // Each factor is x - 3^i, held as coefficients {1, 0 - exp(i)}. field.subtract gives
            // the negation within the field.
            poly = poly.multiply(new GaloisPoly(field, new int[] {1, field.subtract(0, field.exp(i))}));
        }
        int[] word = new int[data.length + TWO_S];
        // Coefficients are written from the end, so degree 0 lands at the last index. Six data
        // symbols times eight factors give degree 13, which fills all 14 slots.
        for (int degree = 0; degree <= poly.getDegree(); degree++) {
            word[word.length - 1 - degree] = poly.getCoefficient(degree);
        }
        return word;
    }

    @Test
    public void correctsErrorsUpToHalfTheCheckWords() throws Exception {
        int[] sent = codeword(5, 900, 17, 0, 333, 1);
        int[] received = sent.clone();
        received[0] = (received[0] + 1) % 929;
        received[4] = 0;
        // 928 - x equals x only when x is 464. The fallback below makes sure this symbol really
        // changes.
        received[11] = 928 - received[11];
        if (received[11] == sent[11]) {
            received[11] = (received[11] + 7) % 929;
        }
        // Three errors are within the limit of four, so decode returns 3 and restores the sent
        // word.
        assertEquals(3, new ReedSolomonDecoder().decode(received, TWO_S, null));
        assertArrayEquals(sent, received);

        int[] clean = sent.clone();
        assertEquals(0, new ReedSolomonDecoder().decode(clean, TWO_S, null));
    }

    @Test
    public void refusesTooManyErrors() {
        int[] received = codeword(5, 900, 17, 0, 333, 1);
        // Adding 100 + i, modulo 929, always changes a symbol. Seven errors exceed the four this
        // code can correct.
        for (int i = 0; i < 7; i++) {
            received[i] = (received[i] + 100 + i) % 929;
        }
        try {
            new ReedSolomonDecoder().decode(received, TWO_S, null);
            fail();
        } catch (ReedSolomonException expected) {
        }
    }
}
