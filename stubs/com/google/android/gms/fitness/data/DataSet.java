// Stand-in for Google Fit's DataSet: data points of one data source.
package com.google.android.gms.fitness.data;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class DataSet {
  private final DataSource dataSource;
  private final List<DataPoint> dataPoints = new ArrayList<>();

  private DataSet(DataSource dataSource) {
    this.dataSource = dataSource;
  }

  public static DataSet create(DataSource dataSource) {
    return new DataSet(dataSource);
  }

  public void add(DataPoint dataPoint) {
    // The point's data source is not checked, whereas Google Fit throws IllegalArgumentException
    // for a conflicting source.
    dataPoints.add(dataPoint);
  }

  public DataSource getDataSource() {
    return dataSource;
  }

  public List<DataPoint> getDataPoints() {
    return Collections.unmodifiableList(dataPoints);
  }
}
