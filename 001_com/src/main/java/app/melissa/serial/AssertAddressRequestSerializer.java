/*
 * Converts AssertAddressRequest to and from a three-element structure through the
 * kotlinx.serialization encoder and decoder API. The static block builds one descriptor with
 * Actions, CustomerID and Records at indexes 0, 1 and 2. The serialize, deserialize and
 * childSerializers methods all depend on that index order. Writing is handed to
 * AssertAddressRequest.write$Self$alcore_release between beginStructure and endStructure. Reading
 * collects each element into a local and passes them, with a bitmask of which arrived, to the
 * constructor.
 */
package app.melissa.serial;

import com.gallator.android.alcore.network.melissa.AssertAddressRequest;

import java.util.List;

import kotlin.Lazy;

import kotlinx.serialization.DeserializationStrategy;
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

public final class AssertAddressRequestSerializer implements GeneratedSerializer {
   @NotNull
   private static final SerialDescriptor descriptor;
   public static final AssertAddressRequestSerializer INSTANCE;

   public final SerialDescriptor getDescriptor() {
      return descriptor;
   }

   public final KSerializer[] childSerializers() {
      // Slot 2 of the lazy array holds the Records serializer, and getValue creates it on first
      // use; elements 0 and 1 use StringSerializer directly.
      Lazy[] serializers = AssertAddressRequest.serializers;
      return new KSerializer[]{StringSerializer.INSTANCE, StringSerializer.INSTANCE, (KSerializer)serializers[2].getValue()};
   }

   public final void serialize(Encoder encoder, Object value) {
      AssertAddressRequest request = (AssertAddressRequest)value;
      SerialDescriptor desc = descriptor;
      CompositeEncoder output = encoder.beginStructure(desc);
      AssertAddressRequest.write$Self$alcore_release(request, output, desc);
      output.endStructure(desc);
   }

   @Override
   public final Object deserialize(Decoder decoder) {
      SerialDescriptor desc = descriptor;
      boolean decoding = true;
      String customerId = null;
      List records = null;
      // each set bit marks an element that was decoded
      int seenMask = 0;
      String actions = null;
      CompositeDecoder input = decoder.beginStructure(desc);
      Lazy[] serializers = AssertAddressRequest.serializers;
      // In sequential mode the decoder supplies every element in descriptor order, so each index
      // is read once without asking for the next index, and the mask ends at 1 | 2 | 4 = 7.
      if (input.decodeSequentially()) {
         actions = input.decodeStringElement(desc, 0);
         seenMask |= 1;
         customerId = input.decodeStringElement(desc, 1);
         seenMask |= 2;
         records = (List)input.decodeSerializableElement(desc, 2, (DeserializationStrategy)serializers[2].getValue(), records);
         seenMask |= 4;
      } else {
         while (decoding) {
            // -1 ends the loop, and any index above 2 throws UnknownFieldException. A repeated key
            // overwrites the local. If the input holds only Actions and Records, the mask is 1 | 4
            // = 5 and customerId stays null.
            int index = input.decodeElementIndex(desc);
            switch (index) {
               case CompositeDecoder.DECODE_DONE:
                  decoding = false;
                  break;
               case 0:
                  actions = input.decodeStringElement(desc, 0);
                  seenMask |= 1;
                  break;
               case 1:
                  customerId = input.decodeStringElement(desc, 1);
                  seenMask |= 2;
                  break;
               case 2:
                  // The current list is passed as the previous value, so on a repeated Records key
                  // the decoder receives the list read before.
                  records = (List)input.decodeSerializableElement(desc, 2, (DeserializationStrategy)serializers[2].getValue(), records);
                  seenMask |= 4;
                  break;
               default:
                  throw new UnknownFieldException(index);
            }
         }
      }

      input.endStructure(desc);
      return new AssertAddressRequest(seenMask, actions, customerId, records, null);
   }

   static {
      AssertAddressRequestSerializer serializer = new AssertAddressRequestSerializer();
      INSTANCE = serializer;
      // INSTANCE is set before the descriptor is made because the descriptor is built with the
      // serializer; false marks each element as required.
      PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("com.gallator.android.alcore.network.melissa.AssertAddressRequest", serializer, 3);
      generatedDescriptor.addElement("Actions", false);
      generatedDescriptor.addElement("CustomerID", false);
      generatedDescriptor.addElement("Records", false);
      descriptor = generatedDescriptor;
   }
}
