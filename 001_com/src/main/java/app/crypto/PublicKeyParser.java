/*
 * Turns certificate text into a public key. The string is encoded as UTF-8 bytes and read by an
 * X.509 CertificateFactory, and the certificate's key is returned. Text that is not a valid
 * certificate raises CertificateException to the caller.
 */
package app.crypto;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.security.PublicKey;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;

import kotlin.text.Charsets;

public abstract class PublicKeyParser {
    public static PublicKey parsePublicKey(String content) throws CertificateException {
        byte[] bytes = content.getBytes(Charsets.UTF_8);
        InputStream inputStream = new ByteArrayInputStream(bytes);
        CertificateFactory fac = CertificateFactory.getInstance("X.509");
        X509Certificate cer = (X509Certificate) fac.generateCertificate(inputStream);
        return cer.getPublicKey();
    }
}
