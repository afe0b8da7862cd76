package app.serialization;

import com.gallator.android.alcore.security.secret.model.Certificate;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

/**
 * Gives callers the single shared CertificateSerializer as a typed KSerializer for Certificate
 * values.
 */
public final class CertificateSerializerProvider {
    @NotNull
    public final KSerializer<Certificate> serializer() {
        return CertificateSerializer.instance;
    }
}
