/*
 * Lists money log entries with labelled time, type and status, and a signed amount. A freeze-mode
 * flag switches which amount field is displayed. Rows whose status is 6 are drawn in a lighter
 * text color.
 */
package com.melbevia.zhyl.mvp.user.adapter;

import android.graphics.Color;
import android.support.annotation.Nullable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melbevia.zhyl.R;
import com.melbevia.zhyl.app.utils.MoneyUtils;
import com.melbevia.zhyl.mvp.user.model.model.MoneyLogModel;

import java.util.List;

public class MoneyLogAdapter extends BaseQuickAdapter<MoneyLogModel.DatasEntity, BaseViewHolder> {

    /**
     * Read on every convert. Changing it through setFreezeMode affects only rows bound afterwards,
     * until the list is refreshed.
     */
    private boolean mFreezeMode;

    public MoneyLogAdapter(@Nullable List<MoneyLogModel.DatasEntity> data) {
        super(R.layout.item_money_log, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MoneyLogModel.DatasEntity item) {
        helper.setText(R.id.itemTimeTv, String.format("时间：%s", item.createDate));
        helper.setText(R.id.itemTypeTv, String.format("类型：%s", item.typeStr));
        helper.setText(R.id.itemStatusTv, String.format("状态：%s", item.statusStr));

        TextView incomeTv = helper.getView(R.id.itemProfitTv);
        // In freeze mode freezeMoney is shown, otherwise money, and the same sign logic applies to
        // either.
        long money = mFreezeMode ? item.freezeMoney : item.money;
        // Negative amounts keep the sign produced by the formatter and mark the view selected.
        // Zero and positive amounts get a "+" prefix. For example, 0 becomes "+" plus the
        // formatted zero.
        if (money < 0) {
            // The selected state lets a state-list drawable or color in the layout style outgoing
            // amounts differently.
            incomeTv.setSelected(true);
            helper.setText(R.id.itemProfitTv, MoneyUtils.cent2StringPrice(money));
        } else {
            incomeTv.setSelected(false);
            helper.setText(R.id.itemProfitTv, "+" + MoneyUtils.cent2StringPrice(money));
        }

        // Status 6 selects #999999 and every other status selects #333333. The chosen color then
        // applies to all four text views.
        int color = item.status == 6 ? Color.parseColor("#999999") : Color.parseColor("#333333");
        helper.setTextColor(R.id.itemTimeTv, color);
        helper.setTextColor(R.id.itemTypeTv, color);
        helper.setTextColor(R.id.itemStatusTv, color);
        helper.setTextColor(R.id.itemProfitTv, color);
    }

    public void setFreezeMode(boolean freezeMode) {
        this.mFreezeMode = freezeMode;
    }
}
