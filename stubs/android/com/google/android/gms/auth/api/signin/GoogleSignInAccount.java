// Stand-in for Play services' GoogleSignInAccount: the signed-in Google user.
package com.google.android.gms.auth.api.signin;

public final class GoogleSignInAccount {

    private final String email;
    private final String serverAuthCode;

    GoogleSignInAccount(String email, String serverAuthCode) {
        this.email = email;
        this.serverAuthCode = serverAuthCode;
    }

    /** The e-mail address, if the sign-in asked for it. */
    public String getEmail() {
        return email;
    }

    /** The one-time code for the app's server, if the sign-in asked for it. */
    public String getServerAuthCode() {
        return serverAuthCode;
    }
}
