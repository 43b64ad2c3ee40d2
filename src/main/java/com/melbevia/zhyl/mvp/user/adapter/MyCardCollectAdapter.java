/*
 * Binds collected cards (CardData) to item_mycard_collect rows showing avatar, user name, job,
 * company and phone. The constructor passes no list, so data must be supplied later through the
 * base adapter's data methods.
 */
package com.melbevia.zhyl.mvp.user.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.melbevia.zhyl.R;
import com.melbevia.zhyl.mvp.user.model.model.CardData;

public class MyCardCollectAdapter extends BaseQuickAdapter<CardData, BaseViewHolder> {

    public MyCardCollectAdapter() {
        super(R.layout.item_mycard_collect);
    }

    @Override
    protected void convert(BaseViewHolder helper, CardData item) {
        SimpleDraweeView draweeView = helper.getView(R.id.ivAvatar);
        // The avatar string goes straight to the SimpleDraweeView, which loads it as an image URI.
        draweeView.setImageURI(item.avatar);
        helper.setText(R.id.tvUserName, item.userName);
        helper.setText(R.id.tvJob, item.job);
        helper.setText(R.id.tvCompanyName, item.companyName);
        helper.setText(R.id.tvPhone, item.phone);
    }
}
