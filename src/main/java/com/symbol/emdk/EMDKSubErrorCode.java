package com.symbol.emdk;

/** A detail code that comes with an EMDK error. */
public enum EMDKSubErrorCode { NONE }
