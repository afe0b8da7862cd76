/*
 * Returns the single CameraTokenRequestSerializer instance, typed as a KSerializer of
 * CameraTokenRequest.
 */
package camera.token;

import com.gallator.android.alcore.network.token.CameraTokenRequest;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class CameraTokenRequestCompanion {
   @NotNull
   public final KSerializer<CameraTokenRequest> serializer() {
      return CameraTokenRequestSerializer.INSTANCE;
   }
}
