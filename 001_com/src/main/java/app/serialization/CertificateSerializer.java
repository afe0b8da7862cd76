/*
 * Converts Certificate values to and from kotlinx.serialization structures of two strings, with
 * certificate at index 0 and identity at index 1. Every method uses the one descriptor built in
 * the static block. Decoding records which elements arrived in a bit mask and passes the mask and
 * the strings to the Certificate constructor. Encoding lets Certificate write its own elements
 * between opening and closing the structure.
 */
package app.serialization;

import com.gallator.android.alcore.security.secret.model.Certificate;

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

public final class CertificateSerializer implements GeneratedSerializer {

    public static final CertificateSerializer instance;

    @NotNull
    @Override
    public KSerializer[] childSerializers() {
        // Array positions match the descriptor indices, and both elements use the string
        // serializer.
        KSerializer[] result = new KSerializer[2];
        result[0] = StringSerializer.INSTANCE;
        result[1] = StringSerializer.INSTANCE;
        return result;
    }

    @Override
    public Object deserialize(Decoder decoder) {
        // Bit 1 marks certificate and bit 2 marks identity as each is read; the mask stays 0 if
        // neither appears.
        int presentMask = 0;
        String identity = null;
        String certificate = null;
        int mask;
        CompositeDecoder compositeDecoder = decoder.beginStructure(descriptor);
        // When the format promises every element in declaration order, both are read directly and
        // the mask is set to 3, meaning both bits are present.
        if (compositeDecoder.decodeSequentially()) {
            certificate = compositeDecoder.decodeStringElement(descriptor, 0);
            identity = compositeDecoder.decodeStringElement(descriptor, 1);
            mask = 3;
        } else {
            boolean reading = true;

            while (true) {
                if (!reading) {
                    mask = presentMask;
                    break;
                }

                // decodeElementIndex returns -1 once the structure has no more elements, which
                // ends the loop; for example, input holding only identity yields a mask of 2.
                int index = compositeDecoder.decodeElementIndex(descriptor);
                switch (index) {
                    case CompositeDecoder.DECODE_DONE:
                        reading = false;
                        break;
                    case 0:
                        certificate = compositeDecoder.decodeStringElement(descriptor, 0);
                        presentMask |= 1;
                        break;
                    case 1:
                        identity = compositeDecoder.decodeStringElement(descriptor, 1);
                        presentMask |= 2;
                        break;
                    default:
                        // Any index other than 0 or 1 is rejected rather than skipped.
                        throw new UnknownFieldException(index);
                }
            }
        }

        compositeDecoder.endStructure(descriptor);
        return new Certificate(mask, certificate, identity, null);
    }

    @NotNull
    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public void serialize(Encoder encoder, Object o) {
        Certificate value = (Certificate) o;
        CompositeEncoder compositeEncoder = encoder.beginStructure(descriptor);
        Certificate.write$Self$alcore_release(value, compositeEncoder, descriptor);
        compositeEncoder.endStructure(descriptor);
    }

    @NotNull
    private static final SerialDescriptor descriptor;

    static {
        instance = new CertificateSerializer();
        // The instance is assigned first because the descriptor constructor takes it.
        PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("com.gallator.android.alcore.security.secret.model.Certificate", instance, 2);
        serialDescriptor.addElement("certificate", false);
        serialDescriptor.addElement("identity", false);
        descriptor = serialDescriptor;
    }
}
