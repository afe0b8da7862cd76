/*
 * Holds one AES key per request id so that a payload encrypted for a request can later be
 * decrypted with the same key. createKeychain makes a fresh key and a 12-byte IV, encrypts the
 * payload and registers both under the id. decryptAndRemoveKeychain takes the entry out and
 * decrypts with the stored key and IV. The map is shared static state guarded by keychainLock.
 * Each id must be registered before it is decrypted, and it can be decrypted only once per
 * registration.
 */
package app.crypto;

import com.gallator.android.alcore.logging.AlvLogger;

import java.nio.charset.Charset;
import java.security.GeneralSecurityException;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.concurrent.locks.ReentrantLock;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;

import kotlin.Pair;
import kotlin.text.StringsKt;

public abstract class RequestKeychain {
    public static final Charset UTF8_CHARSET = Charset.forName("UTF-8");

    public static final AesGcmCipher cipher = new AesGcmCipher();

    public static final ReentrantLock keychainLock = new ReentrantLock();

    /**
     * Maps each request id to a Pair of its key and encryption result; an entry is added once and
     * removed when used.
     */
    public static final HashMap keychains = new HashMap<>();

    public static Pair<SecretKey, SymmetricEncryptResult> createKeychain(String requestId, String payload) {
        if (!StringsKt.isBlank(requestId)) {
            SecretKey secretKey;
            try {
                KeyGenerator keyGenerator = KeyGenerator.getInstance("AES");
                keyGenerator.init(128, (SecureRandom) cipher.secureRandom.getValue());
                secretKey = keyGenerator.generateKey();
            } catch (GeneralSecurityException e) {
                AlvLogger.INSTANCE.e(e);
                throw new IllegalStateException("Error generating secret key", e);
            }
            // The IV is stored in the encryption result and reused on decryption.
            byte[] iv = new byte[12];
            ((SecureRandom) cipher.secureRandom.getValue()).nextBytes(iv);
            SymmetricEncryptResult encrypted = cipher.transform(Cipher.ENCRYPT_MODE, secretKey, payload.getBytes(UTF8_CHARSET), iv);
            Pair<SecretKey, SymmetricEncryptResult> keychain = new Pair<>(secretKey, encrypted);
            keychainLock.lock();

            try {
                // A duplicate id is refused without replacing the existing key, even though the
                // payload has already been encrypted.
                if (keychains.containsKey(requestId)) {
                    throw registrationError();
                }
                keychains.put(requestId, keychain);
            } finally {
                keychainLock.unlock();
            }

            return keychain;
        } else {
            // Blank ids, including empty strings, are refused before any key is made.
            throw registrationError();
        }
    }

    private static AssertionError registrationError() {
        String message = "Error registering keychain for request";
        AlvLogger.INSTANCE.e(message);
        return new AssertionError(message);
    }

    public static SymmetricEncryptResult decryptAndRemoveKeychain(String requestId, byte[] payload) {
        keychainLock.lock();
        Pair targetKeychain;
        try {
            if (!StringsKt.isBlank(requestId) && keychains.containsKey(requestId)) {
                Object found = keychains.get(requestId);
                keychains.remove(requestId);
                targetKeychain = (Pair)found;
            } else {
                String message = "Can't find and remove request keychain.";
                AlvLogger.INSTANCE.e(message);
                throw new AssertionError(message);
            }
        } finally {
            keychainLock.unlock();
        }

        // The result is empty when the stored salt is null or the payload is empty; the entry has
        // been removed either way.
        if (((SymmetricEncryptResult)targetKeychain.getSecond()).salt != null && payload.length != 0) {
            return cipher.transform(Cipher.DECRYPT_MODE, (SecretKey)targetKeychain.getFirst(), payload, ((SymmetricEncryptResult)targetKeychain.getSecond()).salt);
        }
        return new SymmetricEncryptResult();
    }
}
