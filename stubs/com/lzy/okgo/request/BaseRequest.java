// Stand-in for OkGo 2.x (com.lzy.okgo) in this project: a request built fluently and run on the
// OkGo client.
package com.lzy.okgo.request;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;

import java.io.IOException;

import okhttp3.Request;
import okhttp3.Response;

@SuppressWarnings("unchecked")
public abstract class BaseRequest<R extends BaseRequest<R>> {
    protected final String url;
    protected final HttpParams params = new HttpParams();

    protected BaseRequest(String url) {
        this.url = url;
    }

    public R params(HttpParams params) {
        this.params.put(params);
        return (R) this;
    }

    public R params(String key, String value, boolean... isReplace) {
        params.put(key, value, isReplace);
        return (R) this;
    }

    /** Adds the method and its body. */
    protected abstract Request.Builder generateRequest(Request.Builder builder);

    /** Runs the request here and now; the caller closes the response. */
    public Response execute() throws IOException {
        Request request = generateRequest(new Request.Builder().url(url)).build();
        return OkGo.getInstance().getOkHttpClient().newCall(request).execute();
    }
}
