// Stand-in for Google Fit's Field: the value fields of the app's data types.
package com.google.android.gms.fitness.data;

public final class Field {
  public static final Field FIELD_WEIGHT = new Field("weight");
  public static final Field FIELD_VOLUME = new Field("volume");

  private final String name;

  private Field(String name) {
    this.name = name;
  }

  String getName() {
    return name;
  }
}
