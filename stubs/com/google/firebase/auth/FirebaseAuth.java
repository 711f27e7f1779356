// Stands in for Firebase Auth: local users kept in the app's preferences, with no sign-in server.
package com.google.firebase.auth;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;
import com.google.firebase.FirebaseException;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

public class FirebaseAuth {
    // Preference keys: the current user's fields, and "google:<subject>" for the uid a Google account belongs to.
    private static final String UID = "uid";
    private static final String ANONYMOUS = "anonymous";
    private static final String GOOGLE_ID = "googleId";
    private static final String NAME = "displayName";
    private static final String EMAIL = "email";
    private static final String PHOTO = "photoUrl";
    private static final String GOOGLE = "google:";
    private static FirebaseAuth instance;

    private final FirebaseApp app;
    private final SharedPreferences preferences;
    private FirebaseUser currentUser;

    private FirebaseAuth(FirebaseApp app) {
        this.app = app;
        preferences = app.getApplicationContext().getSharedPreferences("firebase_auth", Context.MODE_PRIVATE);
        String uid = preferences.getString(UID, null);
        if (uid != null) {
            currentUser = new FirebaseUser(uid, preferences.getBoolean(ANONYMOUS, true));
            currentUser.googleId = preferences.getString(GOOGLE_ID, null);
            currentUser.displayName = preferences.getString(NAME, null);
            currentUser.email = preferences.getString(EMAIL, null);
            currentUser.photoUrl = preferences.getString(PHOTO, null);
        }
    }

    public static synchronized FirebaseAuth getInstance() {
        FirebaseApp app = FirebaseApp.getInstance();
        if (instance == null || instance.app != app) {
            instance = new FirebaseAuth(app);
        }
        return instance;
    }

    public synchronized FirebaseUser getCurrentUser() {
        return currentUser;
    }

    public synchronized String getUid() {
        return currentUser == null ? null : currentUser.uid;
    }

    // An anonymous user already signed in stays; otherwise a new one is made.
    public synchronized Task<AuthResult> signInAnonymously() {
        boolean newUser = currentUser == null || !currentUser.anonymous;
        if (newUser) {
            setCurrentUser(new FirebaseUser(newUid(), true));
        }
        // The task is already complete, because no server is reached. In Firebase, the task
        // completes only after its server replies, and a network failure can fail it with
        // FirebaseNetworkException.
        return Tasks.forResult(new AuthResult(newUser));
    }

    // The Google account's user, made on its first sign-in.
    public synchronized Task<AuthResult> signInWithCredential(AuthCredential credential) {
        // The id token is only decoded here, with no check of its signature, audience or expiry.
        // Firebase sends the token to its server, which verifies it before signing in.
        JsonObject claims = claims(credential);
        if (claims == null) {
            return Tasks.forException(malformed());
        }
        String googleId = claims.get("sub").getAsString();
        String uid = preferences.getString(GOOGLE + googleId, null);
        FirebaseUser user = new FirebaseUser(uid == null ? newUid() : uid, false);
        fill(user, googleId, claims);
        setCurrentUser(user);
        return Tasks.forResult(new AuthResult(uid == null));
    }

    public synchronized void signOut() {
        setCurrentUser(null);
    }

    // Ties the Google account to the user, who keeps the uid and stops being anonymous.
    synchronized Task<AuthResult> link(FirebaseUser user, AuthCredential credential) {
        JsonObject claims = claims(credential);
        if (claims == null) {
            return Tasks.forException(malformed());
        }
        String googleId = claims.get("sub").getAsString();
        if (user.googleId != null) {
            return Tasks.forException(new FirebaseException("User has already been linked to the given provider."));
        }
        if (preferences.contains(GOOGLE + googleId)) {
            // For a credential already tied to another account, Firebase fails with
            // FirebaseAuthUserCollisionException, a subclass of FirebaseAuthException. This stub
            // gives a plain FirebaseException.
            return Tasks.forException(
                    new FirebaseException("This credential is already associated with a different user account."));
        }
        user.anonymous = false;
        fill(user, googleId, claims);
        if (user == currentUser) {
            setCurrentUser(user);
        } else {
            preferences.edit().putString(GOOGLE + googleId, user.uid).apply();
        }
        return Tasks.forResult(new AuthResult(false));
    }

    private void setCurrentUser(FirebaseUser user) {
        currentUser = user;
        SharedPreferences.Editor editor = preferences.edit()
                .remove(UID).remove(ANONYMOUS).remove(GOOGLE_ID).remove(NAME).remove(EMAIL).remove(PHOTO);
        if (user != null) {
            editor.putString(UID, user.uid).putBoolean(ANONYMOUS, user.anonymous).putString(GOOGLE_ID, user.googleId)
                    .putString(NAME, user.displayName).putString(EMAIL, user.email).putString(PHOTO, user.photoUrl);
            if (user.googleId != null) {
                editor.putString(GOOGLE + user.googleId, user.uid);
            }
        }
        editor.apply();
    }

    private static String newUid() {
        return UUID.randomUUID().toString().replace("-", "");
    }

    private static FirebaseException malformed() {
        return new FirebaseException("The supplied auth credential is malformed or has expired.");
    }

    private static void fill(FirebaseUser user, String googleId, JsonObject claims) {
        user.googleId = googleId;
        user.displayName = claim(claims, "name");
        user.email = claim(claims, "email");
        user.photoUrl = claim(claims, "picture");
    }

    private static String claim(JsonObject claims, String name) {
        JsonElement value = claims.get(name);
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }

    // The claims of the credential's id token (a JWT), or null when it has none with a subject.
    private static JsonObject claims(AuthCredential credential) {
        String[] parts = credential.idToken == null ? new String[0] : credential.idToken.split("\\.");
        if (parts.length != 3) {
            return null;
        }
        try {
            byte[] payload = Base64.decode(parts[1], Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING);
            JsonElement claims = JsonParser.parseString(new String(payload, StandardCharsets.UTF_8));
            return claims.isJsonObject() && claims.getAsJsonObject().has("sub") ? claims.getAsJsonObject() : null;
        } catch (RuntimeException e) {
            return null;
        }
    }
}
