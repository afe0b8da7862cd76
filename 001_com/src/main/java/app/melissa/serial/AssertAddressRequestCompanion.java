/*
 * Exposes the shared AssertAddressRequestSerializer singleton as a typed KSerializer, so callers
 * never build their own serializer.
 */
package app.melissa.serial;

import com.gallator.android.alcore.network.melissa.AssertAddressRequest;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class AssertAddressRequestCompanion {
   @NotNull
   public final KSerializer<AssertAddressRequest> serializer() {
      return AssertAddressRequestSerializer.INSTANCE;
   }
}
