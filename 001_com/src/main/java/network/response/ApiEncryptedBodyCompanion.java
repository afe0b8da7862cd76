/*
 * Hands out the one shared ApiEncryptedBodySerializer, typed as a serializer of ApiEncryptedBody.
 */
package network.response;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class ApiEncryptedBodyCompanion {

    @NotNull
    public final KSerializer<ApiEncryptedBody> serializer() {
        return ApiEncryptedBodySerializer.INSTANCE;
    }
}
