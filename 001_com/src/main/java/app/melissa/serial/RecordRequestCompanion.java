/*
 * Returns the RecordRequestSerializer singleton as a KSerializer typed for RecordRequest, so every
 * caller shares one instance.
 */
package app.melissa.serial;

import com.gallator.android.alcore.network.melissa.RecordRequest;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class RecordRequestCompanion {
   @NotNull
   public final KSerializer<RecordRequest> serializer() {
      return RecordRequestSerializer.INSTANCE;
   }
}
