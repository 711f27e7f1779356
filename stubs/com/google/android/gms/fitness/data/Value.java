// Stand-in for Google Fit's Value: a field value of a data point.
package com.google.android.gms.fitness.data;

public final class Value {
  private final float value;

  Value(float value) {
    this.value = value;
  }

  public float asFloat() {
    return value;
  }
}
