// Stand-in for the Facebook SDK's GraphRequest: a /me request answered from the profile of the account the stand-in sign-in screen signs in.
package com.facebook;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

public final class GraphRequest {

    public interface GraphJSONObjectCallback {
        void onCompleted(JSONObject object, GraphResponse response);
    }

    private final AccessToken accessToken;
    private final GraphJSONObjectCallback callback;
    private Bundle parameters = new Bundle();

    private GraphRequest(AccessToken accessToken, GraphJSONObjectCallback callback) {
        this.accessToken = accessToken;
        this.callback = callback;
    }

    public static GraphRequest newMeRequest(AccessToken accessToken, GraphJSONObjectCallback callback) {
        return new GraphRequest(accessToken, callback);
    }

    public Bundle getParameters() {
        return parameters;
    }

    public void setParameters(Bundle parameters) {
        this.parameters = parameters;
    }

    /** The callback gets the answer on the main thread: the requested fields ("fields", comma separated; id and name if none). */
    public void executeAsync() {
        new Handler(Looper.getMainLooper()).post(() -> {
            JSONObject me = answer();
            if (callback != null) callback.onCompleted(me, new GraphResponse());
        });
    }

    private JSONObject answer() {
        JSONObject profile = FacebookActivity.profileFor(accessToken);
        if (profile == null) return null;
        String fields = parameters != null ? parameters.getString("fields") : null;
        if (fields == null || fields.trim().isEmpty()) fields = "id,name";
        JSONObject answer = new JSONObject();
        try {
            for (String field : fields.split(",")) {
                String name = field.trim();
                if (!name.isEmpty() && profile.has(name)) answer.put(name, profile.get(name));
            }
        } catch (JSONException e) {
            return null;
        }
        return answer;
    }
}
