/* Stand-in for NoHttp's request methods (com.yanzhenjie.nohttp), which no registry serves here. */
package com.yanzhenjie.nohttp;

public enum RequestMethod {
    /**
     * Only GET and POST here, unlike NoHttp, which also has PUT, DELETE and others.
     */
    GET, POST
}
