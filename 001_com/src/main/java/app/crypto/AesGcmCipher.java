/*
 * Wraps AES in GCM mode with a 128-bit tag so one method both encrypts and decrypts, chosen by the
 * Cipher mode constant; failures are logged and turned into an empty result instead of being
 * thrown.
 */
package app.crypto;

import android.util.Log;

import com.gallator.android.alcore.logging.AlvLogger;

import java.security.GeneralSecurityException;
import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class AesGcmCipher {
    public static final String TAG;

    public static final SecureRandom newSecureRandom() {
        return new SecureRandom();
    }

    /**
     * Built on first use and shared by every transform call; RequestKeychain also draws its keys
     * and IVs from it.
     */
    public final Lazy secureRandom = LazyKt.lazy(AesGcmCipher::newSecureRandom);

    static {
        String canonicalName = AesGcmCipher.class.getCanonicalName();
        if (canonicalName == null) {
            canonicalName = "";
        }

        TAG = canonicalName;
    }

    public final SymmetricEncryptResult transform(int mode, SecretKey secretKey, byte[] source, byte[] iv) {
        try {
            Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
            // The iv must match the one used to encrypt, or decryption fails the tag check and
            // ends in the catch.
            cipher.init(mode, new SecretKeySpec(secretKey.getEncoded(), "AES"), new GCMParameterSpec(128, iv),
                    (SecureRandom) secureRandom.getValue());
            return new SymmetricEncryptResult(iv, cipher.doFinal(source));
        } catch (GeneralSecurityException e) {
            String stackTrace = Log.getStackTraceString(e);
            AlvLogger.INSTANCE.e(TAG, "Error in [transform] method.\n" + stackTrace);
            return new SymmetricEncryptResult();
        }
    }
}
