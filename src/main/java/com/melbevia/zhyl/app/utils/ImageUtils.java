/*
 * Loads URLs into Fresco SimpleDraweeViews and opens the BGA full-screen photo preview. Every
 * preview uses the folder from getImgSavePhotoFile as its save directory.
 */
package com.melbevia.zhyl.app.utils;

import android.content.Context;
import android.os.Environment;

import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;

import java.io.File;
import java.util.ArrayList;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPreviewActivity;

public class ImageUtils {

    public static void loadRvItemImg(BaseViewHolder helper, int viewId, String url) {
        // The view at viewId must be a SimpleDraweeView, or this cast throws ClassCastException.
        loadImage((SimpleDraweeView) helper.getView(viewId), url);
    }

    public static void loadImage(SimpleDraweeView view, String url) {
        view.setImageURI(url);
    }

    public static void previewPhoto(Context context, ArrayList<String> urls, int position) {
        // position selects the image in urls that is shown first.
        context.startActivity(BGAPhotoPreviewActivity.newIntent(context, getImgSavePhotoFile(), urls, position));
    }

    public static void previewPhoto(Context context, String url) {
        context.startActivity(BGAPhotoPreviewActivity.newIntent(context, getImgSavePhotoFile(), url));
    }

    /**
     * Where taken and saved photos go.
     */
    public static File getImgSavePhotoFile() {
        File dir = new File(Environment.getExternalStorageDirectory(), "zhyl");
        // mkdirs returns false when the folder already exists; the path is returned whatever it
        // reports.
        dir.mkdirs();
        return dir;
    }
}
