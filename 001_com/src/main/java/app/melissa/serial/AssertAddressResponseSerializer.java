/*
 * Converts AssertAddressResponse to and from a two-element structure: TotalRecords is a string at
 * index 0, and Records at index 1 uses the lazy serializer in slot 1 of
 * AssertAddressResponse.childSerializers. Unlike the request serializer, serialize writes both
 * fields itself between beginStructure and endStructure. The deserialize method reads into locals,
 * records in a bitmask which elements arrived, and builds the object from them. The element order
 * set in the static block must match every index used here.
 */
package app.melissa.serial;

import java.util.List;

import kotlin.Lazy;

import kotlinx.serialization.DeserializationStrategy;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.SerializationStrategy;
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

public final class AssertAddressResponseSerializer implements GeneratedSerializer {
   @NotNull
   private static final SerialDescriptor descriptor;
   public static final AssertAddressResponseSerializer INSTANCE;

   public final SerialDescriptor getDescriptor() {
      return descriptor;
   }

   public final KSerializer[] childSerializers() {
      Lazy[] serializers = AssertAddressResponse.childSerializers;
      return new KSerializer[]{StringSerializer.INSTANCE, (KSerializer)serializers[1].getValue()};
   }

   public final void serialize(Encoder encoder, Object value) {
      AssertAddressResponse response = (AssertAddressResponse)value;
      SerialDescriptor desc = descriptor;
      CompositeEncoder output = encoder.beginStructure(desc);
      Lazy[] serializers = AssertAddressResponse.childSerializers;
      // These indexes must equal the addElement order in the static block, or each value is
      // written under the other element's name.
      output.encodeStringElement(desc, 0, response.getTotalRecords());
      output.encodeSerializableElement(desc, 1, (SerializationStrategy)serializers[1].getValue(), response.getRecords());
      output.endStructure(desc);
   }

   @Override
   public final Object deserialize(Decoder decoder) {
      SerialDescriptor desc = descriptor;
      boolean decoding = true;
      List records = null;
      String totalRecords = null;
      // each set bit marks an element that was decoded
      int seenMask = 0;
      CompositeDecoder input = decoder.beginStructure(desc);
      Lazy[] serializers = AssertAddressResponse.childSerializers;
      // Sequential mode supplies both elements in order, so the mask finishes at 1 | 2 = 3.
      if (input.decodeSequentially()) {
         totalRecords = input.decodeStringElement(desc, 0);
         seenMask |= 1;
         records = (List)input.decodeSerializableElement(desc, 1, (DeserializationStrategy)serializers[1].getValue(), records);
         seenMask |= 2;
      } else {
         while (decoding) {
            // -1 ends the loop, and any index past 1 throws UnknownFieldException. With only
            // TotalRecords present, the mask is 1 and records stays null.
            int index = input.decodeElementIndex(desc);
            switch (index) {
               case CompositeDecoder.DECODE_DONE:
                  decoding = false;
                  break;
               case 0:
                  totalRecords = input.decodeStringElement(desc, 0);
                  seenMask |= 1;
                  break;
               case 1:
                  // The current list goes back in as the previous value, so a repeated Records key
                  // hands the decoder the earlier list.
                  records = (List)input.decodeSerializableElement(desc, 1, (DeserializationStrategy)serializers[1].getValue(), records);
                  seenMask |= 2;
                  break;
               default:
                  throw new UnknownFieldException(index);
            }
         }
      }

      input.endStructure(desc);
      return new AssertAddressResponse(seenMask, totalRecords, records, null);
   }

   static {
      AssertAddressResponseSerializer serializer = new AssertAddressResponseSerializer();
      INSTANCE = serializer;
      // Both elements are required. INSTANCE is assigned first because the descriptor is
      // constructed with the serializer.
      PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("com.gallator.android.alcore.network.melissa.AssertAddressResponse", serializer, 2);
      generatedDescriptor.addElement("TotalRecords", false);
      generatedDescriptor.addElement("Records", false);
      descriptor = generatedDescriptor;
   }
}
