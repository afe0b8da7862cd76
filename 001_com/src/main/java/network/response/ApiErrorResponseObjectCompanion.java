/*
 * Gives callers the one shared ApiErrorResponseObjectSerializer instance, typed as a KSerializer
 * of ApiErrorResponseObject.
 */
package network.response;

import com.gallator.android.alcore.network.response.ApiErrorResponseObject;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class ApiErrorResponseObjectCompanion {

    @NotNull
    public final KSerializer<ApiErrorResponseObject> serializer() {
        return ApiErrorResponseObjectSerializer.INSTANCE;
    }
}
