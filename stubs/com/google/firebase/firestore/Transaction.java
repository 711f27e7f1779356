// Stands in for Firestore's Transaction: reads the store and gathers writes applied when the function returns.
package com.google.firebase.firestore;

import java.util.ArrayList;
import java.util.List;

public class Transaction {
    private final FirebaseFirestore firestore;
    final List<FirebaseFirestore.Write> writes = new ArrayList<>();

    Transaction(FirebaseFirestore firestore) {
        this.firestore = firestore;
    }

    public interface Function<TResult> {
        TResult apply(Transaction transaction) throws FirebaseFirestoreException;
    }

    public DocumentSnapshot get(DocumentReference documentRef) {
        return firestore.document(documentRef.path);
    }

    public Transaction set(DocumentReference documentRef, Object data) {
        writes.add(documentRef.setting(data));
        return this;
    }
}
