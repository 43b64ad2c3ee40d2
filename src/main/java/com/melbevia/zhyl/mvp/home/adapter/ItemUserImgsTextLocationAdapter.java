/*
 * Binds post rows from ItemUserImgsTextLocationEntity. The publisher block is left blank when the
 * entity has no user, and a kind tag shows only when setShowTag is on and the type indexes TAGS.
 * Up to three pictures fill fixed slots, and the whole picture block is registered as a child
 * click for the presenter. The status line shows the review state while a post is not approved.
 */
package com.melbevia.zhyl.mvp.home.adapter;

import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.melbevia.zhyl.R;
import com.melbevia.zhyl.mvp.common.model.entity.ItemUserEntity;
import com.melbevia.zhyl.mvp.home.model.entity.ItemUserImgsTextLocationEntity;

import java.util.List;

/**
 * Post rows: publisher and budget, text, up to three pictures (a tap on them is a child click),
 * place, date and state. With setShowTag(true) each row also names its kind of post.
 */
public class ItemUserImgsTextLocationAdapter extends BaseQuickAdapter<ItemUserImgsTextLocationEntity, BaseViewHolder> {
    /**
     * Indexed by the item's type, 0 to 3.
     */
    private static final String[] TAGS = {"维修", "求购", "出售", "派单"};
    /**
     * Three fixed slots; any URLs past the third are not shown.
     */
    private static final int[] IMAGE_IDS = {R.id.ivImg1, R.id.ivImg2, R.id.ivImg3};
    private boolean mShowTag;

    public ItemUserImgsTextLocationAdapter(List<ItemUserImgsTextLocationEntity> data) {
        super(R.layout.item_user_imgs_text_location, data);
    }

    public void setShowTag(boolean showTag) {
        mShowTag = showTag;
    }

    @Override
    protected void convert(BaseViewHolder helper, ItemUserImgsTextLocationEntity item) {
        ItemUserEntity user = item.getItemUserEntity();
        SimpleDraweeView avatar = helper.getView(R.id.ivAvatar);
        avatar.setImageURI(user == null ? null : user.getAvatarUrl());
        helper.setText(R.id.tvName, user == null ? "" : user.getName());
        helper.setText(R.id.tvCompany, user == null ? "" : user.getCompanyName());
        // A type outside 0 to 3, or the flag off, hides the tag entirely.
        boolean showTag = mShowTag && item.getType() >= 0 && item.getType() < TAGS.length;
        helper.setText(R.id.tvTag, showTag ? TAGS[item.getType()] : "");
        helper.getView(R.id.tvTag).setVisibility(showTag ? View.VISIBLE : View.GONE);
        helper.getView(R.id.tvUrgent).setVisibility(item.isUrgent() ? View.VISIBLE : View.GONE);
        helper.setText(R.id.tvContent, item.getContent());
        List<String> urls = item.getImageUrls();
        int count = urls == null ? 0 : urls.size();
        // With no URLs the whole picture block is gone.
        helper.getView(R.id.layoutImages).setVisibility(count == 0 ? View.GONE : View.VISIBLE);
        for (int i = 0; i < IMAGE_IDS.length; i++) {
            SimpleDraweeView img = helper.getView(IMAGE_IDS[i]);
            // Unused slots become invisible rather than gone, so the filled slots keep their size
            // and place. With two URLs, slots 1 and 2 show and slot 3 is blank.
            img.setVisibility(i < count ? View.VISIBLE : View.INVISIBLE);
            // Clearing unused slots stops a reused row from showing the previous item's pictures.
            img.setImageURI(i < count ? urls.get(i) : null);
        }
        helper.addOnClickListener(R.id.layoutImages);
        helper.setText(R.id.tvLocation, item.getLocation());
        helper.setText(R.id.tvDate, item.getDate());
        // A post still under review, or rejected, shows the review state instead of its own.
        boolean review = item.getGovStatus() != 1 && !TextUtils.isEmpty(item.getGovStatusStr());
        helper.setText(R.id.tvStatus, review ? item.getGovStatusStr() : item.getStatusStr());
    }
}
