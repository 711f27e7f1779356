// Stand-in for Google Fit's DataType: the two types the app reads and writes.
package com.google.android.gms.fitness.data;

import java.io.Serializable;

/**
 * This is Serializable here, while the real class is Parcelable and declares many more types.
 */
public final class DataType implements Serializable {
  private static final long serialVersionUID = 1L;
  public static final DataType TYPE_WEIGHT = new DataType("com.google.weight");
  public static final DataType TYPE_HYDRATION = new DataType("com.google.hydration");

  private final String name;

  private DataType(String name) {
    this.name = name;
  }

  public String getName() {
    return name;
  }

  @Override
  public boolean equals(Object o) {
    return o instanceof DataType && ((DataType) o).name.equals(name);
  }

  @Override
  public int hashCode() {
    return name.hashCode();
  }

  @Override
  public String toString() {
    return name;
  }
}
