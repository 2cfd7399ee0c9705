/*
 * Finds the issuer of a certificate among a fixed set supplied at construction. The constructor
 * groups the certificates by subject name. transform looks up the group whose subject equals the
 * input's issuer name and returns the first member whose public key verifies the input's
 * signature. It returns null when no group matches or no key verifies.
 */
package app.util;

import java.security.PublicKey;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.security.auth.x500.X500Principal;

/**
 * インメモリ証明書インデックスを使用して証明書を解決する証明書チェーンリゾルバです。
 */
public final class CertificateIndex implements CertificateTransformer2 {

  public final Map<X500Principal, List<X509Certificate>> certificatesBySubject;

  public CertificateIndex(X509Certificate... certificates) {
    // LinkedHashMap keeps insertion order, so certificates that share a subject are tried in the
    // order they were passed in.
    certificatesBySubject = new LinkedHashMap<>();
    for (X509Certificate certificate : certificates) {
      X500Principal subjectKey = certificate.getSubjectX500Principal();
      List<X509Certificate> group = certificatesBySubject.get(subjectKey);
      if (group == null) {
        group = new ArrayList<>(1);
        certificatesBySubject.put(subjectKey, group);
      }
      group.add(certificate);
    }
  }

  @Override
  public X509Certificate transform(X509Certificate input) {
    X500Principal issuerKey = input.getIssuerX500Principal();
    List<X509Certificate> candidates = certificatesBySubject.get(issuerKey);
    if (candidates == null) {
      return null;
    }

    for (X509Certificate candidate : candidates) {
      PublicKey signerPublicKey = candidate.getPublicKey();
      try {
        // verify throws if this key did not produce the signature, so reaching the return means
        // this candidate really signed the input.
        input.verify(signerPublicKey);
        return candidate;
      } catch (Exception notActuallyTheIssuerEx) {
        // この候補の鍵では検証できないため、次の候補を試します。
        continue;
      }
    }

    return null;
  }
}
