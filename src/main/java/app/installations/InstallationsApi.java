package app.installations;

import com.google.firebase.installations.InstallationTokenResult;

import j5.j_2;

public interface InstallationsApi {

    j_2<InstallationTokenResult> fetchAuthToken(boolean forceRefresh);

    j_2<String> getId();
}
