/*
 * Corrects a received Reed-Solomon codeword in place over GaloisField2.DEFAULT and returns the
 * number of symbols changed. decode computes twoS syndromes and stops early when all are zero.
 * Otherwise runEuclid yields the error locator and evaluator, findErrorLocations finds the
 * locator's roots, findErrorMagnitudes applies Forney's formula, and decode subtracts each
 * magnitude at its position. Any inconsistency raises ReedSolomonException.
 */
package app.util;

public final class ReedSolomonDecoder {
    public final GaloisField2 field = GaloisField2.DEFAULT;

    /**
     * <p>Decodes given set of received codewords, which include both data and error-correction
     * codewords. Really, this means it uses Reed-Solomon to detect and correct errors, in-place,
     * in the input.</p>
     */
    public int decode(int[] received, int twoS, int[] erasures) throws ReedSolomonException {
        GaloisPoly poly = new GaloisPoly(this.field, received);
        // Syndromes are stored highest power first: for twoS = 4, alpha^4 lands in slot 0 and
        // alpha^1 in slot 3, matching the coefficient order the derivative code below assumes.
        int[] syndromes = new int[twoS];
        int k = 0;
        int nonZero = 0;
        for (int j = twoS; j > 0; j--) {
            int syndrome = poly.evaluate(this.field.exp(j));
            syndromes[twoS - j] = syndrome;
            if (syndrome != 0) {
                nonZero = 1;
            }
        }
        // All-zero syndromes mean a valid codeword, so nothing is changed.
        if (nonZero == 0) {
            return 0;
        }
        GaloisPoly locator = this.field.getOne();
        if (erasures != null) {
            for (int j : erasures) {
                int term = this.field.exp(received.length - 1 - j);
                GaloisField2 gf;
                locator = locator.multiply(new GaloisPoly(gf = this.field, new int[]{gf.subtract(0, term), 1}));
            }
        }
        GaloisPoly syndromePoly = new GaloisPoly(this.field, syndromes);
        GaloisPoly[] sigmaAndOmega = runEuclid(this.field.buildMonomial(twoS, 1), syndromePoly, twoS);
        GaloisPoly sigma = sigmaAndOmega[0];
        GaloisPoly omega = sigmaAndOmega[1];
        int[] errorLocations = findErrorLocations(sigma);
        int[] errorMagnitudes = findErrorMagnitudes(omega, sigma, errorLocations);
        for (; k < errorLocations.length; k++) {
            // Index 0 holds the highest-degree term, so location alpha^p maps to index length-1-p;
            // with 10 symbols and p = 2 that is index 7.
            int j = received.length - 1 - this.field.log(errorLocations[k]);
            if (j < 0) {
                throw ReedSolomonException.create();
            }
            received[j] = this.field.subtract(received[j], errorMagnitudes[k]);
        }
        return errorLocations.length;
    }

    /**
     * Extended Euclid on x^twoS and the syndrome polynomial, stopping once the remainder's degree
     * drops below twoS/2 (below 2 for twoS = 4); t is then the unnormalised locator and r the
     * evaluator.
     */
    private GaloisPoly[] runEuclid(GaloisPoly a, GaloisPoly b, int twoS) throws ReedSolomonException {
        if (a.getDegree() < b.getDegree()) {
            GaloisPoly temp = b;
            b = a;
            a = temp;
        }
        GaloisPoly r = a;
        GaloisPoly rLast = b;
        GaloisPoly tLast = field.getZero();
        GaloisPoly t = field.getOne();
        while (true) {
            GaloisPoly swap = rLast;
            rLast = r;
            r = swap;
            GaloisPoly tPrev = tLast;
            tLast = t;
            if (r.getDegree() < twoS / 2) {
                break;
            }
            if (r.isZero()) {
                throw ReedSolomonException.create();
            }
            GaloisPoly quotient = field.getZero();
            int leadCoefficient = r.getCoefficient(r.getDegree());
            int inverseLead = field.inverse(leadCoefficient);
            int degreeDiff;
            int scale;
            // Long division: each pass cancels rLast's leading term with a scaled shift of r and
            // records that monomial in the quotient.
            for (; rLast.getDegree() >= r.getDegree() && !rLast.isZero(); rLast = rLast.subtract(r.multiplyByMonomial(degreeDiff, scale))) {
                degreeDiff = rLast.getDegree() - r.getDegree();
                scale = field.multiply(rLast.getCoefficient(rLast.getDegree()), inverseLead);
                quotient = quotient.add(field.buildMonomial(degreeDiff, scale));
            }
            t = quotient.multiply(tLast).subtract(tPrev).normalize();
        }
        // The locator must have constant term 1, so both results are scaled by the inverse of
        // t(0); a zero constant cannot be scaled and fails.
        int constant = tLast.getCoefficient(0);
        if (constant == 0) {
            throw ReedSolomonException.create();
        }
        int inverseConstant = field.inverse(constant);
        return new GaloisPoly[]{tLast.scale(inverseConstant), r.scale(inverseConstant)};
    }

    private int[] findErrorLocations(GaloisPoly errorLocator) throws ReedSolomonException {
        int numErrors = errorLocator.getDegree();
        int[] result = new int[numErrors];
        int e = 0;
        // Tries each nonzero element; a root i gives location 1/i, and fewer roots than the
        // locator's degree means too many errors to correct.
        for (int i = 1; i < field.getSize() && e < numErrors; i++) {
            if (errorLocator.evaluate(i) == 0) {
                result[e] = field.inverse(i);
                e++;
            }
        }
        if (e != numErrors) {
            throw ReedSolomonException.create();
        }
        return result;
    }

    private int[] findErrorMagnitudes(GaloisPoly errorEvaluator, GaloisPoly errorLocator, int[] errorLocations) {
        int degree = errorLocator.getDegree();
        int[] derivativeCoefficients = new int[degree];
        // Derivative of the locator: the x^i1 coefficient times i1 becomes the x^(i1-1)
        // coefficient, kept highest power first.
        for (int i1 = 1; i1 <= degree; i1++) {
            derivativeCoefficients[degree - i1] = field.multiply(i1, errorLocator.getCoefficient(i1));
        }
        GaloisPoly derivative = new GaloisPoly(field, derivativeCoefficients);
        int length = errorLocations.length;
        int[] magnitudes = new int[length];
        for (int i1 = 0; i1 < length; i1++) {
            int xiInverse = field.inverse(errorLocations[i1]);
            // Forney: magnitude = -omega(1/X) divided by sigma'(1/X), with the division done by
            // multiplying by an inverse.
            int numerator = field.subtract(0, errorEvaluator.evaluate(xiInverse));
            int denominator = field.inverse(derivative.evaluate(xiInverse));
            magnitudes[i1] = field.multiply(numerator, denominator);
        }
        return magnitudes;
    }
}
