package app.serialization;

import com.gallator.android.alcore.security.secret.model.NetworkSecret;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

/**
 * Hands out the single shared NetworkSecretSerializer as a typed KSerializer for NetworkSecret
 * values.
 */
public final class NetworkSecretSerializerProvider {
    @NotNull
    public final KSerializer<NetworkSecret> serializer() {
        return NetworkSecretSerializer.instance;
    }
}
