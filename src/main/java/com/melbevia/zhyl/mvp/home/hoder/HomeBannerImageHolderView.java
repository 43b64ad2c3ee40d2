/*
 * Supplies the page view for a ConvenientBanner holder: createView builds one SimpleDraweeView and
 * keeps it, and UpdateUI later loads the banner's imgUrl into that same view.
 */
package com.melbevia.zhyl.mvp.home.hoder;

import android.content.Context;
import android.view.View;

import com.bigkoo.convenientbanner.holder.Holder;
import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.melbevia.zhyl.R;
import com.melbevia.zhyl.mvp.home.model.entity.HomeBannerEntity;

/**
 * A banner page: the entity's picture filling the page, the placeholder until it loads.
 */
public class HomeBannerImageHolderView implements Holder<HomeBannerEntity> {
    /**
     * Set only by createView; UpdateUI dereferences it, so createView must run first on the same
     * holder.
     */
    private SimpleDraweeView mImageView;

    @Override
    public View createView(Context context) {
        mImageView = new SimpleDraweeView(context);
        mImageView.getHierarchy().setPlaceholderImage(R.drawable.ic_placeholder);
        mImageView.getHierarchy().setActualImageScaleType(ScalingUtils.ScaleType.CENTER_CROP);
        return mImageView;
    }

    @Override
    public void UpdateUI(Context context, int position, HomeBannerEntity data) {
        mImageView.setImageURI(data.imgUrl);
    }
}
