// Stand-in for Play services' GoogleSignInResult: whether a Google sign-in succeeded, and the account.
package com.google.android.gms.auth.api.signin;

public final class GoogleSignInResult {

    private final GoogleSignInAccount signInAccount;

    GoogleSignInResult(GoogleSignInAccount signInAccount) {
        this.signInAccount = signInAccount;
    }

    public boolean isSuccess() {
        return signInAccount != null;
    }

    /** The account, or null when the sign-in failed or was cancelled. */
    public GoogleSignInAccount getSignInAccount() {
        return signInAccount;
    }
}
