/*
 * Converts NetworkSecret values to and from kotlinx.serialization structures with a nested
 * Certificate at index 0 and an endpoint string at index 1. The certificate element is handled by
 * the shared CertificateSerializer instance, so its descriptor and decoding rules apply inside
 * this structure. Decoding tracks which elements arrived in a bit mask that is passed to the
 * NetworkSecret constructor. Encoding lets NetworkSecret write its own elements between opening
 * and closing the structure.
 */
package app.serialization;

import com.gallator.android.alcore.security.secret.model.Certificate;
import com.gallator.android.alcore.security.secret.model.NetworkSecret;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

import org.jetbrains.annotations.NotNull;

public final class NetworkSecretSerializer implements GeneratedSerializer {

    public static final NetworkSecretSerializer instance;

    @NotNull
    @Override
    public KSerializer[] childSerializers() {
        KSerializer[] result = new KSerializer[2];
        result[0] = CertificateSerializer.instance;
        result[1] = StringSerializer.INSTANCE;
        return result;
    }

    @Override
    public Object deserialize(Decoder decoder) {
        int presentMask = 0;
        Certificate certificate = null;
        String endpoint = null;
        int mask;
        CompositeDecoder compositeDecoder = decoder.beginStructure(descriptor);
        if (compositeDecoder.decodeSequentially()) {
            // The current certificate, null at this point, is passed as the previous value for the
            // nested decode.
            certificate = (Certificate) compositeDecoder.decodeSerializableElement(descriptor, 0, CertificateSerializer.instance, certificate);
            // Sequential mode supplies every element, so both bits are set.
            mask = 3;
            endpoint = compositeDecoder.decodeStringElement(descriptor, 1);
        } else {
            boolean reading = true;

            while (true) {
                if (!reading) {
                    mask = presentMask;
                    break;
                }

                // A return of -1 signals no more elements; a structure holding only endpoint ends
                // with mask 2, and one holding both, in either order, ends with mask 3.
                int index = compositeDecoder.decodeElementIndex(descriptor);
                switch (index) {
                    case CompositeDecoder.DECODE_DONE:
                        reading = false;
                        break;
                    case 0:
                        // If certificate appears again, the earlier decoded value is handed to the
                        // nested decoder as its previous value.
                        certificate = (Certificate) compositeDecoder.decodeSerializableElement(descriptor, 0, CertificateSerializer.instance, certificate);
                        presentMask |= 1;
                        break;
                    case 1:
                        endpoint = compositeDecoder.decodeStringElement(descriptor, 1);
                        presentMask |= 2;
                        break;
                    default:
                        // Any index other than 0 or 1 fails the whole decode.
                        throw new UnknownFieldException(index);
                }
            }
        }

        compositeDecoder.endStructure(descriptor);
        return new NetworkSecret(mask, certificate, endpoint, null);
    }

    @NotNull
    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public void serialize(Encoder encoder, Object o) {
        // A value that is not a NetworkSecret fails here with ClassCastException before anything
        // is written.
        NetworkSecret value = (NetworkSecret) o;
        CompositeEncoder compositeEncoder = encoder.beginStructure(descriptor);
        NetworkSecret.write$Self$alcore_release(value, compositeEncoder, descriptor);
        compositeEncoder.endStructure(descriptor);
    }

    @NotNull
    private static final SerialDescriptor descriptor;

    static {
        // The instance must be created before the descriptor, which is constructed with it.
        instance = new NetworkSecretSerializer();
        PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("com.gallator.android.alcore.security.secret.model.NetworkSecret", instance, 2);
        serialDescriptor.addElement("certificate", false);
        serialDescriptor.addElement("endpoint", false);
        descriptor = serialDescriptor;
    }
}
