// Stand-in for the Facebook login screen: signs in a fixed test account at once and returns its token as the activity result.
package com.facebook;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.UUID;

public class FacebookActivity extends Activity {

    public static final String EXTRA_PERMISSIONS = "com.facebook.permissions";
    public static final String EXTRA_TOKEN = "com.facebook.token";
    public static final String EXTRA_USER_ID = "com.facebook.user_id";

    private static volatile String userId = "100000000000001";
    private static volatile String email = "facebook.user@example.com";
    private static volatile String firstName = "Facebook";
    private static volatile String lastName = "User";

    /** The account this screen signs in. */
    public static void setAccount(String userId, String email, String firstName, String lastName) {
        FacebookActivity.userId = userId;
        FacebookActivity.email = email;
        FacebookActivity.firstName = firstName;
        FacebookActivity.lastName = lastName;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_OK, resultData(getIntent()));
        finish();
    }

    /** The result of signing in the account for this login request: a fresh token with the asked permissions. */
    public static Intent resultData(Intent request) {
        ArrayList<String> permissions = request != null ? request.getStringArrayListExtra(EXTRA_PERMISSIONS) : null;
        return new Intent()
                .putExtra(EXTRA_TOKEN, "EAA" + UUID.randomUUID().toString().replace("-", ""))
                .putExtra(EXTRA_USER_ID, userId)
                .putStringArrayListExtra(EXTRA_PERMISSIONS, permissions != null ? permissions : new ArrayList<>());
    }

    /** The profile of the signed-in account, if the token belongs to it. */
    static JSONObject profileFor(AccessToken token) {
        if (token == null || !userId.equals(token.getUserId())) return null;
        try {
            JSONObject profile = new JSONObject()
                    .put("id", userId)
                    .put("first_name", firstName)
                    .put("last_name", lastName)
                    .put("name", firstName + " " + lastName);
            if (token.getPermissions().contains("email")) profile.put("email", email);
            return profile;
        } catch (JSONException e) {
            return null;
        }
    }
}
