// Stands in for Cloud Firestore: a document store kept on the device in a JSON file, with snapshot listeners.
package com.google.firebase.firestore;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.ToNumberPolicy;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.TreeMap;

public class FirebaseFirestore {
    private static final Gson GSON = new GsonBuilder().serializeNulls()
            .setObjectToNumberStrategy(ToNumberPolicy.LONG_OR_DOUBLE).create();
    private static final String ID_CHARS = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";
    private static final SecureRandom RANDOM = new SecureRandom();
    private static FirebaseFirestore instance;

    private final FirebaseApp app;
    private final File file;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    // Document data by full path (collection/id/collection/id...), never changed in place once stored.
    private TreeMap<String, Map<String, Object>> documents = new TreeMap<>();
    private final List<Listener> listeners = new ArrayList<>();

    // One write to one document: returns the new data, or null to delete the document.
    abstract static class Write {
        final String path;

        Write(String path) {
            this.path = path;
        }

        abstract Map<String, Object> apply(Map<String, Object> current) throws FirebaseFirestoreException;
    }

    private static final class Listener {
        final String path;
        final boolean collection;
        final EventListener<Object> target;

        Listener(String path, boolean collection, EventListener<Object> target) {
            this.path = path;
            this.collection = collection;
            this.target = target;
        }
    }

    private FirebaseFirestore(FirebaseApp app) {
        this.app = app;
        file = new File(app.getApplicationContext().getFilesDir(), "firestore.json");
        if (file.exists()) {
            try (Reader reader = new FileReader(file)) {
                Map<String, Map<String, Object>> stored =
                        GSON.fromJson(reader, new TypeToken<Map<String, Map<String, Object>>>() { }.getType());
                if (stored != null) {
                    documents.putAll(stored);
                }
            } catch (IOException e) {
                throw new RuntimeException("Could not read " + file, e);
            }
        }
    }

    public static synchronized FirebaseFirestore getInstance() {
        FirebaseApp app = FirebaseApp.getInstance();
        if (instance == null || instance.app != app) {
            instance = new FirebaseFirestore(app);
        }
        return instance;
    }

    /**
     * The path is not checked here. Firestore throws IllegalArgumentException for a collection
     * path with an even number of segments.
     */
    public CollectionReference collection(String path) {
        return new CollectionReference(this, path);
    }

    public Task<Void> runBatch(WriteBatch.Function function) {
        WriteBatch batch = new WriteBatch();
        function.apply(batch);
        return commit(batch.writes);
    }

    // Runs the function and applies its writes with no other write in between.
    public synchronized <T> Task<T> runTransaction(Transaction.Function<T> function) {
        // The function runs once, on the calling thread, while this store's lock is held.
        // Firestore may run it several times on a background thread, retrying when documents it
        // read change before the commit.
        Transaction transaction = new Transaction(this);
        T result;
        try {
            result = function.apply(transaction);
        } catch (Exception e) {
            return Tasks.forException(e);
        }
        Task<Void> written = commit(transaction.writes);
        return written.isSuccessful() ? Tasks.forResult(result) : Tasks.forException(written.getException());
    }

    static String newId() {
        StringBuilder id = new StringBuilder();
        for (int i = 0; i < 20; i++) {
            id.append(ID_CHARS.charAt(RANDOM.nextInt(ID_CHARS.length())));
        }
        return id.toString();
    }

    // Applies all writes or none, saves the store and tells the listeners whose results changed.
    synchronized Task<Void> commit(List<Write> writes) {
        TreeMap<String, Map<String, Object>> next = new TreeMap<>(documents);
        try {
            for (Write write : writes) {
                Map<String, Object> data = write.apply(next.get(write.path));
                if (data == null) {
                    next.remove(write.path);
                } else {
                    next.put(write.path, data);
                }
            }
        } catch (FirebaseFirestoreException e) {
            return Tasks.forException(e);
        }
        Set<String> changed = new HashSet<>();
        for (Write write : writes) {
            if (!Objects.equals(documents.get(write.path), next.get(write.path))) {
                changed.add(write.path);
            }
        }
        documents = next;
        if (!changed.isEmpty()) {
            save();
            for (Listener listener : listeners) {
                for (String path : changed) {
                    if (listener.path.equals(listener.collection ? path.substring(0, path.lastIndexOf('/')) : path)) {
                        deliver(listener);
                        break;
                    }
                }
            }
        }
        return Tasks.forResult(null);
    }

    private void save() {
        File temp = new File(file.getPath() + ".tmp");
        try (Writer writer = new FileWriter(temp)) {
            GSON.toJson(documents, writer);
        } catch (IOException e) {
            throw new RuntimeException("Could not write " + temp, e);
        }
        if (!temp.renameTo(file)) {
            throw new RuntimeException("Could not replace " + file);
        }
    }

    synchronized DocumentSnapshot document(String path) {
        return new DocumentSnapshot(path, documents.get(path));
    }

    synchronized QuerySnapshot query(String collectionPath) {
        String prefix = collectionPath + "/";
        List<QueryDocumentSnapshot> found = new ArrayList<>();
        for (Map.Entry<String, Map<String, Object>> entry : documents.subMap(prefix, prefix + '\uffff').entrySet()) {
            if (entry.getKey().indexOf('/', prefix.length()) < 0) {
                found.add(new QueryDocumentSnapshot(entry.getKey(), entry.getValue()));
            }
        }
        return new QuerySnapshot(found);
    }

    // Like Firestore, a new listener hears the current state at once, then every change, on the main thread.
    @SuppressWarnings("unchecked")
    synchronized void listen(String path, boolean collection, EventListener<?> target) {
        Listener listener = new Listener(path, collection, (EventListener<Object>) target);
        listeners.add(listener);
        deliver(listener);
    }

    private void deliver(Listener listener) {
        Object snapshot = listener.collection ? query(listener.path) : document(listener.path);
        // The error given to a listener is always null, because nothing in this store reports a
        // listen failure.
        mainHandler.post(() -> listener.target.onEvent(snapshot, null));
    }

    @SuppressWarnings("unchecked")
    static Map<String, Object> copy(Map<String, Object> map) {
        Map<String, Object> copy = new LinkedHashMap<>();
        for (Map.Entry<String, Object> entry : map.entrySet()) {
            Object value = entry.getValue();
            copy.put(entry.getKey(), value instanceof Map ? copy((Map<String, Object>) value) : value);
        }
        return copy;
    }
}
