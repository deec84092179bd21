/*
 * Bus event that pairs the JSON object from a Facebook Graph request with an access token.
 */
package com.brasator.retrofit.otto.events

import com.facebook.AccessToken
import com.facebook.GraphResponse
import org.json.JSONObject

class FacebookGraphRequestEvent(
    var `object`: JSONObject?,
    response: GraphResponse,
    var accessToken: AccessToken?
)
