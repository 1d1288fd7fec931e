/*
 * Abstract task tied to a zaba API client; subclasses reach that client through apiClient when
 * their dispatch runs.
 */
package unnamed;

import com.google.android.gms.common.api.internal.zaba;

public abstract class ApiCallbackTask {
    public final zaba apiClient;

    public ApiCallbackTask(zaba apiClient) {
        this.apiClient = apiClient;
    }

    public abstract void dispatch();
}
