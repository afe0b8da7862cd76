/*
 * Reads and writes an EncryptionBaseModel with kotlinx.serialization as a structure of three
 * elements: payload (nullable), method and endpoint. One shared INSTANCE owns the descriptor built
 * in the static block. serialize hands the field writing to the model's own
 * write$Self$alcore_release. deserialize collects the elements and passes a bit mask of which ones
 * appeared to the model's constructor.
 */
package app.crypto;

import com.gallator.android.alcore.security.EncryptionBaseModel;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

import org.jetbrains.annotations.NotNull;

public final class EncryptionBaseModelSerializer implements GeneratedSerializer {
    public static final EncryptionBaseModelSerializer INSTANCE;
    @NotNull
    private static final SerialDescriptor descriptor;

    static {
        EncryptionBaseModelSerializer serializer = new EncryptionBaseModelSerializer();
        INSTANCE = serializer;
        // The element count of 3 must match the three addElement calls below. Their order fixes
        // indexes 0, 1 and 2, which childSerializers and deserialize rely on; each element is
        // marked not optional.
        PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("com.gallator.android.alcore.security.EncryptionBaseModel", serializer, 3);
        serialDescriptor.addElement("payload", false);
        serialDescriptor.addElement("method", false);
        serialDescriptor.addElement("endpoint", false);
        descriptor = serialDescriptor;
    }

    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    public final KSerializer[] childSerializers() {
        // Order matches the element indexes; only payload is wrapped as nullable.
        return new KSerializer[]{BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), StringSerializer.INSTANCE, StringSerializer.INSTANCE};
    }

    public final void serialize(Encoder encoder, Object value) {
        EncryptionBaseModel model = (EncryptionBaseModel) value;
        SerialDescriptor desc = descriptor;
        CompositeEncoder output = encoder.beginStructure(desc);
        EncryptionBaseModel.write$Self$alcore_release(model, output, desc);
        output.endStructure(desc);
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor desc = descriptor;
        CompositeDecoder input = decoder.beginStructure(desc);
        String payload;
        String method;
        String endpoint;
        // bit mask of the elements that were read
        int seenMask;
        // Formats that promise element order let all three be read in one pass, so every bit is
        // set: 1|2|4 = 7.
        if (input.decodeSequentially()) {
            payload = (String)input.decodeNullableSerializableElement(desc, 0, StringSerializer.INSTANCE, null);
            method = input.decodeStringElement(desc, 1);
            endpoint = input.decodeStringElement(desc, 2);
            seenMask = 7;
        } else {
            payload = null;
            method = null;
            endpoint = null;
            int seen = 0;

            // Otherwise elements may arrive in any order or be absent, and each index read sets
            // its bit. For example, reading only method and endpoint gives 2|4 = 6, with payload
            // left null, and the constructor receives that mask.
            for (boolean reading = true; reading; ) {
                int index = input.decodeElementIndex(desc);
                switch (index) {
                    case CompositeDecoder.DECODE_DONE:
                        reading = false;
                        break;
                    case 0:
                        // The current payload is passed as the previous value, so a repeated
                        // element replaces it.
                        payload = (String)input.decodeNullableSerializableElement(desc, 0, StringSerializer.INSTANCE, payload);
                        seen |= 1;
                        break;
                    case 1:
                        method = input.decodeStringElement(desc, 1);
                        seen |= 2;
                        break;
                    case 2:
                        endpoint = input.decodeStringElement(desc, 2);
                        seen |= 4;
                        break;
                    default:
                        // Any index beyond the three known elements aborts decoding.
                        throw new UnknownFieldException(index);
                }
            }

            seenMask = seen;
        }

        // endStructure must follow the last read so the decoder can close the structure it opened.
        input.endStructure(desc);
        return new EncryptionBaseModel(seenMask, payload, method, endpoint, null);
    }
}
