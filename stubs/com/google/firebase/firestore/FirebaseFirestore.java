// Stand-in for Cloud Firestore (com.google.firebase:firebase-firestore): the documents are kept on this
// machine in memory (collection -> document id -> fields), filled from the local data file
// res/raw/firebase_firestore.json; no server is asked.
package com.google.firebase.firestore;

import com.google.firebase.FirebaseApp;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.LinkedHashMap;
import java.util.Map;

public class FirebaseFirestore {
    private static FirebaseFirestore instance;
    private final FirebaseApp app;
    final Map<String, Map<String, JsonObject>> collections = new LinkedHashMap<>();

    private FirebaseFirestore(FirebaseApp app) {
        this.app = app;
        for (Map.Entry<String, JsonElement> c : app.readLocalData("firebase_firestore").entrySet()) {
            Map<String, JsonObject> documents = new LinkedHashMap<>();
            for (Map.Entry<String, JsonElement> d : c.getValue().getAsJsonObject().entrySet()) {
                documents.put(d.getKey(), d.getValue().getAsJsonObject());
            }
            collections.put(c.getKey(), documents);
        }
    }

    public static FirebaseFirestore getInstance() {
        FirebaseApp app = FirebaseApp.getInstance();
        if (instance == null || instance.app != app) {
            instance = new FirebaseFirestore(app);
        }
        return instance;
    }

    public CollectionReference collection(String collectionPath) {
        return new CollectionReference(this, collectionPath);
    }
}
