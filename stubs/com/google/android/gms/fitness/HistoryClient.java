// Stand-in for Google Fit's HistoryClient: data points kept in a file on the device; data-update intents sent on change.
package com.google.android.gms.fitness;

import android.app.PendingIntent;
import android.content.Context;

import com.google.android.gms.fitness.data.DataPoint;
import com.google.android.gms.fitness.data.DataSet;
import com.google.android.gms.fitness.data.DataSource;
import com.google.android.gms.fitness.data.DataType;
import com.google.android.gms.fitness.data.DataUpdateNotification;
import com.google.android.gms.fitness.request.DataDeleteRequest;
import com.google.android.gms.fitness.request.DataReadRequest;
import com.google.android.gms.fitness.request.DataUpdateListenerRegistrationRequest;
import com.google.android.gms.fitness.request.DataUpdateRequest;
import com.google.android.gms.fitness.result.DataReadResponse;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

public class HistoryClient {
  private static final Executor EXECUTOR = Executors.newSingleThreadExecutor();
  /**
   * Registrations live only in this in-memory map and end with the process, whereas Google Fit
   * keeps them with the service until they are unregistered.
   */
  private static final Map<PendingIntent, DataType> LISTENERS = new LinkedHashMap<>();

  /**
   * The client holds no account, so no call here checks granted access, whereas Google Fit fails
   * the task when the account lacks access to the data type.
   */
  private final Context context;

  HistoryClient(Context context) {
    this.context = context;
  }

  public Task<Void> registerDataUpdateListener(DataUpdateListenerRegistrationRequest request) {
    return Tasks.call(EXECUTOR, () -> {
      LISTENERS.put(request.getIntent(), request.getDataType());
      return null;
    });
  }

  public Task<Void> unregisterDataUpdateListener(PendingIntent intent) {
    return Tasks.call(EXECUTOR, () -> {
      LISTENERS.remove(intent);
      return null;
    });
  }

  public Task<DataReadResponse> readData(DataReadRequest request) {
    return Tasks.call(EXECUTOR, () -> {
      long start = request.getStartTime(TimeUnit.NANOSECONDS);
      long end = request.getEndTime(TimeUnit.NANOSECONDS);
      List<DataPoint> found = new ArrayList<>();
      for (DataPoint point : load()) {
        long time = point.getTimestamp(TimeUnit.NANOSECONDS);
        if (request.getDataTypes().contains(point.getDataType()) && time >= start && time <= end) found.add(point);
      }
      found.sort((a, b) -> Long.compare(b.getTimestamp(TimeUnit.NANOSECONDS), a.getTimestamp(TimeUnit.NANOSECONDS)));
      if (request.getLimit() > 0 && found.size() > request.getLimit()) found = found.subList(0, request.getLimit());
      return new DataReadResponse(found);
    });
  }

  public Task<Void> insertData(DataSet dataSet) {
    return Tasks.call(EXECUTOR, () -> {
      List<DataPoint> points = load();
      points.addAll(dataSet.getDataPoints());
      save(points);
      notifyChanged(dataSet.getDataPoints());
      return null;
    });
  }

  public Task<Void> updateData(DataUpdateRequest request) {
    return Tasks.call(EXECUTOR, () -> {
      DataSet dataSet = request.getDataSet();
      String stream = dataSet.getDataSource().getStreamIdentifier();
      List<DataPoint> points = load();
      List<DataPoint> changed = new ArrayList<>(dataSet.getDataPoints());
      long start = request.getStartTime(TimeUnit.NANOSECONDS);
      long end = request.getEndTime(TimeUnit.NANOSECONDS);
      for (Iterator<DataPoint> it = points.iterator(); it.hasNext(); ) {
        DataPoint point = it.next();
        long time = point.getTimestamp(TimeUnit.NANOSECONDS);
        if (point.getDataSource().getStreamIdentifier().equals(stream) && time >= start && time <= end) {
          changed.add(point);
          it.remove();
        }
      }
      points.addAll(dataSet.getDataPoints());
      save(points);
      notifyChanged(changed);
      return null;
    });
  }

  // Deletes the points of the given sources within the interval; a data type alone deletes every point of that type there.
  public Task<Void> deleteData(DataDeleteRequest request) {
    return Tasks.call(EXECUTOR, () -> {
      long start = request.getStartTime(TimeUnit.NANOSECONDS);
      long end = request.getEndTime(TimeUnit.NANOSECONDS);
      List<String> streams = new ArrayList<>();
      for (DataSource source : request.getDataSources()) streams.add(source.getStreamIdentifier());
      List<DataPoint> points = load();
      List<DataPoint> removed = new ArrayList<>();
      for (Iterator<DataPoint> it = points.iterator(); it.hasNext(); ) {
        DataPoint point = it.next();
        boolean match = streams.isEmpty()
            ? request.getDataTypes().contains(point.getDataType())
            : streams.contains(point.getDataSource().getStreamIdentifier());
        long time = point.getTimestamp(TimeUnit.NANOSECONDS);
        if (match && time >= start && time <= end) {
          removed.add(point);
          it.remove();
        }
      }
      save(points);
      notifyChanged(removed);
      return null;
    });
  }

  private void notifyChanged(List<DataPoint> points) {
    for (Iterator<Map.Entry<PendingIntent, DataType>> it = LISTENERS.entrySet().iterator(); it.hasNext(); ) {
      Map.Entry<PendingIntent, DataType> entry = it.next();
      long start = Long.MAX_VALUE;
      long end = Long.MIN_VALUE;
      for (DataPoint point : points) {
        if (!point.getDataType().equals(entry.getValue())) continue;
        start = Math.min(start, point.getTimestamp(TimeUnit.NANOSECONDS));
        end = Math.max(end, point.getTimestamp(TimeUnit.NANOSECONDS));
      }
      if (start > end) continue;
      try {
        entry.getKey().send(context, 0, new DataUpdateNotification(start, end, entry.getValue()).toIntent());
      } catch (PendingIntent.CanceledException e) {
        it.remove();
      }
    }
  }

  private File file() {
    return new File(context.getFilesDir(), "google_fit_history.dat");
  }

  @SuppressWarnings("unchecked")
  private List<DataPoint> load() throws IOException, ClassNotFoundException {
    if (!file().exists()) return new ArrayList<>();
    try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(file()))) {
      return (List<DataPoint>) in.readObject();
    }
  }

  private void save(List<DataPoint> points) throws IOException {
    try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(file()))) {
      out.writeObject(new ArrayList<>(points));
    }
  }
}
