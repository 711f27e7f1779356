// Stand-in for Samsung Health's HealthDataResolver: records kept per data type in a file on the device.
package com.samsung.android.sdk.healthdata;

import android.os.Handler;

import com.samsung.android.sdk.healthdata.HealthResultHolder.BaseResult;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.UUID;

public class HealthDataResolver {
  private static final Object LOCK = new Object();

  private final File file;
  private final Handler handler;

  public HealthDataResolver(HealthDataStore store, Handler handler) {
    // Records go to a file in this app's own files folder, unlike Samsung Health, which keeps them
    // in the store of the Samsung Health app.
    this.file = new File(store.getContext().getFilesDir(), "samsung_health.dat");
    this.handler = handler;
  }

  /**
   * No read or write permission is checked here, unlike Samsung Health, which refuses access to a
   * data type whose permission has not been granted.
   */
  public HealthResultHolder<BaseResult> insert(InsertRequest request) {
    return run(request.dataType, records -> {
      if (request.data.isEmpty()) return BaseResult.STATUS_INVALID_INPUT_DATA;
      for (HealthData data : request.data) {
        HashMap<String, Object> record = new HashMap<>(data.values);
        record.put("datauuid", UUID.randomUUID().toString());
        record.put("deviceuuid", data.getSourceDevice());
        records.add(record);
      }
      return BaseResult.STATUS_SUCCESSFUL;
    });
  }

  public HealthResultHolder<BaseResult> update(UpdateRequest request) {
    return run(request.dataType, records -> {
      for (HashMap<String, Object> record : records) {
        if (!request.filter.matches(record)) continue;
        record.putAll(request.data.values);
        record.put("deviceuuid", request.data.getSourceDevice());
      }
      return BaseResult.STATUS_SUCCESSFUL;
    });
  }

  public HealthResultHolder<BaseResult> delete(DeleteRequest request) {
    return run(request.dataType, records -> {
      for (Iterator<HashMap<String, Object>> it = records.iterator(); it.hasNext(); ) {
        if (request.filter.matches(it.next())) it.remove();
      }
      return BaseResult.STATUS_SUCCESSFUL;
    });
  }

  @SuppressWarnings("unchecked")
  private HealthResultHolder<BaseResult> run(String dataType, Change change) {
    synchronized (LOCK) {
      int status;
      try {
        HashMap<String, ArrayList<HashMap<String, Object>>> all = new HashMap<>();
        if (file.exists()) {
          try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(file))) {
            all = (HashMap<String, ArrayList<HashMap<String, Object>>>) in.readObject();
          }
        }
        ArrayList<HashMap<String, Object>> records = all.get(dataType);
        if (records == null) all.put(dataType, records = new ArrayList<>());
        status = change.apply(records);
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(file))) {
          out.writeObject(all);
        }
      } catch (IOException | ClassNotFoundException e) {
        status = BaseResult.STATUS_UNKNOWN;
      }
      return new HealthResultHolder<>(new BaseResult(status), handler);
    }
  }

  private interface Change {
    int apply(List<HashMap<String, Object>> records);
  }

  public static class Filter {
    private final String property;
    private final Object value;

    private Filter(String property, Object value) {
      this.property = property;
      this.value = value;
    }

    public static Filter eq(String property, Object value) {
      return new Filter(property, value);
    }

    boolean matches(HashMap<String, Object> record) {
      return record.containsKey(property) && String.valueOf(record.get(property)).equals(String.valueOf(value));
    }
  }

  public static class InsertRequest {
    private final String dataType;
    private final List<HealthData> data = new ArrayList<>();

    private InsertRequest(String dataType) {
      this.dataType = dataType;
    }

    public void addHealthData(HealthData healthData) {
      data.add(healthData);
    }

    public static class Builder {
      private String dataType;

      public Builder setDataType(String dataType) {
        this.dataType = dataType;
        return this;
      }

      public InsertRequest build() {
        if (dataType == null) throw new IllegalStateException("Data type is not set");
        return new InsertRequest(dataType);
      }
    }
  }

  public static class UpdateRequest {
    private final String dataType;
    private final Filter filter;
    private final HealthData data;

    private UpdateRequest(String dataType, Filter filter, HealthData data) {
      this.dataType = dataType;
      this.filter = filter;
      this.data = data;
    }

    public static class Builder {
      private String dataType;
      private Filter filter;
      private HealthData data;

      public Builder setDataType(String dataType) {
        this.dataType = dataType;
        return this;
      }

      public Builder setFilter(Filter filter) {
        this.filter = filter;
        return this;
      }

      public Builder setHealthData(HealthData data) {
        this.data = data;
        return this;
      }

      public UpdateRequest build() {
        if (dataType == null || filter == null || data == null) throw new IllegalStateException("Data type, filter or data is not set");
        return new UpdateRequest(dataType, filter, data);
      }
    }
  }

  public static class DeleteRequest {
    private final String dataType;
    private final Filter filter;

    private DeleteRequest(String dataType, Filter filter) {
      this.dataType = dataType;
      this.filter = filter;
    }

    public static class Builder {
      private String dataType;
      private Filter filter;

      public Builder setDataType(String dataType) {
        this.dataType = dataType;
        return this;
      }

      public Builder setFilter(Filter filter) {
        this.filter = filter;
        return this;
      }

      public DeleteRequest build() {
        if (dataType == null || filter == null) throw new IllegalStateException("Data type or filter is not set");
        return new DeleteRequest(dataType, filter);
      }
    }
  }
}
