// Stands in for Firestore's DocumentReference: reads, writes and listens to one document of the local store.
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public class DocumentReference {
    private final FirebaseFirestore firestore;
    final String path;

    DocumentReference(FirebaseFirestore firestore, String path) {
        this.firestore = firestore;
        this.path = path;
    }

    public String getId() {
        return path.substring(path.lastIndexOf('/') + 1);
    }

    public CollectionReference collection(String collectionPath) {
        return new CollectionReference(firestore, path + "/" + collectionPath);
    }

    public Task<DocumentSnapshot> get() {
        return Tasks.forResult(firestore.document(path));
    }

    public Task<Void> set(Object data) {
        // The write is applied and saved before this returns, so the task is already complete. In
        // Firestore, the task completes only once the backend has accepted the write.
        return firestore.commit(Collections.singletonList(setting(data)));
    }

    public Task<Void> update(String field, Object value) {
        Map<String, Object> fields = new LinkedHashMap<>();
        fields.put(field, value);
        return update(fields);
    }

    public Task<Void> update(Map<String, Object> fields) {
        return firestore.commit(Collections.singletonList(updating(fields)));
    }

    public Task<Void> delete() {
        return firestore.commit(Collections.singletonList(deleting()));
    }

    public void addSnapshotListener(EventListener<DocumentSnapshot> listener) {
        // Returns nothing, so a listener added here is never removed. Firestore instead returns a
        // ListenerRegistration.
        firestore.listen(path, false, listener);
    }

    @SuppressWarnings("unchecked")
    FirebaseFirestore.Write setting(Object data) {
        Map<String, Object> encoded = (Map<String, Object>) Mapper.encode(data);
        return new FirebaseFirestore.Write(path) {
            @Override
            Map<String, Object> apply(Map<String, Object> current) {
                return encoded;
            }
        };
    }

    FirebaseFirestore.Write deleting() {
        return new FirebaseFirestore.Write(path) {
            @Override
            Map<String, Object> apply(Map<String, Object> current) {
                return null;
            }
        };
    }

    // Field names may be dotted paths into nested maps; values may be FieldValues.
    @SuppressWarnings("unchecked")
    private FirebaseFirestore.Write updating(Map<String, Object> fields) {
        Map<String, Object> encoded = new LinkedHashMap<>();
        for (Map.Entry<String, Object> entry : fields.entrySet()) {
            Object value = entry.getValue();
            encoded.put(entry.getKey(), value instanceof FieldValue ? value : Mapper.encode(value));
        }
        return new FirebaseFirestore.Write(path) {
            @Override
            Map<String, Object> apply(Map<String, Object> current) throws FirebaseFirestoreException {
                if (current == null) {
                    throw new FirebaseFirestoreException("NOT_FOUND: No document to update: " + path);
                }
                Map<String, Object> data = FirebaseFirestore.copy(current);
                for (Map.Entry<String, Object> entry : encoded.entrySet()) {
                    String[] keys = entry.getKey().split("\\.");
                    Map<String, Object> map = data;
                    for (int i = 0; i < keys.length - 1; i++) {
                        if (!(map.get(keys[i]) instanceof Map)) {
                            map.put(keys[i], new LinkedHashMap<String, Object>());
                        }
                        map = (Map<String, Object>) map.get(keys[i]);
                    }
                    String key = keys[keys.length - 1];
                    Object value = entry.getValue();
                    map.put(key, value instanceof FieldValue ? ((FieldValue) value).applyTo(map.get(key)) : value);
                }
                return data;
            }
        };
    }
}
