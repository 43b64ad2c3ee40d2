/*
 * Shows one topic's detail (author, text, images and comments) and lets the user comment, reply to
 * a comment, like, share and open the author's page. Nothing is loaded in onCreate itself. The
 * activity registers for sticky events, and getMsg, tagged "sendTopic", fetches the full topic by
 * id, stores it in mTopic and calls initData to fill every section. After a successful comment or
 * reply, the local comment count is raised by one, the count label is redrawn and the comment list
 * is fetched again. Because mTopic arrives asynchronously, some handlers return early while it is
 * still null.
 */
package com.melbevia.zhyl.mvp.socialization.view;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPreviewActivity;

import com.blankj.utilcode.utils.StringUtils;
import com.blankj.utilcode.utils.TimeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.facebook.drawee.view.SimpleDraweeView;
import com.melbevia.zhyl.R;
import com.melbevia.zhyl.app.BaseSubscriber;
import com.melbevia.zhyl.app.NormalActivity;
import com.melbevia.zhyl.app.WEApplication;
import com.melbevia.zhyl.app.net.ServiceApi;
import com.melbevia.zhyl.app.utils.DebugUtils;
import com.melbevia.zhyl.app.utils.ShareUtils;
import com.melbevia.zhyl.app.widget.CommentBottomSheetDialog;
import com.melbevia.zhyl.app.widget.NoData;
import com.melbevia.zhyl.mvp.common.model.CommonRepository;
import com.melbevia.zhyl.mvp.home.adapter.CommonAdapter;
import com.melbevia.zhyl.mvp.home.adapter.ItemImgAdapter;
import com.melbevia.zhyl.mvp.home.model.model.CommentModel;
import com.melbevia.zhyl.mvp.news.model.body.ReplyCommentBody;
import com.melbevia.zhyl.mvp.socialization.model.TopicModel;
import com.melbevia.zhyl.mvp.socialization.model.body.AddTopicCommentBody;
import com.melbevia.zhyl.mvp.socialization.model.msg.MsgSoclalization;
import com.melbevia.zhyl.mvp.user.view.MemberDetailsActivity;

import java.util.ArrayList;
import java.util.Date;

import me.jessyan.art.utils.UiUtils;

import org.json.JSONObject;
import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

import rx.Observable;

public class TopicDetailActivity extends NormalActivity implements SwipeRefreshLayout.OnRefreshListener{

    @BindView(R.id.ivUserAvatar)
    SimpleDraweeView mIvUserAvatar;
    @BindView(R.id.tvUserName)
    TextView mTvUserName;
    @BindView(R.id.tvUserDate)
    TextView mTvUserDate;
    @BindView(R.id.layoutUser)
    RelativeLayout mLayoutUser;
    @BindView(R.id.tvTitle)
    TextView mTvTitle;
    @BindView(R.id.tvGroupTitle)
    TextView mTvGroupTitle;
    @BindView(R.id.tvDate)
    TextView mTvDate;
    @BindView(R.id.tvContent)
    TextView mTvContent;
    @BindView(R.id.tvCommonCount)
    TextView mTvCommonCount;
    @BindView(R.id.rvCommon)
    RecyclerView mRvCommon;
    @BindView(R.id.tvLike)
    TextView mTvLike;
    @BindView(R.id.tvSubmit)
    TextView mTvSubmit;
    @BindView(R.id.rvImages)
    RecyclerView mRvImages;
    @BindView(R.id.layoutRefresh)
    SwipeRefreshLayout mLayoutRefresh;
    /**
     * Null until the first getMsg request succeeds, and replaced on each later one; most methods
     * below dereference it without checking.
     */
    private TopicModel.DatasEntity mTopic;
    @BindView(R.id.tvCommentCount)
    TextView mTvCommentCount;
    @BindView(R.id.tvLikeCount)
    TextView mTvLikeCount;
    @BindView(R.id.tvShare)
    TextView mTvShare;
    private CommonAdapter mCommonAdapter;
    /**
     * This list instance is the adapter's data, so it must be changed in place (clear/addAll)
     * rather than reassigned, or the adapter would keep drawing the old list.
     */
    private ArrayList<CommentModel.DatasEntity> mCommonModels = new ArrayList<>();
    /**
     * Holds the most recently opened dialog for both replyCommon and onSubmitClicked; success
     * callbacks dismiss whichever dialog is stored here when the response arrives.
     */
    private CommentBottomSheetDialog mCommentBottomSheetDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_topic_detail);
        // Binding must come before initView, which configures the bound views.
        ButterKnife.bind(this);
        initView();
        // A sticky "sendTopic" event posted before this activity started is delivered on
        // registration, so registering after the views and adapter exist lets getMsg fill them
        // straight away.
        EventBus.getDefault().registerSticky(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        getProgressDialog().hide();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops event delivery to a destroyed activity.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Called once per loaded topic and requires mTopic to be non-null; the comment list request
     * runs last, after the header and images are drawn from the same topic.
     */
    private void initData() {
        setUserData();
        setTopicData();
        setImgsRvData();
        setCommentCountData();
        getCommonList();
    }

    private void setCommentCountData() {
        // The count is formatted with %d inside full-width parentheses; a count of 3 gives the
        // label text with 3 between them.
        mTvCommonCount.setText(String.format("评论（%d）",mTopic.getCommentCount()));
    }

    private void initView() {
        setLayoutRefresh(mLayoutRefresh);
        mLayoutRefresh.setOnRefreshListener(this);
        UiUtils.configRecycleView(mRvCommon, new LinearLayoutManager(this),false);
        mCommonAdapter = new CommonAdapter(mCommonModels);
        NoData noData = new NoData(this);
        noData.setTextView("暂无评论，快抢沙发");
        // The adapter shows this view in place of rows whenever mCommonModels is empty.
        mCommonAdapter.setEmptyView(noData);
        mRvCommon.setAdapter(mCommonAdapter);
        // The list takes no part in nested scrolling.
        mRvCommon.setNestedScrollingEnabled(false);
        mRvCommon.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
              // The position indexes mCommonModels directly, because that list is the adapter's
              // data.
              replyCommon(mCommonModels.get(position).commentId);
            }
        });
    }

    /**
     * Opens a fresh dialog for each tap. Unlike submitComment, it does not skip empty text and
     * posts no "updateTopic" event after a reply.
     */
    private void replyCommon(final String commentId){
        mCommentBottomSheetDialog = new CommentBottomSheetDialog(this);
        mCommentBottomSheetDialog.setSubmitListener(new CommentBottomSheetDialog.OnSubmitListener() {
            @Override
            public void submit(String content) {

                // The endpoint path is passed as a relative string together with the target
                // comment id and the typed text.
                Observable<JSONObject> observable =  getCommonRepository().replyComment("/docapi/group/addReplyComment",new ReplyCommentBody(commentId,content));
                execute(observable, new BaseSubscriber<JSONObject>() {
                    @Override
                    public void onNext(JSONObject jsonObject) {
                        super.onNext(jsonObject);
                        // 更新评论数量
                        mTopic.setCommentCount(mTopic.getCommentCount()+1);
                        setCommentCountData();
                        getCommonList();
                        mCommentBottomSheetDialog.dismiss();
                    }
                });
            }
        });
        mCommentBottomSheetDialog.show();

    }

    private void getCommonList(){
        // Sends the topic id and the current comment count plus one, so a topic with 4 comments
        // sends 5.
        Observable<CommentModel> observable = ServiceApi.getTopicList(mTopic.getTopicId(),mTopic.getCommentCount()+1);
        execute(observable, new BaseSubscriber<CommentModel>() {
            @Override
            public void onNext(CommentModel commentModel) {
                super.onNext(commentModel);
                // On success the whole list is replaced rather than appended, so repeated calls
                // never duplicate rows.
                mCommonModels.clear();
                mCommonModels.addAll(commentModel.datas);
                mCommonAdapter.notifyDataSetChanged();
            }
        });

    }

    private void setImgsRvData(){
        mRvImages.setLayoutManager(new LinearLayoutManager(this));
        // A new adapter is attached each time initData runs; the touch listener only on the first run.
        if (mRvImages.getAdapter() == null) mRvImages.addOnItemTouchListener(new ImgItemClick());
        // The images come straight from the topic; ImgItemClick reads each item back from this
        // adapter.
        ItemImgAdapter adapter = new ItemImgAdapter(mTopic.getImages());
        mRvImages.setAdapter(adapter);
        mRvImages.setNestedScrollingEnabled(false);
    }

    private void setTopicData(){
        // createDate is shown twice: mTvUserDate shows it reformatted to yyyy-MM-dd, and mTvDate
        // shows the raw string.
        Date date = TimeUtils.string2Date(mTopic.getCreateDate());
        mTvTitle.setText(mTopic.getTitle());
        mTvGroupTitle.setText(mTopic.getGroupTitle());
        mTvUserDate.setText(TimeUtils.date2String(date,"yyyy-MM-dd"));
        mTvContent.setText(mTopic.getContent());
        // Concatenating with an empty string turns the number into text before setText sees it.
        mTvCommentCount.setText(""+mTopic.getCommentCount());
        mTvLikeCount.setText(""+mTopic.getLikeCount());
        mTvDate.setText(mTopic.getCreateDate());
    }

    private void setUserData(){
        mIvUserAvatar.setImageURI(mTopic.getAvatar());
        mTvUserName.setText(mTopic.getNickName());
    }

    @OnClick(R.id.tvSubmit)
    public void onSubmitClicked() {
        // A new dialog replaces any earlier one in the shared field, so the later dismiss closes
        // this one.
        mCommentBottomSheetDialog= new CommentBottomSheetDialog(this);
        mCommentBottomSheetDialog.setSubmitListener(new CommentBottomSheetDialog.OnSubmitListener() {
            @Override
            public void submit(String comment) {
                submitComment(comment);
            }
        });
        mCommentBottomSheetDialog.show();
    }

    private void submitComment(String comment) {
        // Blank input sends no request and leaves the dialog open.
        if(StringUtils.isEmpty(comment))return;
        // The repository comes from the application's component rather than getCommonRepository,
        // which replyCommon uses.
        Observable<JSONObject> observable = ((WEApplication)getApplication()).getAppComponent().repositoryManager()
                .createRepository(CommonRepository.class)
                .addTopicComment(new AddTopicCommentBody(mTopic.getTopicId(),comment));
        execute(observable, new BaseSubscriber<JSONObject>() {
            @Override
            public void onNext(JSONObject o) {
                super.onNext(o);
                // Notifies other subscribers under the "updateTopic" tag with a new, empty
                // message.
                EventBus.getDefault().post(new MsgSoclalization(),"updateTopic");

                // 更新评论数量
                mTopic.setCommentCount(mTopic.getCommentCount()+1);
                setCommentCountData();
                getCommonList();
                mCommentBottomSheetDialog.dismiss();
            }
        });
    }

    @OnClick(R.id.tvLike)
    public void onLikeClicked() {
        // Selected state means "already liked". It is set from likeStatus on load and after a
        // successful like, and no path clears it. The like count label is not changed here.
        if(mTvLike.isSelected()){
            return;
        }
        execute(ServiceApi.topicLike(mTopic.getTopicId()), new BaseSubscriber() {
            @Override
            public void onNext(Object o) {
                super.onNext(o);
                mTvLike.setSelected(true);
            }
        });
    }

    @OnClick(R.id.layoutUser)
    public void onViewClicked() {
        if (mTopic == null) {
            return;
        }
        Intent intent = new Intent(this, MemberDetailsActivity.class);
        // The member id travels under the extra key "ubdeda".
        intent.putExtra("ubdeda",mTopic.getMemberId());
        UiUtils.startActivity(intent);
    }

    @OnClick(R.id.tvShare)
    public void onShare(){
        if (mTopic == null) {
            return;
        }
        // Shares the title and content, uses the author's avatar as the image, and builds the link
        // from the topic id; the progress dialog is passed along as well.
        ShareUtils.showShareDialog(this,mTopic.getTitle(),mTopic.getContent(),mTopic.getAvatar(),"https://app.example/group/topic/" + mTopic.getTopicId(),getProgressDialog());
    }

    @Override
    public void onRefresh() {
        if (mTopic == null) {
            // With no topic there is nothing to reload, so the spinner is stopped here; otherwise
            // the spinner is left to the list request.
            mLayoutRefresh.setRefreshing(false);
            return;
        }
        getCommonList();
    }

    /**
     * Opens a photo preview for the tapped image; the item is turned into a string with
     * String.valueOf before it is passed on.
     */
    public class ImgItemClick extends OnItemClickListener{

        @Override
        public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
            DebugUtils.printELog("点了一次图片");
            UiUtils.startActivity(BGAPhotoPreviewActivity.newIntent(TopicDetailActivity.this,null,String.valueOf(adapter.getItem(position))));
        }
    }

    @Subscriber(mode = ThreadMode.MAIN,tag = "sendTopic")
    public void getMsg(MsgSoclalization msgSoclalization){
        // Removing the sticky event keeps it from being delivered again to a later registration.
        EventBus.getDefault().removeStickyEvent(MsgSoclalization.class, "sendTopic");
        Observable<TopicModel.DatasEntity> observable = ServiceApi.getTopicDetail(msgSoclalization.getTopic().getTopicId());
        execute(observable, new BaseSubscriber<TopicModel.DatasEntity>() {
            @Override
            public void onNext(TopicModel.DatasEntity datasEntity) {
                super.onNext(datasEntity);
                mTopic = datasEntity;
                initData();
                // Like state is set after initData, from the freshly fetched topic; 1 means liked.
                mTvLike.setSelected(datasEntity.getLikeStatus()==1);
            }
        });
    }
}
