// Stand-in for Google Fit's DataUpdateListenerRegistrationRequest: a PendingIntent to send when a data type changes.
package com.google.android.gms.fitness.request;

import android.app.PendingIntent;

import com.google.android.gms.fitness.data.DataType;

public final class DataUpdateListenerRegistrationRequest {
  private final DataType dataType;
  private final PendingIntent pendingIntent;

  private DataUpdateListenerRegistrationRequest(DataType dataType, PendingIntent pendingIntent) {
    this.dataType = dataType;
    this.pendingIntent = pendingIntent;
  }

  public DataType getDataType() {
    return dataType;
  }

  public PendingIntent getIntent() {
    return pendingIntent;
  }

  /**
   * Only a data type can be set here, while the real builder also accepts a data source in its
   * place.
   */
  public static final class Builder {
    private DataType dataType;
    private PendingIntent pendingIntent;

    public Builder setDataType(DataType dataType) {
      this.dataType = dataType;
      return this;
    }

    public Builder setPendingIntent(PendingIntent pendingIntent) {
      this.pendingIntent = pendingIntent;
      return this;
    }

    public DataUpdateListenerRegistrationRequest build() {
      if (dataType == null || pendingIntent == null) throw new IllegalStateException("Must set data type and intent");
      return new DataUpdateListenerRegistrationRequest(dataType, pendingIntent);
    }
  }
}
