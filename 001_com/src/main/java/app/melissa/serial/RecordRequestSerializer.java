/*
 * Converts RecordRequest, an address record with six optional nullable fields, to and from a
 * structure. Its elements are AddressLine1, AddressLine2, City, Country, PostalCode and State, at
 * indexes 0 to 5. Every child serializer is wrapped as nullable. Country alone is a CountryModel,
 * read through the lazy serializer in slot 3 of RecordRequest.serializers. Writing is handed to
 * RecordRequest.write$Self$alcore_release between beginStructure and endStructure. Reading fills
 * six locals and a bitmask in which bit n marks element n, then passes both to the constructor.
 */
package app.melissa.serial;

import com.gallator.android.alcore.model.common.CountryModel;
import com.gallator.android.alcore.network.melissa.RecordRequest;

import kotlin.Lazy;

import kotlinx.serialization.DeserializationStrategy;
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

public final class RecordRequestSerializer implements GeneratedSerializer {
   @NotNull
   private static final SerialDescriptor descriptor;
   public static final RecordRequestSerializer INSTANCE;

   public final SerialDescriptor getDescriptor() {
      return descriptor;
   }

   public final KSerializer[] childSerializers() {
      Lazy[] serializers = RecordRequest.serializers;
      // getNullable lets each element carry an explicit null. The array order must match the
      // descriptor indexes, with the CountryModel serializer at position 3.
      return new KSerializer[]{BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), BuiltinSerializersKt.getNullable((KSerializer)serializers[3].getValue()), BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE)};
   }

   public final void serialize(Encoder encoder, Object value) {
      RecordRequest request = (RecordRequest)value;
      SerialDescriptor desc = descriptor;
      CompositeEncoder output = encoder.beginStructure(desc);
      RecordRequest.write$Self$alcore_release(request, output, desc);
      output.endStructure(desc);
   }

   @Override
   public final Object deserialize(Decoder decoder) {
      SerialDescriptor desc = descriptor;
      int decoding = 1;
      String addressLine1 = null;
      String addressLine2 = null;
      String city = null;
      CountryModel country = null;
      String postalCode = null;
      String state = null;
      // each set bit marks an element that was decoded
      int seenMask = 0;
      CompositeDecoder input = decoder.beginStructure(desc);
      Lazy[] serializers = RecordRequest.serializers;
      // In sequential mode all six elements are read in index order and the mask ends at 63,
      // though any of them may still decode as null.
      if (input.decodeSequentially()) {
         // One local reference serves all five string elements in this branch.
         StringSerializer stringSerializer = StringSerializer.INSTANCE;
         addressLine1 = (String)input.decodeNullableSerializableElement(desc, 0, stringSerializer, addressLine1);
         seenMask |= 1;
         addressLine2 = (String)input.decodeNullableSerializableElement(desc, 1, stringSerializer, addressLine2);
         seenMask |= 2;
         city = (String)input.decodeNullableSerializableElement(desc, 2, stringSerializer, city);
         seenMask |= 4;
         // Country is the only element that is not a String, so it goes through the lazily fetched
         // CountryModel serializer.
         country = (CountryModel)input.decodeNullableSerializableElement(desc, 3, (DeserializationStrategy)serializers[3].getValue(), country);
         seenMask |= 8;
         postalCode = (String)input.decodeNullableSerializableElement(desc, 4, stringSerializer, postalCode);
         seenMask |= 16;
         state = (String)input.decodeNullableSerializableElement(desc, 5, stringSerializer, state);
         seenMask |= 32;
      } else {
         while (decoding != 0) {
            // -1 ends the loop, and an index above 5 throws UnknownFieldException. Fields may
            // arrive in any order: if only City and PostalCode appear, the mask is 4 | 16 = 20 and
            // the other four locals stay null.
            int index = input.decodeElementIndex(desc);
            switch (index) {
               case CompositeDecoder.DECODE_DONE:
                  decoding = 0;
                  break;
               case 0:
                  // The current value is passed as the previous value, so a repeated key gives the
                  // decoder what was read before.
                  addressLine1 = (String)input.decodeNullableSerializableElement(desc, 0, StringSerializer.INSTANCE, addressLine1);
                  seenMask |= 1;
                  break;
               case 1:
                  addressLine2 = (String)input.decodeNullableSerializableElement(desc, 1, StringSerializer.INSTANCE, addressLine2);
                  seenMask |= 2;
                  break;
               case 2:
                  city = (String)input.decodeNullableSerializableElement(desc, 2, StringSerializer.INSTANCE, city);
                  seenMask |= 4;
                  break;
               case 3:
                  country = (CountryModel)input.decodeNullableSerializableElement(desc, 3, (DeserializationStrategy)serializers[3].getValue(), country);
                  seenMask |= 8;
                  break;
               case 4:
                  postalCode = (String)input.decodeNullableSerializableElement(desc, 4, StringSerializer.INSTANCE, postalCode);
                  seenMask |= 16;
                  break;
               case 5:
                  state = (String)input.decodeNullableSerializableElement(desc, 5, StringSerializer.INSTANCE, state);
                  seenMask |= 32;
                  break;
               default:
                  throw new UnknownFieldException(index);
            }
         }
      }

      input.endStructure(desc);
      // A field sent as null and a field left out both leave its local null; only the mask passed
      // here tells the two apart.
      return new RecordRequest(seenMask, addressLine1, addressLine2, city, country, postalCode, state, null);
   }

   static {
      RecordRequestSerializer serializer = new RecordRequestSerializer();
      INSTANCE = serializer;
      // Each element is added with true, which marks it optional, so any of the six may be missing
      // from the input.
      PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("com.gallator.android.alcore.network.melissa.RecordRequest", serializer, 6);
      generatedDescriptor.addElement("AddressLine1", true);
      generatedDescriptor.addElement("AddressLine2", true);
      generatedDescriptor.addElement("City", true);
      generatedDescriptor.addElement("Country", true);
      generatedDescriptor.addElement("PostalCode", true);
      generatedDescriptor.addElement("State", true);
      descriptor = generatedDescriptor;
   }
}
