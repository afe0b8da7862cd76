/*
 * Hands out the AssertAddressResponseSerializer singleton, typed as a KSerializer for
 * AssertAddressResponse.
 */
package app.melissa.serial;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class AssertAddressResponseCompanion {
   @NotNull
   public final KSerializer<AssertAddressResponse> serializer() {
      return AssertAddressResponseSerializer.INSTANCE;
   }
}
