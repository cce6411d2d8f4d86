// Stand-in for Cloud Firestore's CollectionReference: reads and writes the in-memory documents of
// FirebaseFirestore's stand-in.
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Serves FirebaseFirestore's in-memory documents; get() returns an already-completed Task, whereas
 * real Firestore reads asynchronously and never creates collections on read.
 */
public class CollectionReference {
    private final FirebaseFirestore firestore;
    private final String path;

    CollectionReference(FirebaseFirestore firestore, String path) {
        this.firestore = firestore;
        this.path = path;
    }

    public DocumentReference document(String documentPath) {
        return new DocumentReference(this, documentPath);
    }

    /** Completes with every document of the collection (none when the collection is missing). */
    public Task<QuerySnapshot> get() {
        List<QueryDocumentSnapshot> documents = new ArrayList<>();
        for (Map.Entry<String, JsonObject> e : documents().entrySet()) {
            documents.add(new QueryDocumentSnapshot(e.getKey(), e.getValue()));
        }
        return Tasks.forResult(new QuerySnapshot(documents));
    }

    Map<String, JsonObject> documents() {
        Map<String, JsonObject> documents = firestore.collections.get(path);
        if (documents == null) {
            documents = new LinkedHashMap<>();
            firestore.collections.put(path, documents);
        }
        return documents;
    }
}
