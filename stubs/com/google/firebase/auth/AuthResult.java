// Stand-in for Firebase Authentication (firebase-auth), which no reachable registry serves: the
// type a sign-in Task resolves to.
package com.google.firebase.auth;

/**
 * Result of a successful sign-in. This build has no sign-in back end, so no sign-in succeeds and
 * no instance of it is ever made; it only types the sign-in Task.
 */
public interface AuthResult {
}
