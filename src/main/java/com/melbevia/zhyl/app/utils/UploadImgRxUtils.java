/*
 * Turns a list of local image paths into an Rx Observable that uploads them one at a time as
 * multipart POSTs and collects the parsed replies into a single list. Both list methods route each
 * path through upload inside concatMap, and getUploadImgUrlsObservable then narrows the models
 * down to their image URLs. upload makes a blocking HTTP call on whatever thread the subscription
 * runs on. Any failure becomes an onError, so the list is not emitted.
 */
package com.melbevia.zhyl.app.utils;

import android.content.Context;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.melbevia.zhyl.app.WEApplication;
import com.melbevia.zhyl.app.net.SimpleResponse;
import com.melbevia.zhyl.mvp.common.model.message.MsgLogin;
import com.melbevia.zhyl.mvp.common.model.model.UploadModel;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.simple.eventbus.EventBus;

import rx.Observable;

/**
 * Uploads local images, one multipart POST each to the server's upload path, in order. Each reply
 * is an UploadModel whose data holds the image URL.
 */
public class UploadImgRxUtils {

    public static Observable<List<UploadModel>> getUploadImgListObservable(Context context, String path) {
        // Wraps the single path in a one-element list so it goes through the batch path; the
        // result is still a list, holding one model.
        return getUploadImgListObservable(context, new ArrayList<>(Collections.singletonList(path)));
    }

    public static Observable<List<UploadModel>> getUploadImgListObservable(Context context, ArrayList<String> paths) {
        // concatMap starts the next upload only after the previous one completes, so paths [a, b]
        // yield [model(a), model(b)] in that order. An empty list emits an empty list. toList
        // waits for completion, so nothing is emitted until every upload has succeeded.
        return Observable.from(paths).concatMap(path -> Observable.fromCallable(() -> upload(path))).toList();
    }

    public static Observable<List<String>> getUploadImgUrlsObservable(Context context, ArrayList<String> paths) {
        return getUploadImgListObservable(context, paths)
                .flatMapIterable(models -> models).map(model -> model.getData().getImgUrl()).toList();
    }

    /**
     * Runs synchronously and is reached only through fromCallable, which turns its exceptions into
     * onError.
     */
    private static UploadModel upload(String path) throws Exception {
        // An image already on the server (when editing) keeps its address.
        if (path.startsWith("http")) {
            // Builds a reply-shaped model locally instead of uploading; Gson.toJson quotes and
            // escapes the path, so any characters in the URL still form valid JSON.
            return new Gson().fromJson("{\"data\":{\"imgUrl\":" + new Gson().toJson(path) + "}}", UploadModel.class);
        }
        File file = new File(path);
        RequestBody body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("file", file.getName(), RequestBody.create(MediaType.parse("image/*"), file)).build();
        Request request = new Request.Builder().url(WEApplication.baseUrl() + "upload/uploadImg").post(body).build();
        // try-with-resources closes the response once the body has been read or an exception has
        // been thrown.
        try (Response response = OkGo.getInstance().getOkHttpClient().newCall(request).execute()) {
            String json = response.body().string();
            SimpleResponse result = new Gson().fromJson(json, SimpleResponse.class);
            // Code 1 posts a not-logged-in event and then still throws below, because 1 is
            // non-zero; only code 0 counts as success.
            if (result.code == 1) {
                EventBus.getDefault().post(new MsgLogin(MsgLogin.ACTION_NO_LOGIN));
            }
            if (result.code != 0) {
                throw new IllegalStateException(result.msg + "");
            }
            // The same JSON is parsed twice: as SimpleResponse for the code and message, then as
            // UploadModel for the data.
            return new Gson().fromJson(json, UploadModel.class);
        }
    }
}
