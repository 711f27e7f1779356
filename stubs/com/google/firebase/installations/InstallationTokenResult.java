// Stands in for Firebase Installations' token result (its package needs the real FirebaseApp, which stubs/ replaces).
package com.google.firebase.installations;

public abstract class InstallationTokenResult {
}
