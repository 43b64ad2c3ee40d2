/*
 * Fragment for a business's real-name authentication form: name, province and city, address, up to
 * five genre categories and one proof image. On start it reads its arguments, wires the click
 * listeners and loads the genre options. If the cached user's businessAuthStatus is nonzero, it
 * then fetches any existing submission to prefill the form and switch to edit mode. The proof
 * image is picked in a photo picker activity and uploaded, and the returned URL is kept in
 * mImgUrl, which commit requires. A successful submit marks the cached user as under review, posts
 * events, opens the status screen and finishes the host activity.
 */
package com.melbevia.zhyl.mvp.user.view

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerActivity

import com.blankj.utilcode.utils.StringUtils
import com.blankj.utilcode.utils.ToastUtils
import com.melbevia.zhyl.R
import com.melbevia.zhyl.app.BaseSubscriber
import com.melbevia.zhyl.app.NormalFragment
import com.melbevia.zhyl.app.WEApplication
import com.melbevia.zhyl.app.net.ServiceApi
import com.melbevia.zhyl.app.utils.ImageUtils
import com.melbevia.zhyl.app.utils.UploadImgRxUtils
import com.melbevia.zhyl.app.widget.CityPickerDialog
import com.melbevia.zhyl.mvp.common.model.model.UploadModel
import com.melbevia.zhyl.mvp.home.model.entity.ItemMenuDeviceEntity
import com.melbevia.zhyl.mvp.user.model.body.SubmitAuthByPubilcBody
import com.melbevia.zhyl.mvp.user.model.event.MsgStatus
import com.melbevia.zhyl.mvp.user.model.event.MsgUser
import com.melbevia.zhyl.mvp.user.model.model.AuthByPublicModel

import kotlinx.android.synthetic.main.fragment_auth_identity_firmt.*

import me.jessyan.art.utils.UiUtils

import org.json.JSONObject
import org.simple.eventbus.EventBus

import rx.Observable
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

/**
 * 用户中心-实名认证界面
 */
class AuthIdentityFirmtFragment : NormalFragment() {

    /**
     * Starts from the arguments but is overwritten once the existing submission is checked in
     * initData; commit sends its negation to submitAuthByPublic.
     */
    var mIsEdit: Boolean = false
    var mMemberType:Int=0
    /**
     * Filled either by the city picker or by the prefill, and sent unchanged in the body, so they
     * stay null if neither happens.
     */
    var mProvince: String? = null
    var mCity: String? = null

    var mCityPickerDialog: CityPickerDialog? = null

    /**
     * URL of the uploaded proof image; null or empty means there is no image, and commit then
     * refuses to submit.
     */
    var mImgUrl:String?=null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_auth_identity_firmt,container,false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Arguments are read before initData, so the server check there can override the mIsEdit
        // value taken from them.
        getIntentData()

        initView()

        initData()
    }

    private fun initView() {
        layoutSelectCity.setOnClickListener {
            selectCity()
        }
        
        ivAddImg.setOnClickListener {
            selectImg()
        }

        ivDeleteImg.setOnClickListener {
            deleteImg()
        }

        tvCommit.setOnClickListener {
            commit()
        }

        // selectCity dereferences this dialog with !!, so a city can only be picked after initView
        // has run.
        mCityPickerDialog=CityPickerDialog(context)

        viewSelectGenre.setSelectChangeListener { selectList ->
            tvGenreCount.text= String.format( "%d/%d",selectList.size,5)
        }

        // The counter text always shows 5 as its denominator, for example "3/5", matching
        // this limit.
        viewSelectGenre.setMaxSelectCount(5)
    }

    private fun getIntentData() {
        // Requires the arguments bundle that newInstance sets; memberType falls back to 0 if the
        // key is absent.
        mIsEdit=arguments!!.getBoolean("isEdit",false)
        mMemberType=arguments!!.getInt("memberType")
    }

    private fun initData() {
        // The request for the existing submission is nested in this callback, so the genre options
        // are already set before setSelectData marks the saved ones.
        execute(ServiceApi.getGenre1(), object : BaseSubscriber<List<ItemMenuDeviceEntity>>() {
            override fun onNext(t: List<ItemMenuDeviceEntity>) {
                super.onNext(t)
                viewSelectGenre.setData(t)

                // A status of 0 skips the prefill, and mIsEdit keeps the value from the arguments.
                if (WEApplication.getUserEntity().businessAuthStatus==0){
                    return
                }

                execute(ServiceApi.getAuthByPublic(),object : BaseSubscriber<AuthByPublicModel>() {
                    override fun onNext(authModel: AuthByPublicModel) {
                        super.onNext(authModel)
                        // An empty memberId means nothing has been submitted yet, so the next
                        // commit creates a new record instead of editing.
                        if (StringUtils.isEmpty(authModel.memberId)){
                            mIsEdit=false
                        }else{
                            mIsEdit=true
                            setInitData(authModel)
                        }
                    }
                })
            }
        })
    }

    private fun setInitData(authModel: AuthByPublicModel) {
        etName.setText(authModel.companyName)
        mProvince=authModel.province
        mCity=authModel.city
        tvCity.text="$mProvince$mCity"
        tvCity.isSelected=true
        etAddress.setText(authModel.address)
        // Only the first proof image is shown and kept, because the form holds a single image.
        mImgUrl=authModel.proveImagesList[0]
        ivAddImg.setImageURI(mImgUrl)
        ivDeleteImg.visibility=View.VISIBLE
        // Each saved category becomes a selectable entity, with categoryId passed as both the
        // first and third argument; the list is built on the io scheduler and applied on the main
        // thread.
        Observable.from(authModel.categoryList).map {
            return@map ItemMenuDeviceEntity(it.categoryId,it.categoryName,it.categoryId)
        }.toList()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe {
                    viewSelectGenre.setSelectData(it)
                }
    }

    private fun commit() {
        if (StringUtils.isEmpty(mImgUrl)){
            ToastUtils.showShortToast("请先上传企业资历证明")
            return
        }

        // The single image URL is wrapped in a list, because the body takes a list of proof
        // images.
        val imgList= arrayListOf("$mImgUrl")
        val body= SubmitAuthByPubilcBody(etName.text.toString(),
                0,
                0,
                mMemberType,
                mProvince,
                mCity,
                etAddress.text.toString(),
                null,
                viewSelectGenre.getSelectGenreIdList(),
                imgList
        )
        // The flag is true for a new submission and false when editing an existing one.
        execute(ServiceApi.submitAuthByPublic(!mIsEdit,body),object :BaseSubscriber<JSONObject>(){
            override fun onNext(response: JSONObject) {
                super.onNext(response)
                ToastUtils.showLongToast("申请实名认证成功")
                EventBus.getDefault().post(MsgUser(), "updateUser")
                goSubmitSucceedActivity()
            }
        })
    }

    private fun deleteImg() {
        // Clearing to an empty string makes commit reject the form until another image is
        // uploaded.
        mImgUrl=""
        ImageUtils.loadImage(ivAddImg,mImgUrl)
        ivDeleteImg.visibility=View.GONE
    }

    /**
     * 选择图片
     */
    private fun selectImg() {
        // Request code 1 is the one handled in onActivityResult.
        startActivityForResult(BGAPhotoPickerActivity.newIntent(context,
                ImageUtils.getImgSavePhotoFile(),1,null,true),1)
    }

    /**
     * 选择地址
     */
    private fun selectCity() {
        // The picker's area value is ignored; only province and city are kept and shown joined,
        // for example "浙江杭州".
        mCityPickerDialog!!.show2ItemPickerView(object: CityPickerDialog.CitySelectListener{
            override fun select(province: String?, city: String?, area: String?) {
                mProvince=province
                mCity=city
                tvCity.text="$mProvince$mCity"
                tvCity.isSelected=true
            }
        })
    }

    /**
     * 跳转到提交结果界面
     */
    private fun goSubmitSucceedActivity() {
        // The cached user is updated locally, so other screens show the under-review state without
        // a reload.
        WEApplication.getUserEntity().authStatus=1
        WEApplication.getUserEntity().authStatusStr="审核中"
        UiUtils.startActivity(Intent(context,SubmitStatusActivity::class.java))
        EventBus.getDefault().postSticky(MsgStatus(10002))
        activity!!.finish()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (resultCode== Activity.RESULT_OK){
            when(requestCode){
                1 ->{
                    //选取的图片
                    val path= BGAPhotoPickerActivity.getSelectedImages(data)[0]
                    execute(UploadImgRxUtils.getUploadImgListObservable(context, path), object: BaseSubscriber<List<UploadModel>>(){
                        override fun onNext(list: List<UploadModel>) {
                            super.onNext(list)
                            mImgUrl=list[0].data.imgUrl
                            ivAddImg.setImageURI(mImgUrl)
                            ivDeleteImg.visibility=View.VISIBLE
                        }
                    })
                }
            }
        }
    }

    companion object {
        /**
         * Builds the arguments that getIntentData reads under the keys "isEdit" and "memberType".
         */
        fun newInstance(isEdit:Boolean,memberType:Int): AuthIdentityFirmtFragment {
            val bundle = Bundle()
            bundle.putBoolean("isEdit",isEdit)
            bundle.putInt("memberType",memberType)
            val fragment = AuthIdentityFirmtFragment()
            fragment.arguments = bundle
            return fragment
        }
    }
}
