/*
 * Shows one news item with its paged comments. onCreate reads the item id, binds the views, sets
 * up the list, and then initData loads the detail and restarts the comments from page 1. Comments
 * come ten per page, and the next page number is worked out from how many are already held.
 * mCommentGeneration drops pages that were requested before a restart. Collecting, commenting and
 * replying each call the server and update the screen only in their success callback.
 */
package com.melbevia.zhyl.mvp.news.view;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.utils.StringUtils;
import com.blankj.utilcode.utils.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.facebook.drawee.view.SimpleDraweeView;
import com.melbevia.zhyl.R;
import com.melbevia.zhyl.app.BaseSubscriber;
import com.melbevia.zhyl.app.NormalActivity;
import com.melbevia.zhyl.app.net.ServiceApi;
import com.melbevia.zhyl.app.utils.ShareUtils;
import com.melbevia.zhyl.app.widget.CommentBottomSheetDialog;
import com.melbevia.zhyl.mvp.home.adapter.CommonAdapter;
import com.melbevia.zhyl.mvp.home.model.model.CommentModel;
import com.melbevia.zhyl.mvp.news.model.body.AddNewsCommentBody;
import com.melbevia.zhyl.mvp.news.model.body.ReplyCommentBody;
import com.melbevia.zhyl.mvp.news.model.entity.NewsDetailsModel;
import com.melbevia.zhyl.mvp.user.model.event.MsgUser;

import java.util.ArrayList;

import me.jessyan.art.utils.UiUtils;

import org.json.JSONObject;
import org.simple.eventbus.EventBus;

import rx.Observable;

/**
 * 文件描述 : 新闻详情页面
 */
public class NewsDetailActivity extends NormalActivity implements SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.ivImg)
    SimpleDraweeView mIvImg;
    @BindView(R.id.tvTitle)
    TextView mTvTitle;
    @BindView(R.id.tvDate)
    TextView mTvDate;
    @BindView(R.id.tvContent)
    WebView mTvContent;
    @BindView(R.id.tvCommonCount)
    TextView mTvCommonCount;
    @BindView(R.id.rvCommon)
    RecyclerView mRvCommon;
    @BindView(R.id.layoutRefresh)
    SwipeRefreshLayout mLayoutRefresh;
    @BindView(R.id.tvCollection)
    TextView mTvCollection;
    @BindView(R.id.tvSubmit)
    TextView mTvSubmit;
    private CommonAdapter mAdapter;
    /**
     * The adapter displays this same list, so every change to it is followed by a notify call.
     */
    private ArrayList<CommentModel.DatasEntity> mModels = new ArrayList<>();
    /**
     * Stays null until the detail request succeeds; onShare checks for that.
     */
    private NewsDetailsModel mModel;
    private String mId;
    private CommentBottomSheetDialog mCommentBottomSheetDialog;
    /**
     * Local comment count: seeded from the detail and raised by one after each successful comment
     * or reply.
     */
    private int mCommentCount;
    /**
     * Raised each time the comment list restarts from page 1, so pages requested before that are
     * dropped when they arrive.
     */
    private int mCommentGeneration;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_news_detail);
        ButterKnife.bind(this);
        getIntentData();
        initView();
        initData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Hides the shared progress dialog whenever the screen returns to the foreground.
        getProgressDialog().hide();
    }

    private void getIntentData() {
        mId = getIntent().getStringExtra("ubdeda");
    }

    private void initView() {
        setLayoutRefresh(mLayoutRefresh);
        mLayoutRefresh.setOnRefreshListener(this);
        mAdapter = new CommonAdapter(mModels);
        // Scrolling to the end fetches the next page without clearing what is already loaded.
        mAdapter.setEnableLoadMore(true);
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                requestListData(false);
            }
        });
        UiUtils.configRecycleView(mRvCommon, new LinearLayoutManager(this), false);
        mRvCommon.setAdapter(mAdapter);
        mRvCommon.setNestedScrollingEnabled(false);
        mRvCommon.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Tapping a comment opens a reply sheet aimed at that comment's id.
                replyCommon(mModels.get(position).commentId);
            }
        });
    }

    /**
     * With clear set, the list is emptied and restarted at page 1; otherwise the next page is
     * appended. The page number is size / 10 + 1, so 0 loaded comments request page 1 and 20
     * request page 3.
     */
    private void requestListData(final boolean clear) {
        if (clear) {
            mModels.clear();
            mAdapter.notifyDataSetChanged();
            // Raising the generation after clearing makes any page still in flight stale.
            mCommentGeneration++;
        }
        // Captured so the callback can tell whether a restart happened while this request was
        // pending.
        final int generation = mCommentGeneration;
        Observable<CommentModel> commentObservable = ServiceApi.getNewsComment(mId, (mModels.size() / 10) + 1);
        execute(commentObservable, new BaseSubscriber<CommentModel>() {
            @Override
            public void onNext(CommentModel cmodel) {
                super.onNext(cmodel);
                // For example, page 2 is sent under generation 4 and a refresh then raises the
                // generation to 5; page 2 is ignored when it arrives, so it can't be appended to
                // the new page-1 list.
                if (generation != mCommentGeneration) {
                    return;
                }
                //处理分页
                mModels.addAll(cmodel.datas);
                // A short page means the server has no more, so loading more stops. Exactly 10
                // items leaves loading enabled, and the next attempt may return an empty page.
                if (cmodel.datas.size() < 10) {
                    mAdapter.loadMoreEnd();
                } else {
                    mAdapter.loadMoreComplete();
                }
                mAdapter.notifyDataSetChanged();

            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // Marks the load-more footer as failed so the page can be requested again.
                mAdapter.loadMoreFail();
            }
        });
    }

    private void initData() {
        // The detail request and the page-1 comment request below run in parallel, and neither
        // waits for the other.
        execute(ServiceApi.getNewsDetail(mId), new BaseSubscriber<NewsDetailsModel>() {
            @Override
            public void onNext(NewsDetailsModel newsModel) {
                mModel = newsModel;
                mIvImg.setImageURI(newsModel.getImage());
                mTvTitle.setText(newsModel.getTitle());
                mTvDate.setText(newsModel.getCreateDate() + "    " + newsModel.getTypeStr());
                UiUtils.webViewLoadData(mTvContent, newsModel.getContent());
                mCommentCount = newsModel.getCommentCount();
                mTvCommonCount.setText("评论(" + mCommentCount + ")");
                // The selected state is what onViewClicked reads to choose between collecting and
                // uncollecting.
                mTvCollection.setSelected(newsModel.getCollectStatus() == 1);
            }
        });
        requestListData(true);
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh reloads both the detail and the comments from page 1.
        initData();
    }

    @OnClick(R.id.tvCollection)
    public void onViewClicked() {
        // The selected state changes only after the server confirms, so a failed call leaves the
        // button as it was.
        if (mTvCollection.isSelected()) {
            execute(ServiceApi.cancelCollection(mId), new BaseSubscriber<JSONObject>() {
                @Override
                public void onNext(JSONObject jsonObject) {
                    super.onNext(jsonObject);
                    ToastUtils.showShortToast("取消收藏成功");
                    mTvCollection.setSelected(false);
                    // Posted under the "collectupdate" tag so subscribers to that tag learn the
                    // collection changed.
                    EventBus.getDefault().post(new MsgUser(), "collectupdate");

                }
            });
        } else {
            execute(ServiceApi.collection(mId), new BaseSubscriber<JSONObject>() {
                @Override
                public void onNext(JSONObject object) {
                    super.onNext(object);
                    ToastUtils.showShortToast("收藏成功");
                    mTvCollection.setSelected(true);
                    EventBus.getDefault().post(new MsgUser(), "collectupdate");
                }
            });
        }
    }

    @OnClick(R.id.tvSubmit)
    public void onViewClickedSubmit() {
        // A new sheet is created on each tap and replaces the field, and submitComment dismisses
        // whichever sheet the field holds.
        mCommentBottomSheetDialog = new CommentBottomSheetDialog(this);
        mCommentBottomSheetDialog.setSubmitListener(new CommentBottomSheetDialog.OnSubmitListener() {
            @Override
            public void submit(String comment) {
                submitComment(comment);
            }
        });
        mCommentBottomSheetDialog.show();
    }

    @OnClick(R.id.ivShare)
    public void onShare() {
        // 详情尚未加载完成时无法分享
        if (mModel == null) {
            return;
        }
        ShareUtils.showShareDialog(this, mModel.getTitle(), mModel.getIntro(), mModel.getImage(), "https://wechat.app.example/info/detail/" + mModel.getInfoId(), getProgressDialog());
    }

    private void submitComment(String comment) {
        // Empty input sends nothing, and the sheet stays open.
        if (StringUtils.isEmpty(comment)) {
            return;
        }
        Observable<JSONObject> messageObservable = getCommonRepository().AddNewsComment(new AddNewsCommentBody(mId, comment));
        execute(messageObservable, new BaseSubscriber<JSONObject>() {
            @Override
            public void onNext(JSONObject jsonObject) {
                super.onNext(jsonObject);
                // The count is raised locally, for example from 3 to "评论(4)", and the list then
                // reloads from page 1 so the new comment appears.
                mTvCommonCount.setText(String.format("评论(%d)", ++mCommentCount));
                requestListData(true);
                mCommentBottomSheetDialog.dismiss();
            }
        });
    }

    private void replyCommon(final String id) {
        mCommentBottomSheetDialog = new CommentBottomSheetDialog(this);
        mCommentBottomSheetDialog.setSubmitListener(new CommentBottomSheetDialog.OnSubmitListener() {
            @Override
            public void submit(String comment) {
                // Posts to an explicit path with the tapped comment's id. On success it raises the
                // count and reloads, just as a new top-level comment does.
                Observable<JSONObject> replyObservable = getCommonRepository().replyComment("/docapi/information/addReplyComment", new ReplyCommentBody(id, comment));
                execute(replyObservable, new BaseSubscriber<JSONObject>() {
                    @Override
                    public void onNext(JSONObject jsonObject) {
                        super.onNext(jsonObject);
                        mTvCommonCount.setText(String.format("评论(%d)", ++mCommentCount));
                        requestListData(true);
                        mCommentBottomSheetDialog.dismiss();
                    }
                });
            }
        });
        mCommentBottomSheetDialog.show();
    }

}
