// Stand-in for Cloud Firestore's DocumentReference: set() stores the object's fields (mapped with
// Gson) in FirebaseFirestore's in-memory documents.
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.gson.Gson;

public class DocumentReference {
    private final CollectionReference collection;
    private final String id;

    DocumentReference(CollectionReference collection, String id) {
        this.collection = collection;
        this.id = id;
    }

    public Task<Void> set(Object data) {
        collection.documents().put(id, new Gson().toJsonTree(data).getAsJsonObject());
        return Tasks.forResult(null);
    }
}
