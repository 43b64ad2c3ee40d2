// Stand-in for OkGo 2.x (com.lzy.okgo) in this project: a POST with the parameters as a form, or
// with a JSON body given by upJson.
package com.lzy.okgo.request;

import java.util.List;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;

public class PostRequest extends BaseRequest<PostRequest> {
    private String json;

    public PostRequest(String url) {
        super(url);
    }

    public PostRequest upJson(String json) {
        this.json = json;
        return this;
    }

    @Override
    protected Request.Builder generateRequest(Request.Builder builder) {
        if (json != null) {
            return builder.post(RequestBody.create(MediaType.parse("application/json;charset=utf-8"), json));
        }
        FormBody.Builder form = new FormBody.Builder();
        for (Map.Entry<String, List<String>> e : params.urlParamsMap.entrySet()) {
            for (String value : e.getValue()) {
                form.add(e.getKey(), value);
            }
        }
        return builder.post(form.build());
    }
}
