/*
 * Runs a keyword search, optionally narrowed to one site type, and lists the paged results on the
 * screen supplied by BaseListActivity. The keyword and type come from the intent, and tapping the
 * search button replaces the keyword with the text field's content. getData then loads page 1 or
 * the next page. Tapping a result routes on its siteType, then on its type, to one of several
 * detail screens, passing the result id under the "ubdeda" key.
 */
package com.melbevia.zhyl.mvp.home.view;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.utils.LogUtils;
import com.blankj.utilcode.utils.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.melbevia.zhyl.R;
import com.melbevia.zhyl.app.BaseSubscriber;
import com.melbevia.zhyl.app.net.ServiceApi;
import com.melbevia.zhyl.app.widget.TitleView;
import com.melbevia.zhyl.base.BaseListActivity;
import com.melbevia.zhyl.mvp.home.adapter.SearchAdapter;
import com.melbevia.zhyl.mvp.home.model.model.SearchModel;
import com.melbevia.zhyl.mvp.news.view.NewsDetailActivity;
import com.melbevia.zhyl.mvp.socialization.model.TopicModel;
import com.melbevia.zhyl.mvp.socialization.model.msg.MsgSoclalization;
import com.melbevia.zhyl.mvp.socialization.view.TopicDetailActivity;
import com.melbevia.zhyl.mvp.user.view.MemberDetailsActivity;

import me.jessyan.art.utils.UiUtils;

import org.simple.eventbus.EventBus;

public class SearchActivity extends BaseListActivity {

    @BindView(R.id.ivBack)
    ImageView mIvBack;
    @BindView(R.id.etTitle)
    EditText mEtTitle;
    @BindView(R.id.tvSearch)
    TextView mTvSearch;

    /**
     * The current keyword; getData sends no request while it is null or empty.
     */
    private String mContent;
    private SearchAdapter mAdapter = new SearchAdapter(null);
    /**
     * The last page that loaded successfully; only onNext changes it.
     */
    private int mPage = 1;
    /**
     * The site type filter from the intent, 0 when the extra is absent, and sent with every
     * request.
     */
    private int mType;

    @Override
    public void initView() {
        super.initView();
        mTvSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the keyword is replaced. mType from the intent stays, so a new search keeps
                // the original filter.
                mContent = mEtTitle.getText().toString().trim();
                getData(true);
            }
        });
        mIvBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void getIntentData() {
        super.getIntentData();
        mContent = getIntent().getStringExtra("keyword");
        mType = getIntent().getIntExtra("type", 0);
    }

    @Override
    public void setTitleView(TitleView titieView) {
        // The base title view is hidden; this screen uses its own back button, keyword field and
        // search button instead.
        titieView.setVisibility(View.GONE);
    }

    @Override
    public void onListItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The item is read from mAdapter's data list, not from the adapter argument. A siteType
        // outside 1 to 8 matches no case, so nothing happens.
        SearchModel.DatasEntity datasEntity = mAdapter.getData().get(position);
        switch (datasEntity.siteType) {
            case 1://站点类型：1-科教资讯；
                infoOrNewDetail(datasEntity);
                break;
            case 2://站点类型：2-行业名录；
                directoryDetail(datasEntity);
                break;
            case 3://站点类型：3-会员单位；
                memberDetail(datasEntity);
                break;
            // Site types 4, 6, 7 and 8 share one detail screen; deviceDetail tells them apart
            // again.
            case 4://站点类型：4-租售在线；
            case 6://站点类型：6-原装配件；
            case 7://站点类型：7-二手市场；
            case 8://站点类型：8-耗材供应；
                deviceDetail(datasEntity);
                break;
            case 5://站点类型：5-专业社区；
                topicDetail(datasEntity);
                break;
        }
    }

    /**
     * 话题详情
     */
    private void topicDetail(SearchModel.DatasEntity datasEntity) {
        // Only type 0 results open a topic; results of any other type are ignored.
        if (datasEntity.type == 0) {
            TopicModel.DatasEntity data = new TopicModel.DatasEntity(datasEntity.id);
            MsgSoclalization msgSocialization = new MsgSoclalization();
            msgSocialization.setTopic(data);
            // The event is posted as sticky, tagged "sendTopic", before the screen starts, so it
            // is held for a subscriber that registers after this post.
            EventBus.getDefault().postSticky(msgSocialization, "sendTopic");
            UiUtils.startActivity(SearchActivity.this, TopicDetailActivity.class);
        }
    }

    /**
     * type:商品类型：type：0-原装配件，1-二手市场，2-耗材供应
     */
    private void deviceDetail(SearchModel.DatasEntity datasEntity) {
        Intent intent = new Intent(SearchActivity.this, DeviceDetailsActivity.class);
        intent.putExtra("ubdeda", datasEntity.id);
        // Site types 6, 7 and 8 map to goods types 0, 1 and 2. For site type 4, no "intenttypekey"
        // extra is added.
        switch (datasEntity.siteType) {
            case 6:
                intent.putExtra("intenttypekey", 0);
                break;
            case 7:
                intent.putExtra("intenttypekey", 1);
                break;
            case 8:
                intent.putExtra("intenttypekey", 2);
                break;
        }
        startActivity(intent);
    }

    /**
     * 行业名录
     */
    private void directoryDetail(SearchModel.DatasEntity datasEntity) {
        // Stays null for a type outside 1 to 10, and then nothing is started.
        Intent intent = null;
        switch (datasEntity.type) {
            case 1://医院
                intent = new Intent(SearchActivity.this, HospitalDetailsActivity.class);
                intent.putExtra("ubdeda", datasEntity.id);
                break;
            case 2://第三方
                intent = new Intent(SearchActivity.this, ThirdDetailsActivity.class);
                intent.putExtra("ubdeda", datasEntity.id);

                break;
            case 3://代理商
                intent = new Intent(SearchActivity.this, DeAlerDetailsActivity.class);
                intent.putExtra("ubdeda", datasEntity.id);

                break;
            case 4://厂家
                intent = new Intent(SearchActivity.this, FirmtDetailsActivity.class);
                intent.putExtra("ubdeda", datasEntity.id);

                break;
            case 5://学校
                intent = new Intent(SearchActivity.this, SchoolDetailsActivity.class);
                intent.putExtra("ubdeda", datasEntity.id);

                break;
            case 6://科研院所
                intent = new Intent(SearchActivity.this, ResearchDetailsActivity.class);
                intent.putExtra("ubdeda", datasEntity.id);

                break;
            case 7://行业政府
                intent = new Intent(SearchActivity.this, GovDetailsActivity.class);
                intent.putExtra("ubdeda", datasEntity.id);

                break;
            case 8://行业协会
                intent = new Intent(SearchActivity.this, AssociatopmDetailsActivity.class);
                intent.putExtra("ubdeda", datasEntity.id);
                break;
            case 9://法律
                intent = new Intent(SearchActivity.this, LawDetailsActivity.class);
                intent.putExtra("ubdeda", datasEntity.id);

                break;
            case 10://许可证单位
                intent = new Intent(SearchActivity.this, ApproveDetailsActivity.class);
                intent.putExtra("ubdeda", datasEntity.id);
                break;
        }
        if (intent != null) startActivity(intent);
    }

    private void memberDetail(SearchModel.DatasEntity datasEntity) {
        Intent intent = new Intent(SearchActivity.this, MemberDetailsActivity.class);
        intent.putExtra("ubdeda", datasEntity.id);
        UiUtils.startActivity(intent);
    }

    /**
     * @param datasEntity type:资讯类型：type：0-国际，1-国内，2-省级，3-市场，4-
     *                    展会，5-招聘，6-文章，7-视频，8-头条，9-热点，10-推荐
     */
    private void infoOrNewDetail(SearchModel.DatasEntity datasEntity) {
        Intent intent = null;
        // News types 0 to 7 open InfoDetailsActivity and types 8 to 10 open NewsDetailActivity.
        // Any other type opens nothing.
        switch (datasEntity.type) {
            case 0:
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
                intent = new Intent(SearchActivity.this, InfoDetailsActivity.class);
                intent.putExtra("ubdeda", datasEntity.id);
                break;
            case 8:
            case 9:
            case 10:
                intent = new Intent(SearchActivity.this, NewsDetailActivity.class);
                intent.putExtra("ubdeda", datasEntity.id);
                break;
        }

        if (intent != null) startActivity(intent);
    }


    @Override
    public BaseQuickAdapter getAdapter() {
        return mAdapter;
    }

    @Override
    public void getData(final boolean isRefresh) {
        LogUtils.e(String.format("当前搜索 %s  %d", mContent, mPage));
        // With no keyword, no request is made, and the refresh spinner is stopped here so it does
        // not keep spinning.
        if (StringUtils.isEmpty(mContent)) {
            getLayoutRefresh().setRefreshing(false);
            return;
        }
        // Refresh requests page 1. Load-more requests the next page, which is kept once it loads.
        final int page = isRefresh ? 1 : mPage + 1;
        // Example: with mPage at 2, a load-more asks for page 3. If that request fails, mPage
        // stays 2, so the next load-more asks for page 3 again.
        execute(ServiceApi.searcList(mContent, mType, page), new BaseSubscriber<SearchModel>() {
            @Override
            public void onNext(SearchModel beans) {
                super.onNext(beans);
                mPage = page;
                // A refresh replaces all rows; a load-more appends to them.
                if (isRefresh) mAdapter.setNewData(beans.datas);
                else mAdapter.addData(beans.datas);
                // With totalPage 3, loading page 3 sets mPage to 3 and ends load-more; loading
                // page 2 leaves it enabled.
                if (beans.totalPage <= mPage) mAdapter.loadMoreEnd();
                else mAdapter.loadMoreComplete();
            }
        });
    }

    @Override
    public int getContentLayoutRes() {
        return R.layout.activity_search;
    }

}
