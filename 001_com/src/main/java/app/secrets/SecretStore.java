/*
 * Holds a Secret and a NetworkSecret in mutable static fields, null until assigned.
 */
package app.secrets;

import com.gallator.android.alcore.security.secret.model.NetworkSecret;
import com.gallator.android.alcore.security.secret.model.Secret;

public abstract class SecretStore {

    public static Secret secret;

    public static NetworkSecret networkSecret;

}
