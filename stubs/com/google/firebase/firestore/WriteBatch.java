// Stands in for Firestore's WriteBatch: writes gathered and then applied together.
package com.google.firebase.firestore;

import java.util.ArrayList;
import java.util.List;

public class WriteBatch {
    final List<FirebaseFirestore.Write> writes = new ArrayList<>();

    WriteBatch() {
    }

    public interface Function {
        void apply(WriteBatch batch);
    }

    public WriteBatch delete(DocumentReference documentRef) {
        writes.add(documentRef.deleting());
        return this;
    }
}
