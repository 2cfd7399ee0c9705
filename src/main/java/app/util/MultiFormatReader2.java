/*
 * Decodes an image by trying a list of readers in turn. It returns the first result and throws
 * ScanNotFoundException when no reader succeeds. buildReaders picks the readers from the
 * POSSIBLE_FORMATS and TRY_HARDER hints and stores both the array and the hints; decodeInternal
 * then passes those stored hints to each reader. decode and decodeWithHints rebuild the list on
 * every call, while decodeWithState reuses the last list and builds a default one only when none
 * exists yet.
 */
package app.util;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Map;

public final class MultiFormatReader2 implements Target2
{
    public static final Target2[] EMPTY_READERS;
    /**
     * Hints from the last buildReaders call, passed to every reader while decoding; null when the
     * list was built without hints.
     */
    public Map<DecodeHint, ?> hints;
    public Target2[] readers;
    
    static {
        EMPTY_READERS = new Target2[0];
    }
    
    @Override
    public ScanResult decode(final CursorWrapper image) throws ScanNotFoundException {
        this.buildReaders(null);
        return this.decodeInternal(image);
    }
    
    @Override
    public ScanResult decodeWithHints(final CursorWrapper image, final Map<DecodeHint, ?> map) throws ScanNotFoundException {
        this.buildReaders(map);
        return this.decodeInternal(image);
    }
    
    public ScanResult decodeWithState(final CursorWrapper image) throws ScanNotFoundException {
        if (this.readers == null) {
            this.buildReaders(null);
        }
        return this.decodeInternal(image);
    }
    
    public void buildReaders(final Map<DecodeHint, ?> hints) {
        this.hints = hints;
        boolean b = false;
        // TRY_HARDER moves the one-dimensional reader from the front of the list to the end.
        final boolean b2 = hints != null && hints.containsKey(DecodeHint.TRY_HARDER);
        Collection<CodeFormat> collection = null;
        if (hints == null) {
            collection = null;
        }
        else {
            collection = (Collection<CodeFormat>)hints.get(DecodeHint.POSSIBLE_FORMATS);
        }
        final ArrayList<Target2> list = new ArrayList<Target2>();
        if (collection != null) {
            // Any linear format in the requested set turns on the one-dimensional reader.
            if (collection.contains(CodeFormat.UPC_A) || collection.contains(CodeFormat.UPC_E) || collection.contains(CodeFormat.EAN_13) || collection.contains(CodeFormat.EAN_8) || collection.contains(CodeFormat.CODABAR) || collection.contains(CodeFormat.CODE_39) || collection.contains(CodeFormat.CODE_93) || collection.contains(CodeFormat.CODE_128) || collection.contains(CodeFormat.ITF) || collection.contains(CodeFormat.RSS_14) || collection.contains(CodeFormat.RSS_EXPANDED)) {
                b = true;
            }
            if (b && !b2) {
                list.add(new OneDimensionalReader(hints));
            }
            if (collection.contains(CodeFormat.QR_CODE)) {
                list.add(new MatrixDecoder());
            }
            if (collection.contains(CodeFormat.DATA_MATRIX)) {
                list.add(new DataMatrixDecoder());
            }
            if (collection.contains(CodeFormat.AZTEC)) {
                list.add(new AztecDecoder());
            }
            if (collection.contains(CodeFormat.PDF_417)) {
                list.add(new Pdf417Reader());
            }
            if (collection.contains(CodeFormat.MAXICODE)) {
                list.add(new QrDecoder());
            }
            if (b && b2) {
                list.add(new OneDimensionalReader(hints));
            }
        }
        // Also reached when POSSIBLE_FORMATS is absent or names no format checked above. For
        // example, with TRY_HARDER alone the order is MatrixDecoder, DataMatrixDecoder,
        // AztecDecoder, Pdf417Reader, QrDecoder, then OneDimensionalReader.
        if (list.isEmpty()) {
            if (!b2) {
                list.add(new OneDimensionalReader(hints));
            }
            list.add(new MatrixDecoder());
            list.add(new DataMatrixDecoder());
            list.add(new AztecDecoder());
            list.add(new Pdf417Reader());
            list.add(new QrDecoder());
            if (b2) {
                list.add(new OneDimensionalReader(hints));
            }
        }
        // The empty array only fixes the element type; toArray allocates an array of the right
        // size.
        this.readers = list.toArray(MultiFormatReader2.EMPTY_READERS);
    }
    
    @Override
    public void reset() {
        final Target2[] readers = this.readers;
        // Does nothing before the first build.
        if (readers != null) {
            for (final Target2 target2 : readers) {
                target2.reset();
            }
        }
    }
    
    private ScanResult decodeInternal(final CursorWrapper image) throws ScanNotFoundException {
        final Target2[] readers = this.readers;
        if (readers != null) {
            // Readers are tried in list order, and an ImageException only moves on to the next
            // one, so an earlier reader wins whenever several could decode the image.
            for (final Target2 target2 : readers) {
                try {
                    return target2.decodeWithHints(image, this.hints);
                }
                catch (ImageException ex) {
                    // try the next reader
                }
            }
        }
        // Reached when no reader returned a result.
        throw ScanNotFoundException.getInstance();
    }
}
