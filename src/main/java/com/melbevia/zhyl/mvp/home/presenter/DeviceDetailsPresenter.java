/*
 * Drives a detail screen for one record, identified by mId. It loads the main post, pages through
 * its comments, adds comments and replies, checks whether submitting is allowed, and shares the
 * record. setId has to run before any request because every request uses mId. initCommonRV has to
 * run before requestListData because the response handler uses mAdapter. Adding a comment or a
 * reply reloads comments from page 1. The loaded details are kept in mModel for share.
 */
package com.melbevia.zhyl.mvp.home.presenter;

import android.app.Activity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.melbevia.zhyl.app.net.ServiceApi;
import com.melbevia.zhyl.app.utils.ShareUtils;
import com.melbevia.zhyl.app.widget.NoData;
import com.melbevia.zhyl.app.widget.ZjmProgressDialog;
import com.melbevia.zhyl.mvp.common.model.CommonRepository;
import com.melbevia.zhyl.mvp.home.adapter.CommonAdapter;
import com.melbevia.zhyl.mvp.home.adapter.ItemImgAdapter;
import com.melbevia.zhyl.mvp.home.model.body.AddCommentBody;
import com.melbevia.zhyl.mvp.home.model.model.CommentModel;
import com.melbevia.zhyl.mvp.home.model.model.DeviceDetailsModel;
import com.melbevia.zhyl.mvp.home.model.model.HasCase;
import com.melbevia.zhyl.mvp.home.presenter.I.IDeviceDetailsPresenter;
import com.melbevia.zhyl.mvp.home.view.DeviceDetailsActivity;
import com.melbevia.zhyl.mvp.news.model.body.ReplyCommentBody;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.mvp.BasePresenter;
import me.jessyan.art.utils.RxUtils;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

public class DeviceDetailsPresenter extends BasePresenter implements IDeviceDetailsPresenter {
    /**
     * This is the same list object given to CommonAdapter. The presenter changes it in place and
     * then notifies the adapter, so it must never be replaced with a new list.
     */
    private ArrayList<CommentModel.DatasEntity> mModels = new ArrayList<>();
    /**
     * Holds the pageOffset from the latest comment response. Load-more asks for this value plus
     * one.
     */
    private int mCurrentPage = 1;
    private DeviceDetailsActivity mView;
    private CommonAdapter mAdapter;
    private String mId;
    private AppComponent mAppComponent;
    private final CommonRepository mRepository;
    /**
     * Stays null until requestLouzhuData succeeds. share does nothing while it is null.
     */
    private DeviceDetailsModel mModel;

    public DeviceDetailsPresenter(DeviceDetailsActivity view, AppComponent appComponent) {
        super(appComponent);
        mView = view;
        mAppComponent = appComponent;
        mRepository = appComponent.repositoryManager().createRepository(CommonRepository.class);
    }

    @Override
    public void initImagesRV(List<String> imagesRV) {
        ItemImgAdapter adapter = new ItemImgAdapter(imagesRV);
        mView.initImagesRV(adapter);
    }

    @Override
    public void requestLouzhuData() {
        // On success this caches the details, builds the image list, fills the header, and sets
        // the title and submit text from the record type.
        addSubscrebe(mRepository.getDeviceDetails(mId)
                .compose(RxUtils.applySchedulers(mView)).subscribe(new ErrorHandleSubscriber<DeviceDetailsModel>(mAppComponent.rxErrorHandler()) {
                    @Override
                    public void onNext(final DeviceDetailsModel detailsModel) {
                        mModel = detailsModel;
                        initImagesRV(detailsModel.images);
                        mView.setLouZhuData(detailsModel);
                        setType(detailsModel.type);
                    }
                }));
    }



    @Override
    public void initCommonRV() {
        mAdapter = new CommonAdapter(mModels);
        mAdapter.setEnableLoadMore(true);
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Paging continues from the last server-reported pageOffset, not from a locally
                // counted page.
                requestListData(mCurrentPage + 1);
            }
        });
        // The adapter shows this view when mModels is empty.
        NoData noData = new NoData(mView.getBaseContext());
        noData.setTextView("暂无留言，快抢沙发");
        mAdapter.setEmptyView(noData);
        mView.iniCommonRV(mAdapter);
    }

    @Override
    public void setId(String id) {
        this.mId = id;
    }

    @Override
    public void requestListData(final int page) {
        // Page 1 means a full reload, so the list is emptied when the response arrives. Results
        // are appended to mModels, the same list the adapter was built with.
        addSubscrebe(mRepository.getCommentList(mId, page)
                .compose(RxUtils.applySchedulers(mView))
                .subscribe(new ErrorHandleSubscriber<CommentModel>(mAppComponent.rxErrorHandler()) {
                    @Override
                    public void onNext(CommentModel commentModel) {
                        // The adapter's loading state is reset first on every response, whichever
                        // page was requested.
                        mAdapter.loadMoreComplete();
                        // On a reload, the old comments stay on screen until the response arrives,
                        // and load-more is switched back on for the new list.
                        if (page == 1) {
                            mModels.clear();
                            mAdapter.setEnableLoadMore(true);
                        }
                        mCurrentPage = commentModel.pageOffset;
                        // Load-more stops once the requested page reaches the reported offset. For
                        // example, requesting page 2 with pageOffset 2 disables it, while page 1
                        // with pageOffset 2 leaves it enabled.
                        if (page >= mCurrentPage) {
                            mAdapter.setEnableLoadMore(false);
                        }
                        // The comment count comes from the server's totalRecord, not from the size
                        // of mModels.
                        mView.setCommentCount(commentModel.totalRecord);
                        mModels.addAll(commentModel.datas);
                        mAdapter.notifyDataSetChanged();
                    }
                }));
    }

    public void submit() {
        // If status is false, the user goes to the submit screen. If it is true, the server's msg
        // is shown instead and the user stays here.
        addSubscrebe(ServiceApi.hasCase(mId)
                .compose(RxUtils.applySchedulers(mView)).subscribe(new ErrorHandleSubscriber<HasCase>(mAppComponent.rxErrorHandler()) {
                    @Override
                    public void onNext(HasCase hasCase) {
                        if (!hasCase.status) {
                            mView.goSubmitProject();
                        } else {
                            mView.showMessage(hasCase.msg);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // The default error handling runs first. The user is then sent to the
                        // submit screen anyway, so a failed check does not block submitting.
                        super.onError(t);
                        mView.goSubmitProject();
                    }
                }));
    }

    public void addComment(String content) {
        AddCommentBody body = new AddCommentBody(mId, content);
        addSubscrebe(mRepository.addComment(body).compose(RxUtils.applySchedulers(mView))
                .subscribe(new ErrorHandleSubscriber<Object>(mAppComponent.rxErrorHandler()) {
                    @Override
                    public void onNext(Object obj) {
                        // The dialog closes only on success. The full reload then shows the new
                        // comment at its server-side position.
                        mView.dismissCommentDialog();
                        requestListData(1);
                    }
                }));
    }

    @Override
    public void setType(int type) {
        // Types 0 to 3 each set their own title. Only types 1 and 2 also relabel the submit
        // button. Any other value shows the loading title.
        switch (type) {
            case 0:
                mView.setTitle("维修详情");
                break;
            case 1:
                mView.setTitle("求购详情");
                mView.setSubmitText("我有货");
                break;
            case 2:
                mView.setTitle("出售详情");
                mView.setSubmitText("我想买");
                break;
            case 3:
                mView.setTitle("派单详情");
                break;
            default:
                mView.setTitle("正在加载");
                break;
        }
    }

    @Override
    public void share(Activity activity, ZjmProgressDialog dialog) {
        // details not loaded yet
        if (mModel == null) {
            return;
        }
        String url = "";
        // The first image becomes the share thumbnail. If there are no images, the empty string is
        // passed.
        if (mModel != null && mModel.images != null && mModel.images.size() > 0) {
            url = mModel.images.get(0);
        }
        // The share link is built by appending the record's maintainId to a fixed base address.
        ShareUtils.showShareDialog(activity, "我分享了一张匠医工的订单", mModel.content, url, "https://wechat.app.example/demand/" + mModel.maintainId, dialog);
    }

    public void replyCommon(int position, String content) {
        // position has to be a valid index into mModels, because it picks the commentId that is
        // replied to. An index outside the list throws IndexOutOfBoundsException before any
        // request is sent.
        ReplyCommentBody body = new ReplyCommentBody(mModels.get(position).commentId, content);
        addSubscrebe(mRepository.replyComment("/docapi/maintain/addReplyComment", body)
                .compose(RxUtils.applySchedulers(mView))
                .subscribe(new ErrorHandleSubscriber<Object>(mAppComponent.rxErrorHandler()) {
                    @Override
                    public void onNext(Object o) {
                        mView.dismissCommentDialog();
                        requestListData(1);
                    }
                }));
    }
}
