/*
 * Shows the same career fields as the editable career list (company, job, entry and exit times) in
 * the item_career_read layout. No edit control is registered, so rows here only display data.
 */
package com.melbevia.zhyl.mvp.user.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melbevia.zhyl.R;
import com.melbevia.zhyl.mvp.user.model.model.CareerModel;

import java.util.List;

public class MemberCareerReadAdapter extends BaseQuickAdapter<CareerModel.DatasEntity, BaseViewHolder> {

    public MemberCareerReadAdapter(@Nullable List<CareerModel.DatasEntity> data) {
        super(R.layout.item_career_read, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CareerModel.DatasEntity item) {
        // Each setText returns the holder, which lets the four fields be filled in one chained
        // statement.
        helper.setText(R.id.tvCompanyName, item.companyName)
                .setText(R.id.tvJob,item.job)
                .setText(R.id.tvEntryTime,item.entryTime)
                .setText(R.id.tvOutTime,item.outTime);
    }

}
