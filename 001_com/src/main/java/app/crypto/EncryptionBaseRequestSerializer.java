/*
 * Reads and writes an EncryptionBaseRequest with kotlinx.serialization as three required string
 * elements named k, p and i. The static block builds the one INSTANCE and its descriptor.
 * serialize delegates the field writing to the request's write$Self$alcore_release. deserialize
 * gathers the elements, plus a bit mask of those seen, for the request's constructor.
 */
package app.crypto;

import com.gallator.android.alcore.security.EncryptionBaseRequest;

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

public final class EncryptionBaseRequestSerializer implements GeneratedSerializer {
    public static final EncryptionBaseRequestSerializer INSTANCE;
    @NotNull
    private static final SerialDescriptor descriptor;

    static {
        EncryptionBaseRequestSerializer serializer = new EncryptionBaseRequestSerializer();
        INSTANCE = serializer;
        // The element count of 3 must agree with the addElement calls below, whose order fixes
        // indexes 0, 1 and 2 for k, p and i.
        PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("com.gallator.android.alcore.security.EncryptionBaseRequest", serializer, 3);
        serialDescriptor.addElement("k", false);
        serialDescriptor.addElement("p", false);
        serialDescriptor.addElement("i", false);
        descriptor = serialDescriptor;
    }

    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    public final KSerializer[] childSerializers() {
        // Unlike the model serializer, none of the three elements is nullable.
        return new KSerializer[]{StringSerializer.INSTANCE, StringSerializer.INSTANCE, StringSerializer.INSTANCE};
    }

    public final void serialize(Encoder encoder, Object value) {
        EncryptionBaseRequest request = (EncryptionBaseRequest) value;
        SerialDescriptor desc = descriptor;
        CompositeEncoder output = encoder.beginStructure(desc);
        EncryptionBaseRequest.write$Self$alcore_release(request, output, desc);
        output.endStructure(desc);
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor desc = descriptor;
        CompositeDecoder input = decoder.beginStructure(desc);
        String k;
        String p;
        String i;
        // bit mask of the elements that were read
        int seenMask;
        // Sequential formats deliver every element in order, so the mask is all three bits: 1|2|4
        // = 7.
        if (input.decodeSequentially()) {
            k = input.decodeStringElement(desc, 0);
            p = input.decodeStringElement(desc, 1);
            i = input.decodeStringElement(desc, 2);
            seenMask = 7;
        } else {
            k = null;
            p = null;
            i = null;
            int seen = 0;

            // Keyed formats report indexes in any order until DECODE_DONE, and each index sets its
            // bit. Input holding only k and i yields 1|4 = 5, with p left null.
            for (boolean reading = true; reading; ) {
                int index = input.decodeElementIndex(desc);
                switch (index) {
                    case CompositeDecoder.DECODE_DONE:
                        reading = false;
                        break;
                    case 0:
                        k = input.decodeStringElement(desc, 0);
                        seen |= 1;
                        break;
                    case 1:
                        p = input.decodeStringElement(desc, 1);
                        seen |= 2;
                        break;
                    case 2:
                        i = input.decodeStringElement(desc, 2);
                        seen |= 4;
                        break;
                    default:
                        // An index outside 0 to 2 stops decoding.
                        throw new UnknownFieldException(index);
                }
            }

            seenMask = seen;
        }

        // Closing the structure after the loop lets the decoder finish consuming it before the
        // request is built.
        input.endStructure(desc);
        return new EncryptionBaseRequest(seenMask, k, p, i, null);
    }
}
