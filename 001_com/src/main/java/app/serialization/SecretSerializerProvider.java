package app.serialization;

import com.gallator.android.alcore.security.secret.model.Secret;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

/**
 * Returns the one shared SecretSerializer, typed as a KSerializer for Secret values.
 */
public final class SecretSerializerProvider {
    @NotNull
    public final KSerializer<Secret> serializer() {
        return SecretSerializer.instance;
    }
}
