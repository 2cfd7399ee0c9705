package app.util;

/** The writer the app draws its QR codes and barcodes with. */
public class CodeWriter extends MultiFormatWriter {
}
