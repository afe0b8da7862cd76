/*
 * Converts ApiErrorResponseObject to and from any kotlinx.serialization format as a structure with
 * two strings, error_code and error_description. Encoding is passed to the class's own write
 * method between beginStructure and endStructure. Decoding collects each field and a bit mask of
 * the fields it saw, then builds the object from them. One INSTANCE and its descriptor are set up
 * once in the static block and shared by every call.
 */
package network.response;

import com.gallator.android.alcore.network.response.ApiErrorResponseObject;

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

public final class ApiErrorResponseObjectSerializer implements GeneratedSerializer {
   public static final ApiErrorResponseObjectSerializer INSTANCE;
   @NotNull
   private static final SerialDescriptor descriptor;

   public final SerialDescriptor getDescriptor() {
      return descriptor;
   }

   @NotNull
   public final KSerializer[] childSerializers() {
      // The order matches the descriptor indices: error_code is 0 and error_description is 1.
      return new KSerializer[]{StringSerializer.INSTANCE, StringSerializer.INSTANCE};
   }

   public final void serialize(@NotNull Encoder encoder, Object value) {
      ApiErrorResponseObject errorResponse = (ApiErrorResponseObject)value;
      SerialDescriptor desc = descriptor;
      CompositeEncoder output = encoder.beginStructure(desc);
      ApiErrorResponseObject.write$Self$alcore_release(errorResponse, output, desc);
      output.endStructure(desc);
   }

   @Override
   @NotNull
   public final Object deserialize(@NotNull Decoder decoder) {
      int seenMask = 0;
      String errorCode = null;
      String errorDescription = null;
      CompositeDecoder input;
      // When the format promises every element in declaration order, both strings are read
      // directly and the mask is set to 3, meaning both bits are present.
      if ((input = decoder.beginStructure(descriptor)).decodeSequentially()) {
         errorCode = input.decodeStringElement(descriptor, 0);
         errorDescription = input.decodeStringElement(descriptor, 1);
         seenMask = 3;
      } else {
         boolean reading = true;

         while(reading) {
            // -1 ends the structure, and a repeated index overwrites the earlier value; an index
            // outside 0..1 throws UnknownFieldException.
            int index = input.decodeElementIndex(descriptor);
            switch(index) {
            case CompositeDecoder.DECODE_DONE:
               reading = false;
               break;
            case 0:
               errorCode = input.decodeStringElement(descriptor, 0);
               seenMask |= 1;
               break;
            case 1:
               errorDescription = input.decodeStringElement(descriptor, 1);
               seenMask |= 2;
               break;
            default:
               throw new UnknownFieldException(index);
            }
         }
      }

      input.endStructure(descriptor);
      // For example, input holding only error_code gives seenMask 1 and a null errorDescription,
      // and both reach the constructor.
      return new ApiErrorResponseObject(seenMask, errorCode, errorDescription, null);
   }

   static {
      // The descriptor is built around this same object, so INSTANCE is assigned first.
      ApiErrorResponseObjectSerializer serializer = new ApiErrorResponseObjectSerializer();
      INSTANCE = serializer;
      PluginGeneratedSerialDescriptor pluginDescriptor = new PluginGeneratedSerialDescriptor("com.gallator.android.alcore.network.response.ApiErrorResponseObject", serializer, 2);
      // The flag marks optionality: error_code is required and error_description may be absent.
      pluginDescriptor.addElement("error_code", false);
      pluginDescriptor.addElement("error_description", true);
      descriptor = pluginDescriptor;
   }
}
