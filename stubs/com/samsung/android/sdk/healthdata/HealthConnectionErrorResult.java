// Stand-in for Samsung Health's HealthConnectionErrorResult: why a store connection failed.
package com.samsung.android.sdk.healthdata;

/**
 * Lacks the Samsung Health SDK's resolve(Activity) for errors that have a resolution.
 */
public class HealthConnectionErrorResult {
  public static final int UNKNOWN = 0;
  public static final int CONNECTION_FAILURE = 1;
  public static final int PLATFORM_NOT_INSTALLED = 2;
  public static final int OLD_VERSION_SDK = 3;
  public static final int OLD_VERSION_PLATFORM = 4;
  public static final int USER_AGREEMENT_NEEDED = 5;

  private final int errorCode;
  private final boolean resolution;

  public HealthConnectionErrorResult(int errorCode, boolean resolution) {
    this.errorCode = errorCode;
    this.resolution = resolution;
  }

  public int getErrorCode() {
    return errorCode;
  }

  public boolean hasResolution() {
    return resolution;
  }
}
