// Stands in for Firestore's CollectionReference: the documents directly under one collection path.
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class CollectionReference {
    private final FirebaseFirestore firestore;
    private final String path;

    CollectionReference(FirebaseFirestore firestore, String path) {
        this.firestore = firestore;
        this.path = path;
    }

    public DocumentReference document(String documentPath) {
        return new DocumentReference(firestore, path + "/" + documentPath);
    }

    public DocumentReference document() {
        return document(FirebaseFirestore.newId());
    }

    public Task<DocumentReference> add(Object data) {
        DocumentReference document = document();
        Task<Void> written = document.set(data);
        return written.isSuccessful() ? Tasks.forResult(document) : Tasks.forException(written.getException());
    }

    public Task<QuerySnapshot> get() {
        return Tasks.forResult(firestore.query(path));
    }

    /**
     * Returns nothing and keeps the listener for the life of the store. Firestore instead returns
     * a ListenerRegistration that can remove the listener.
     */
    public void addSnapshotListener(EventListener<QuerySnapshot> listener) {
        firestore.listen(path, true, listener);
    }
}
