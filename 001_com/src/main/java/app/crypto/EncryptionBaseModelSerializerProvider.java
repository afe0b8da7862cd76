/*
 * Returns the shared EncryptionBaseModelSerializer singleton as a typed KSerializer, so callers
 * never build a new serializer.
 */
package app.crypto;

import com.gallator.android.alcore.security.EncryptionBaseModel;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class EncryptionBaseModelSerializerProvider {
    @NotNull
    public final KSerializer<EncryptionBaseModel> serializer() {
        return EncryptionBaseModelSerializer.INSTANCE;
    }
}
