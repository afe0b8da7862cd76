/*
 * Converts Secret values to and from kotlinx.serialization structures of four strings: sfClientId,
 * sfBeaconId, mlCustomerId and mlVerifyUrl at indices 0 through 3. Every method shares the
 * descriptor built in the static block, and its element order fixes those indices. Decoding
 * collects the strings along with a bit mask of which ones arrived and passes both to the Secret
 * constructor. Encoding lets Secret write its own elements between opening and closing the
 * structure.
 */
package app.serialization;

import com.gallator.android.alcore.security.secret.model.Secret;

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

public final class SecretSerializer implements GeneratedSerializer {

    public static final SecretSerializer instance;

    @NotNull
    @Override
    public KSerializer[] childSerializers() {
        // Array positions must match the descriptor indices, and all four elements are strings.
        KSerializer[] result = new KSerializer[4];

        result[0] = StringSerializer.INSTANCE;
        result[1] = StringSerializer.INSTANCE;
        result[2] = StringSerializer.INSTANCE;
        result[3] = StringSerializer.INSTANCE;
        return result;
    }

    @Override
    public Object deserialize(Decoder decoder) {
        // Element i sets bit 1 << i, so the mask runs from 0 (nothing read) to 15 (all four read).
        int presentMask = 0;
        String sfClientId = null;
        String sfBeaconId = null;
        String mlCustomerId = null;
        String mlVerifyUrl = null;
        int mask = 0;
        CompositeDecoder compositeDecoder = decoder.beginStructure(descriptor);
        // In sequential mode the format guarantees all four elements in declaration order, so they
        // are read without indices and the mask is 15 = 1|2|4|8.
        if (compositeDecoder.decodeSequentially()) {
            sfClientId = compositeDecoder.decodeStringElement(descriptor, 0);
            sfBeaconId = compositeDecoder.decodeStringElement(descriptor, 1);
            mlCustomerId = compositeDecoder.decodeStringElement(descriptor, 2);
            mlVerifyUrl = compositeDecoder.decodeStringElement(descriptor, 3);
            mask = 15;
        } else {
            boolean reading = true;

            while (true) {
                if (!reading) {
                    mask = presentMask;
                    break;
                }

                // Returns -1 when the structure ends; elements may arrive in any order, and each
                // one sets its own bit.
                int index = compositeDecoder.decodeElementIndex(descriptor);

                switch (index) {
                    case CompositeDecoder.DECODE_DONE:
                        reading = false;
                        break;
                    // For example, input holding only sfClientId and mlVerifyUrl gives presentMask
                    // 1 | 8 = 9 and leaves the other two strings null.
                    case 0:
                        sfClientId = compositeDecoder.decodeStringElement(descriptor, 0);
                        presentMask |= 1;
                        break;
                    case 1:
                        sfBeaconId = compositeDecoder.decodeStringElement(descriptor, 1);
                        presentMask |= 2;
                        break;
                    case 2:
                        mlCustomerId = compositeDecoder.decodeStringElement(descriptor, 2);
                        presentMask |= 4;
                        break;
                    case 3:
                        mlVerifyUrl = compositeDecoder.decodeStringElement(descriptor, 3);
                        presentMask |= 8;
                        break;
                    // An index past 3 aborts decoding with UnknownFieldException.
                    default:
                        throw new UnknownFieldException(index);
                }
            }
        }

        compositeDecoder.endStructure(descriptor);
        return new Secret(mask, sfClientId, sfBeaconId, mlCustomerId, mlVerifyUrl, null);
    }

    @NotNull
    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public void serialize(Encoder encoder, Object o) {
        // The cast fails with ClassCastException if the argument is not a Secret.
        Secret value = (Secret) o;
        CompositeEncoder compositeEncoder = encoder.beginStructure(descriptor);
        Secret.write$Self$alcore_release(value, compositeEncoder, descriptor);
        compositeEncoder.endStructure(descriptor);
    }

    @NotNull
    private static final SerialDescriptor descriptor;

    static {
        // The instance is created before the descriptor, whose constructor takes this instance and
        // the element count 4.
        instance = new SecretSerializer();
        PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("com.gallator.android.alcore.security.secret.model.Secret", instance, 4);
        serialDescriptor.addElement("sfClientId", false);
        serialDescriptor.addElement("sfBeaconId", false);
        serialDescriptor.addElement("mlCustomerId", false);
        serialDescriptor.addElement("mlVerifyUrl", false);
        descriptor = serialDescriptor;
    }
}
