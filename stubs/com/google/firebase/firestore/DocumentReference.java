package com.google.firebase.firestore;

/** A stand-in for a reference to one Firestore document: its id. */
public class DocumentReference {

    private final String id;

    DocumentReference(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }
}
