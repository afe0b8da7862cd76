/*
 * Returns the shared ApiMaintenanceResponseObjectSerializer, typed as a serializer of
 * ApiMaintenanceResponseObject.
 */
package network.response;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class ApiMaintenanceResponseObjectCompanion {
    @NotNull
    public final KSerializer<ApiMaintenanceResponseObject> serializer() {
        return ApiMaintenanceResponseObjectSerializer.INSTANCE;
    }
}
