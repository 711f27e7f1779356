/*
 * Groups identifying details of the app build and of the device it runs on into one value. The
 * constructor copies each of its nine arguments into a matching public final field without
 * validation, so nulls pass straight through, and callers read the fields directly since there are
 * no getters.
 */
package app.session;

import com.google.firebase.crashlytics.internal.common.u_2;

public class ReportInfo {

    public final String appId;
    public final String versionName;
    public final String buildId;
    public final String installUuid;
    public final u_2 category;
    public final String packageName;
    public final String deviceModel;
    public final String osName;
    public final int osApiLevel;

    /**
     * Arguments come in field declaration order; since most are Strings, swapping two of them
     * still compiles silently.
     */
    public ReportInfo(String appId,
                      String versionName,
                      String buildId,
                      String installUuid,
                      u_2 category,
                      String packageName,
                      String deviceModel,
                      String osName,
                      int osApiLevel) {
        this.appId = appId;
        this.versionName = versionName;
        this.buildId = buildId;
        this.installUuid = installUuid;
        this.category = category;
        this.packageName = packageName;
        this.deviceModel = deviceModel;
        this.osName = osName;
        this.osApiLevel = osApiLevel;
    }
}
