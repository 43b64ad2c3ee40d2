/*
 * Shows one information item with its comment list and lets the reader comment, reply, collect,
 * like, share and open an attachment. onCreate reads the item id, then setData loads the item and
 * starts a fresh comment load, and initView wires the views; pull-to-refresh runs setData again.
 * Comments and replies are both typed into a CommentBottomSheetDialog kept in dialog. On success
 * they raise the shared mCommentCount, reload comments from page one and close that dialog.
 * Collect and like treat their buttons' selected state as the current status and post an EventBus
 * message when a request succeeds.
 */
package com.melbevia.zhyl.mvp.home.view

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.view.View

import com.blankj.utilcode.utils.LogUtils
import com.blankj.utilcode.utils.StringUtils
import com.blankj.utilcode.utils.ToastUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.melbevia.zhyl.R
import com.melbevia.zhyl.app.BaseSubscriber
import com.melbevia.zhyl.app.NormalActivity
import com.melbevia.zhyl.app.net.ServiceApi
import com.melbevia.zhyl.app.utils.ShareUtils
import com.melbevia.zhyl.app.widget.CommentBottomSheetDialog
import com.melbevia.zhyl.mvp.home.adapter.CommonAdapter
import com.melbevia.zhyl.mvp.home.model.entity.ItemImgTitleContentCountBarEntity
import com.melbevia.zhyl.mvp.home.model.model.CommentModel
import com.melbevia.zhyl.mvp.news.model.body.AddNewsCommentBody
import com.melbevia.zhyl.mvp.news.model.body.ReplyCommentBody
import com.melbevia.zhyl.mvp.user.model.event.MsgUser

import kotlinx.android.synthetic.main.activity_info_details2.*

import me.jessyan.art.utils.UiUtils

import org.json.JSONObject
import org.simple.eventbus.EventBus

class InfoDetailsActivity : NormalActivity() {

    /**
     * Points to the most recently opened comment dialog, and the success callbacks dismiss
     * whatever instance it holds when the response arrives.
     */
    var dialog: CommentBottomSheetDialog? = null
    /**
     * The comment total shown in tvCommentCount. setData sets it from the server, and after each
     * successful comment or reply it is raised by one locally instead of being read again.
     */
    private var mCommentCount = 0
    /**
     * Null until the first details response, which is why the share click returns early.
     */
    private var mData: ItemImgTitleContentCountBarEntity? = null

    private var mId: String = ""

    /**
     * This is the same list instance the adapter is built on, so edits here appear after
     * notifyDataSetChanged.
     */
    var mDatas = ArrayList<CommentModel.DatasEntity>()

    private var mAdapter = CommonAdapter(mDatas)
    /**
     * Attachment URL from the loaded item, and empty until details arrive.
     */
    private var mDownloadUrl = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_info_details2)
        // The id must be set before setData, because both its requests use mId.
        getIntentData()
        setData()
        initView()
    }

    override fun onResume() {
        super.onResume()
        progressDialog.hide()
    }

    private fun initView() {
        setLayoutRefresh(layoutRefresh1)
        // Pull-to-refresh reloads the item details and also restarts comments from the first page.
        layoutRefresh1.setOnRefreshListener { setData() }
        UiUtils.configRecycleView(rvCommon, LinearLayoutManager(this), false)
        rvCommon.isNestedScrollingEnabled = false
        rvCommon.adapter = mAdapter
        mAdapter.setEnableLoadMore(true)
        // Load more appends the next page and keeps what is already loaded.
        mAdapter.setOnLoadMoreListener({ requestListData(false) })
        rvCommon.addOnItemTouchListener(object : OnItemClickListener() {
            override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                // A new dialog is made per tap. The reply target is looked up as mDatas[position]
                // when the text is submitted, not at tap time.
                dialog = CommentBottomSheetDialog(this@InfoDetailsActivity)
                dialog!!.setSubmitListener(object : CommentBottomSheetDialog.OnSubmitListener {
                    override fun submit(s: String) {
                        replyCommon(mDatas[position].commentId, s)
                    }
                })
                dialog!!.show()
            }
        })
        tvCollection.setOnClickListener {
            clickCollect()
        }
        tvLike.setOnClickListener {
            clickLike()
        }
        tvSubmit.setOnClickListener {
            clickComment()
        }
        tvDownloadFile.setOnClickListener {
            downloadFile()
        }
        tvShare.setOnClickListener {
            val data = mData ?: return@setOnClickListener
            ShareUtils.showShareDialog(this, data.title, data.content, data.image, "https://app.example/library/detail/" + data.infoId, progressDialog)
        }
    }

    /**
     * Sends the reply for commentId. On success the shown count goes up by one (5 becomes 6), the
     * comments reload from page one and the dialog closes.
     */
    fun replyCommon(commentId: String, content: String) {
        execute(commonRepository.replyComment("/docapi/information/addReplyComment", ReplyCommentBody(commentId, content)), object : BaseSubscriber<JSONObject>() {
            override fun onNext(jsonObject: JSONObject) {
                super.onNext(jsonObject)
                tvCommentCount.text = String.format("%d", ++mCommentCount)
                requestListData(true)
                dialog!!.dismiss()
            }
        })
    }

    private fun getIntentData() {
        // The item id comes from the "ubdeda" extra.
        mId = intent.getStringExtra("ubdeda")
    }

    private fun setData() {
        execute(ServiceApi.getInfoDetails(mId), object : BaseSubscriber<ItemImgTitleContentCountBarEntity>() {
            override fun onNext(data: ItemImgTitleContentCountBarEntity?) {
                super.onNext(data)
                mData = data
                tvTitle.text = data!!.title
                // A refresh brings the local count back in line with the server value.
                mCommentCount = data.commentCount
                mDownloadUrl = data.attachment
                tvDate.text = data.createDate
                tvReadCount.text = data.viewCount.toString() + ""
                tvLikeCount.text = data.likeCount.toString() + ""
                tvCommentCount.text = data.commentCount.toString() + ""
                UiUtils.webViewLoadData(tvContent, data.content)
                // Only a status of 1 selects the button, and any other value leaves it unselected.
                tvCollection.isSelected = data.collectStatus == 1
                tvLike.isSelected = data.likeStatus == 1
                // The attachment row is shown only for a non-empty attachment and is not hidden
                // again by a later refresh.
                if (!StringUtils.isEmpty(data.attachment)) {
                    layoutFile.visibility = View.VISIBLE
                    tvFileName.text = data.attachmentName
                }
            }
        })
        // The comment request is started straight away, without waiting for the details response.
        requestListData(true)
    }

    /**
     * With isRefresh the list is cleared so the page number restarts at 1. Otherwise the next page
     * is asked for: with 20 comments loaded, 20 / 10 + 1 gives page 3.
     */
    private fun requestListData(isRefresh: Boolean) {
        if (isRefresh) {
            mDatas.clear()
            mAdapter.notifyDataSetChanged()
        }
        // pages hold 10 comments, so the next page number follows from the loaded count
        execute(ServiceApi.getNewsComment(mId, mDatas.size / 10 + 1), object : BaseSubscriber<CommentModel>() {
            override fun onNext(commentModel: CommentModel) {
                super.onNext(commentModel)
                mDatas.addAll(commentModel.datas)
                // A page with fewer than 10 comments is taken as the last, so the adapter stops
                // asking. A full page keeps load more enabled.
                if (commentModel.datas.size < 10) mAdapter.loadMoreEnd() else mAdapter.loadMoreComplete()
                mAdapter.notifyDataSetChanged()
                LogUtils.e("评论数量" + mAdapter.data.size)
            }

            override fun onError(e: Throwable) {
                super.onError(e)
                // Marks the pending load more as failed in the adapter.
                mAdapter.loadMoreFail()
            }

        })
    }

    /**
     * The selected state decides the action: selected cancels the collection, unselected adds it.
     * The state flips only after the server succeeds.
     */
    fun clickCollect() {
        if (tvCollection.isSelected) {
            execute(ServiceApi.cancelCollection(mId), object : BaseSubscriber<JSONObject>() {
                override fun onNext(jsonObject: JSONObject) {
                    super.onNext(jsonObject)
                    ToastUtils.showShortToast("取消收藏成功")
                    tvCollection.isSelected = false
                    // Listeners subscribed to the "collectupdate" tag get a MsgUser so they can
                    // refresh.
                    EventBus.getDefault().post(MsgUser(), "collectupdate")
                }
            })
        } else {
            execute(ServiceApi.collection(mId), object : BaseSubscriber<JSONObject>() {
                override fun onNext(jsonObject: JSONObject) {
                    super.onNext(jsonObject)
                    ToastUtils.showShortToast("收藏成功")
                    tvCollection.isSelected = true
                    EventBus.getDefault().post(MsgUser(), "collectupdate")
                }
            })
        }
    }

    /**
     * Liking is one-way: when the button is already selected, a click does nothing.
     */
    fun clickLike() {
        if (!tvLike.isSelected) {
            execute(ServiceApi.likeInfo(mId), object : BaseSubscriber<JSONObject>() {
                override fun onNext(jsonObject: JSONObject) {
                    super.onNext(jsonObject)
                    ToastUtils.showShortToast("点赞成功")
                    tvLike.isSelected = true
                    EventBus.getDefault().post(MsgUser(), "likeupdate")
                }
            })
        }
    }

    /**
     * Hands mDownloadUrl to whatever app handles a VIEW intent for it. The button sits in
     * layoutFile, which is shown only when an attachment exists.
     */
    private fun downloadFile() {
        val intent = Intent()
        intent.action = "android.intent.action.VIEW"
        val content_url = Uri.parse(mDownloadUrl)
        intent.data = content_url
        startActivity(intent)
    }

    fun clickComment() {
        // Each tap makes a new dialog and replaces the dialog field, so the submit callback
        // dismisses this instance.
        dialog = CommentBottomSheetDialog(this)
        dialog!!.setSubmitListener(object : CommentBottomSheetDialog.OnSubmitListener {
            override fun submit(s: String) {
                submitComment(s)
            }
        })
        dialog!!.show()
    }

    private fun submitComment(content: String) {
        // Empty text sends nothing and leaves the dialog open.
        if (StringUtils.isEmpty(content)) return
        execute(commonRepository.AddNewsComment(AddNewsCommentBody(mId, content)), object : BaseSubscriber<JSONObject>() {
            override fun onNext(jsonObject: JSONObject) {
                super.onNext(jsonObject)
                tvCommentCount.text = String.format("%d", ++mCommentCount)
                requestListData(true)
                dialog!!.dismiss()
            }
        })
    }
}
