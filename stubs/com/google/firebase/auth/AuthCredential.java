// Stands in for Firebase Auth's AuthCredential: here the Google id token a sign-in carries.
package com.google.firebase.auth;

public class AuthCredential {
    final String idToken;

    AuthCredential(String idToken) {
        this.idToken = idToken;
    }
}
