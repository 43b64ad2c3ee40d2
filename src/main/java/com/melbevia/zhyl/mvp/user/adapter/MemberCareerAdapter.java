/*
 * Binds career history entries to item_career rows showing company, job, entry and exit times. An
 * edit control per row reports taps through the adapter's child-click callback.
 */
package com.melbevia.zhyl.mvp.user.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melbevia.zhyl.R;
import com.melbevia.zhyl.mvp.user.model.model.CareerModel;

import java.util.List;

public class MemberCareerAdapter extends BaseQuickAdapter<CareerModel.DatasEntity, BaseViewHolder> {

    public MemberCareerAdapter(@Nullable List<CareerModel.DatasEntity> data) {
        super(R.layout.item_career, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CareerModel.DatasEntity item) {
        // tvEdit is registered so the host's item-child-click listener gets the tapped row's
        // position and can open that career entry for editing.
        helper.addOnClickListener(R.id.tvEdit);
        helper.setText(R.id.tvCompanyName, item.companyName)
        .setText(R.id.tvJob,item.job)
        .setText(R.id.tvEntryTime,item.entryTime)
        .setText(R.id.tvOutTime,item.outTime);
    }

}
