// Stand-in for Samsung Health's HealthResultHolder: the result of a store operation.
package com.samsung.android.sdk.healthdata;

import android.os.Handler;
import android.os.Looper;

public class HealthResultHolder<T extends HealthResultHolder.BaseResult> {
  private final T result;
  private final Handler handler;

  HealthResultHolder(T result, Handler handler) {
    this.result = result;
    this.handler = handler != null ? handler : new Handler(Looper.getMainLooper());
  }

  /**
   * Returns at once with the fixed result, while the Samsung Health SDK blocks here until the
   * operation finishes.
   */
  public T await() {
    return result;
  }

  public void setResultListener(ResultListener<T> listener) {
    handler.post(() -> listener.onResult(result));
  }

  public interface ResultListener<T> {
    void onResult(T result);
  }

  public static class BaseResult {
    public static final int STATUS_UNKNOWN = 0;
    public static final int STATUS_SUCCESSFUL = 1;
    public static final int STATUS_INVALID_INPUT_DATA = 8;
    public static final int STATUS_OUT_OF_SPACE = 16;

    private final int status;

    BaseResult(int status) {
      this.status = status;
    }

    public int getStatus() {
      return status;
    }
  }
}
