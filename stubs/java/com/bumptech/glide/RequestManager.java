// Stand-in for Glide's RequestManager: starts a request for one path.
package com.bumptech.glide;

public class RequestManager {
    public RequestBuilder load(String path) {
        return new RequestBuilder(path);
    }
}
