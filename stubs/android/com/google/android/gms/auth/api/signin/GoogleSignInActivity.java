// Stand-in for the Google sign-in screen: signs in a fixed test account at once and returns it as the activity result.
package com.google.android.gms.auth.api.signin;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.common.api.GoogleApiClient;

import java.util.UUID;

public class GoogleSignInActivity extends Activity {

    static final String EXTRA_EMAIL_REQUESTED = "com.google.android.gms.auth.email_requested";
    static final String EXTRA_SERVER_CLIENT_ID = "com.google.android.gms.auth.server_client_id";
    static final String EXTRA_ACCOUNT_ID = "com.google.android.gms.auth.account_id";
    static final String EXTRA_EMAIL = "com.google.android.gms.auth.email";
    static final String EXTRA_SERVER_AUTH_CODE = "com.google.android.gms.auth.server_auth_code";

    private static volatile String accountId = "110000000000000000001";
    private static volatile String email = "google.user@example.com";

    /** The account this screen signs in. */
    public static void setAccount(String accountId, String email) {
        GoogleSignInActivity.accountId = accountId;
        GoogleSignInActivity.email = email;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_OK, resultData(getIntent()));
        finish();
    }

    /**
     * The result of signing in the account for this sign-in intent: its e-mail if asked for, and a
     * fresh server auth code if a server client id was given.
     */
    public static Intent resultData(Intent request) {
        Intent data = new Intent().putExtra(EXTRA_ACCOUNT_ID, accountId);
        if (request != null && request.getBooleanExtra(EXTRA_EMAIL_REQUESTED, false)) {
            data.putExtra(EXTRA_EMAIL, email);
        }
        if (request != null && request.getStringExtra(EXTRA_SERVER_CLIENT_ID) != null) {
            data.putExtra(EXTRA_SERVER_AUTH_CODE, "4/" + UUID.randomUUID().toString().replace("-", ""));
        }
        return data;
    }

    static Intent signInIntent(Context context, GoogleSignInOptions options) {
        Intent intent = new Intent(context, GoogleSignInActivity.class);
        if (options != null) {
            intent.putExtra(EXTRA_EMAIL_REQUESTED, options.emailRequested);
            if (options.serverClientId != null) intent.putExtra(EXTRA_SERVER_CLIENT_ID, options.serverClientId);
        }
        return intent;
    }

    static GoogleSignInResult resultFrom(Intent data) {
        String id = data != null ? data.getStringExtra(EXTRA_ACCOUNT_ID) : null;
        if (id == null) return new GoogleSignInResult(null);
        return new GoogleSignInResult(new GoogleSignInAccount(data.getStringExtra(EXTRA_EMAIL),
                data.getStringExtra(EXTRA_SERVER_AUTH_CODE)));
    }

    /** The sign-in API handed out by Auth (stand-in wiring). */
    public static final GoogleSignInApi API = new GoogleSignInApi() {
        @Override
        public Intent getSignInIntent(GoogleApiClient client) {
            return signInIntent(client.getContext(), client.getApiOptions(Auth.GOOGLE_SIGN_IN_API));
        }

        @Override
        public GoogleSignInResult getSignInResultFromIntent(Intent data) {
            return resultFrom(data);
        }
    };
}
