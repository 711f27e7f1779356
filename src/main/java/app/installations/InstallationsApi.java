/*
 * Exposes an installation's auth token, optionally force-refreshed, and its id as asynchronous
 * Tasks.
 */
package app.installations;

import com.google.firebase.installations.InstallationTokenResult;

import com.google.android.gms.tasks.Task;

public interface InstallationsApi {

    Task<InstallationTokenResult> fetchAuthToken(boolean forceRefresh);

    Task<String> getId();
}
