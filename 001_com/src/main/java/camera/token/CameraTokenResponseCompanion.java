/*
 * Returns the shared CameraTokenResponseSerializer, typed for CameraTokenResponse.
 */
package camera.token;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class CameraTokenResponseCompanion {
   @NotNull
   public final KSerializer<CameraTokenResponse> serializer() {
      return CameraTokenResponseSerializer.INSTANCE;
   }
}
