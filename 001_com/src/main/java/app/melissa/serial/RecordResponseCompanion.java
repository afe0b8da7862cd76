/*
 * Returns the shared RecordResponseSerializer singleton, typed as a KSerializer for
 * RecordResponse.
 */
package app.melissa.serial;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class RecordResponseCompanion {
   @NotNull
   public final KSerializer<RecordResponse> serializer() {
      return RecordResponseSerializer.INSTANCE;
   }
}
