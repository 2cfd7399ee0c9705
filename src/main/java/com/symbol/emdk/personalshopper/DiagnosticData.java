package com.symbol.emdk.personalshopper;

import com.symbol.emdk.emdkservice.diagnostic.SvcDiagnosticData;

/** A diagnostic value the EMDK service computed. */
public class DiagnosticData {
    public final int id;
    public final int value;

    public DiagnosticData(SvcDiagnosticData data) {
        id = data.id;
        value = data.value;
    }
}
