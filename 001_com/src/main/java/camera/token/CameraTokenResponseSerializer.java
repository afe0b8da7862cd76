/*
 * Converts CameraTokenResponse to and from a one-field structure keyed token. Unlike the request
 * serializer, encoding writes the token string itself at index 0. Decoding reads it either in
 * order or by index, tracks its presence in a mask, and builds the response from the mask and the
 * value.
 */
package camera.token;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

import org.jetbrains.annotations.NotNull;

public final class CameraTokenResponseSerializer implements GeneratedSerializer {
   public static final CameraTokenResponseSerializer INSTANCE;
   @NotNull
   private static final SerialDescriptor descriptor;

   public final SerialDescriptor getDescriptor() {
      return descriptor;
   }

   @NotNull
   public final KSerializer[] childSerializers() {
      return new KSerializer[]{StringSerializer.INSTANCE};
   }

   public final void serialize(@NotNull Encoder encoder, Object value) {
      CameraTokenResponse response = (CameraTokenResponse)value;
      SerialDescriptor desc = descriptor;
      CompositeEncoder output = encoder.beginStructure(desc);
      // Writes token as element 0; this line and decoding must both change if the descriptor's
      // element order changes.
      output.encodeStringElement(desc, 0, response.getToken());
      output.endStructure(desc);
   }

   @Override
   @NotNull
   public final Object deserialize(@NotNull Decoder decoder) {
      int seenMask = 0;
      String token = null;
      CompositeDecoder input;
      // Sequential formats give the token directly, and the mask becomes 1.
      if ((input = decoder.beginStructure(descriptor)).decodeSequentially()) {
         token = input.decodeStringElement(descriptor, 0);
         seenMask = 1;
      } else {
         boolean reading = true;

         while(reading) {
            // -1 ends decoding; only index 0 is known, and a later token overwrites an earlier
            // one.
            int index = input.decodeElementIndex(descriptor);
            switch(index) {
            case CompositeDecoder.DECODE_DONE:
               reading = false;
               break;
            case 0:
               token = input.decodeStringElement(descriptor, 0);
               seenMask = 1;
               break;
            default:
               throw new UnknownFieldException(index);
            }
         }
      }

      input.endStructure(descriptor);
      // An empty structure yields seenMask 0, which is reported as the missing token.
      if (1 != (1 & seenMask)) {
         PluginExceptionsKt.throwMissingFieldException(seenMask, 1, descriptor);
      }
      return new CameraTokenResponse(token);
   }

   static {
      CameraTokenResponseSerializer serializer = new CameraTokenResponseSerializer();
      INSTANCE = serializer;
      PluginGeneratedSerialDescriptor pluginDescriptor = new PluginGeneratedSerialDescriptor("com.gallator.android.alcore.network.token.CameraTokenResponse", serializer, 1);
      // This is a required element, and its position makes it index 0.
      pluginDescriptor.addElement("token", false);
      descriptor = pluginDescriptor;
   }
}
