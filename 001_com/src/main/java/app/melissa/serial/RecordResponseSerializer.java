/*
 * Converts RecordResponse to and from a structure with one required string element, Results, at
 * index 0. The serialize method writes response.getResults() directly. The deserialize method reads it
 * into a local, sets bit 1 of the mask when it arrives, and passes both, with a null constructor
 * marker, to the constructor.
 */
package app.melissa.serial;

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

public final class RecordResponseSerializer implements GeneratedSerializer {
   @NotNull
   private static final SerialDescriptor descriptor;
   public static final RecordResponseSerializer INSTANCE;

   public final SerialDescriptor getDescriptor() {
      return descriptor;
   }

   public final KSerializer[] childSerializers() {
      return new KSerializer[]{StringSerializer.INSTANCE};
   }

   public final void serialize(Encoder encoder, Object value) {
      RecordResponse response = (RecordResponse)value;
      SerialDescriptor desc = descriptor;
      CompositeEncoder output = encoder.beginStructure(desc);
      output.encodeStringElement(desc, 0, response.getResults());
      output.endStructure(desc);
   }

   @Override
   public final Object deserialize(Decoder decoder) {
      SerialDescriptor desc = descriptor;
      boolean decoding = true;
      String results = null;
      // each set bit marks an element that was decoded
      int seenMask = 0;
      CompositeDecoder input = decoder.beginStructure(desc);
      // Sequential mode means the single element is read straight away, which leaves the mask at
      // 1.
      if (input.decodeSequentially()) {
         results = input.decodeStringElement(desc, 0);
         seenMask |= 1;
      } else {
         while (decoding) {
            // -1 ends the loop, and any index other than 0 throws UnknownFieldException. Input
            // with no elements leaves results null and the mask at 0.
            int index = input.decodeElementIndex(desc);
            switch (index) {
               case CompositeDecoder.DECODE_DONE:
                  decoding = false;
                  break;
               case 0:
                  // If Results repeats, only the last string read is kept.
                  results = input.decodeStringElement(desc, 0);
                  seenMask |= 1;
                  break;
               default:
                  throw new UnknownFieldException(index);
            }
         }
      }

      input.endStructure(desc);
      return new RecordResponse(seenMask, results, null);
   }

   static {
      RecordResponseSerializer serializer = new RecordResponseSerializer();
      INSTANCE = serializer;
      // INSTANCE is stored before the descriptor is created because the descriptor is built with
      // the serializer; false marks Results as required.
      PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("com.gallator.android.alcore.network.melissa.RecordResponse", serializer, 1);
      generatedDescriptor.addElement("Results", false);
      descriptor = generatedDescriptor;
   }
}
