package app.util;

import java.io.Serializable;
import java.util.Comparator;

/** Orders the results of a structured-append series by their sequence number. */
public final class SequenceComparator implements Comparator<ScanResult>, Serializable {

  public SequenceComparator(Object unused) {
  }

  @Override
  public int compare(ScanResult a, ScanResult b) {
    int aNumber = (int) a.getMetadata().get(HintType.STRUCTURED_APPEND_SEQUENCE);
    int bNumber = (int) b.getMetadata().get(HintType.STRUCTURED_APPEND_SEQUENCE);
    return Integer.compare(aNumber, bNumber);
  }
}
