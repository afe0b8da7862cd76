/*
 * Returns the shared EncryptionBaseRequestSerializer singleton as a typed KSerializer, so callers
 * never build a new serializer.
 */
package app.crypto;

import com.gallator.android.alcore.security.EncryptionBaseRequest;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class EncryptionBaseRequestSerializerProvider {
    @NotNull
    public final KSerializer<EncryptionBaseRequest> serializer() {
        return EncryptionBaseRequestSerializer.INSTANCE;
    }
}
