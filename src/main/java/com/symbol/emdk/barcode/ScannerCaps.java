/*
 * Declares an empty class with no fields or methods.
 */
package com.symbol.emdk.barcode;

public class ScannerCaps
{
}
