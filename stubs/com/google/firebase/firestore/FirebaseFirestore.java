package com.google.firebase.firestore;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A stand-in for the Firestore client (com.google.firebase.firestore is not served and its server
 * can't be had here): one process-wide database that keeps the documents written to each
 * collection in memory.
 */
public class FirebaseFirestore {

    private static FirebaseFirestore instance;

    private final Map<String, List<Map<String, Object>>> collections = new HashMap<>();

    public static synchronized FirebaseFirestore getInstance() {
        if (instance == null) instance = new FirebaseFirestore();
        return instance;
    }

    public CollectionReference collection(String collectionPath) {
        return new CollectionReference(this, collectionPath);
    }

    synchronized void write(String collectionPath, Map<String, Object> document) {
        List<Map<String, Object>> documents = collections.get(collectionPath);
        if (documents == null) {
            documents = new ArrayList<>();
            collections.put(collectionPath, documents);
        }
        documents.add(document);
    }

    /** The documents written to a collection so far, oldest first (the stand-in's read side). */
    public synchronized List<Map<String, Object>> documents(String collectionPath) {
        List<Map<String, Object>> documents = collections.get(collectionPath);
        return documents == null ? new ArrayList<>() : new ArrayList<>(documents);
    }
}
