// Stand-in for the Facebook SDK's GraphResponse: the answer of a Graph API request.
package com.facebook;

public final class GraphResponse {

    GraphResponse() {
    }
}
