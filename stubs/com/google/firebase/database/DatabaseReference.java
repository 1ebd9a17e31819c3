/*
 * Part of the in-memory Firebase Realtime Database replacement (see FirebaseDatabase): a path in
 * the tree. Values are stored as Gson trees and read back through DataSnapshot.
 */
package com.google.firebase.database;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

public class DatabaseReference {
    private final JsonObject root;
    private final String path;

    DatabaseReference(JsonObject root, String path) {
        this.root = root;
        this.path = path;
    }

    public DatabaseReference child(String name) {
        return new DatabaseReference(root, path + "/" + name);
    }

    // Stores the value (an object, number or string) at this path, creating the parents; null removes it
    public void setValue(Object value) {
        List<String> keys = keys();
        JsonObject parent = root;
        for (String key : keys.subList(0, keys.size() - 1)) {
            JsonElement next = parent.get(key);
            if (next == null || !next.isJsonObject()) {
                next = new JsonObject();
                parent.add(key, next);
            }
            parent = next.getAsJsonObject();
        }
        String last = keys.get(keys.size() - 1);
        JsonElement tree = new Gson().toJsonTree(value);
        if (tree.isJsonNull()) {
            parent.remove(last);
        } else {
            parent.add(last, tree);
        }
    }

    // Hands what is stored at this path (nothing: null) to the listener
    public void addListenerForSingleValueEvent(ValueEventListener listener) {
        JsonElement node = root;
        for (String key : keys()) {
            node = node.isJsonObject() ? node.getAsJsonObject().get(key) : null;
            if (node == null) {
                break;
            }
        }
        listener.onDataChange(new DataSnapshot(node));
    }

    private List<String> keys() {
        List<String> keys = new ArrayList<String>();
        for (String key : path.split("/")) {
            if (!key.isEmpty()) {
                keys.add(key);
            }
        }
        return keys;
    }
}
