package com.symbol.emdk;

/** The main code of an EMDK error. */
public enum EMDKErrorCode { SUCCESS, FAILURE }
