/*
 * Converts CameraTokenRequest to and from a kotlinx.serialization structure holding one required
 * string, account_uuid. Encoding goes through the class's own write method. Decoding reads the
 * string, records in a one-bit mask whether it arrived, and passes both to the constructor.
 */
package camera.token;

import com.gallator.android.alcore.network.token.CameraTokenRequest;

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

public final class CameraTokenRequestSerializer implements GeneratedSerializer {
   public static final CameraTokenRequestSerializer INSTANCE;
   @NotNull
   private static final SerialDescriptor descriptor;

   public final SerialDescriptor getDescriptor() {
      return descriptor;
   }

   @NotNull
   public final KSerializer[] childSerializers() {
      // The single entry matches element index 0, account_uuid.
      return new KSerializer[]{StringSerializer.INSTANCE};
   }

   public final void serialize(@NotNull Encoder encoder, Object value) {
      CameraTokenRequest request = (CameraTokenRequest)value;
      SerialDescriptor desc = descriptor;
      CompositeEncoder output = encoder.beginStructure(desc);
      CameraTokenRequest.write$Self$alcore_release(request, output, desc);
      output.endStructure(desc);
   }

   @Override
   @NotNull
   public final Object deserialize(@NotNull Decoder decoder) {
      int seenMask = 0;
      String accountUuid = null;
      CompositeDecoder input;
      // With sequential decoding the format supplies the element in order, so it is read directly
      // and marked present.
      if ((input = decoder.beginStructure(descriptor)).decodeSequentially()) {
         accountUuid = input.decodeStringElement(descriptor, 0);
         seenMask = 1;
      } else {
         boolean reading = true;

         while(reading) {
            // -1 ends the loop, and a repeated account_uuid overwrites the earlier one; any other
            // index throws UnknownFieldException.
            int index = input.decodeElementIndex(descriptor);
            switch(index) {
            case CompositeDecoder.DECODE_DONE:
               reading = false;
               break;
            case 0:
               accountUuid = input.decodeStringElement(descriptor, 0);
               seenMask = 1;
               break;
            default:
               throw new UnknownFieldException(index);
            }
         }
      }

      input.endStructure(descriptor);
      // If the input was an empty structure, the constructor receives seenMask 0 and a null
      // accountUuid.
      return new CameraTokenRequest(seenMask, accountUuid, null);
   }

   static {
      // The descriptor is built around this same instance, so INSTANCE is assigned first; it is
      // the object the companion returns.
      CameraTokenRequestSerializer serializer = new CameraTokenRequestSerializer();
      INSTANCE = serializer;
      PluginGeneratedSerialDescriptor pluginDescriptor = new PluginGeneratedSerialDescriptor("com.gallator.android.alcore.network.token.CameraTokenRequest", serializer, 1);
      // false marks account_uuid as required.
      pluginDescriptor.addElement("account_uuid", false);
      descriptor = pluginDescriptor;
   }
}
