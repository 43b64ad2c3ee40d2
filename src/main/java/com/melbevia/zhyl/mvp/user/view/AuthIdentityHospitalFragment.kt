/*
 * Collects and submits a hospital's identity verification. onActivityCreated fills the two
 * spinners and wires the city picker, image picker and submit button. If the user already has a
 * record, it loads that record to prefill the form and decide whether the submission is new or an
 * edit. onActivityResult uploads the picked proof image and keeps its URL in mImgUrl, and commit
 * refuses to send without it. A successful submit marks the cached user as under review, opens the
 * status screen, posts the status event and closes the host activity.
 */
package com.melbevia.zhyl.mvp.user.view

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter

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
import com.melbevia.zhyl.mvp.user.model.body.SubmitAuthByPubilcBody
import com.melbevia.zhyl.mvp.user.model.event.MsgStatus
import com.melbevia.zhyl.mvp.user.model.event.MsgUser
import com.melbevia.zhyl.mvp.user.model.model.AuthByPublicModel

import kotlinx.android.synthetic.main.fragment_auth_identity_hospital.*

import me.jessyan.art.utils.UiUtils

import org.json.JSONObject
import org.simple.eventbus.EventBus

/**
 * 实名认证 - 医院 (memberType 2): name, city, address, hospital type and level, one proof image.
 * Type and level are sent as their position in the lists below, counted from 1.
 */
class AuthIdentityHospitalFragment : NormalFragment() {

    /**
     * Starts from the isEdit argument and is overwritten once the stored record loads; commit
     * sends its negation.
     */
    var mIsEdit: Boolean = false
    var mProvince: String? = null
    var mCity: String? = null
    var mImgUrl: String? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_auth_identity_hospital, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // arguments is set only by newInstance, so the fragment must be built through it.
        mIsEdit = arguments!!.getBoolean("isEdit", false)
        // Order matters: position 0 is sent as type 1 and position 1 as type 2.
        spHospitalType.adapter = ArrayAdapter(context!!, android.R.layout.simple_spinner_item, arrayOf("公立医院", "民营医院"))
        spHospitalLevel.adapter = ArrayAdapter(context!!, android.R.layout.simple_spinner_item, arrayOf("三级医院", "二级医院", "一级医院", "其他"))
        val cityPickerDialog = CityPickerDialog(context)
        layoutSelectCity.setOnClickListener {
            cityPickerDialog.show2ItemPickerView(object : CityPickerDialog.CitySelectListener {
                override fun select(province: String?, city: String?, area: String?) {
                    setCity(province, city)
                }
            })
        }
        ivAddImg.setOnClickListener {
            startActivityForResult(BGAPhotoPickerActivity.newIntent(context,
                    ImageUtils.getImgSavePhotoFile(), 1, null, true), 1)
        }
        ivDeleteImg.setOnClickListener {
            setImg("")
        }
        tvCommit.setOnClickListener {
            commit()
        }
        // The stored record is loaded only when one was submitted before.
        if (WEApplication.getUserEntity().businessAuthStatus != 0) {
            execute(ServiceApi.getAuthByPublic(), object : BaseSubscriber<AuthByPublicModel>() {
                override fun onNext(authModel: AuthByPublicModel) {
                    super.onNext(authModel)
                    // A non-empty memberId means a record exists, so the submission becomes an
                    // edit even if the argument said otherwise.
                    mIsEdit = !StringUtils.isEmpty(authModel.memberId)
                    // A record of another member type leaves the form blank but has still set
                    // mIsEdit above.
                    if (authModel.memberType == 2) {
                        etName.setText(authModel.companyName)
                        setCity(authModel.province, authModel.city)
                        etAddress.setText(authModel.address)
                        // The server value counts from 1 and the spinner from 0: hospitalType 2
                        // selects position 1, while 0 gives -1, which max clamps to position 0.
                        spHospitalType.setSelection(Math.max(authModel.hospitalType - 1, 0))
                        spHospitalLevel.setSelection(Math.max(authModel.hospitalLevel - 1, 0))
                        // Only the first proof image is shown. A null or empty list passes null,
                        // which hides the delete button.
                        setImg(authModel.proveImagesList?.firstOrNull())
                    }
                }
            })
        }
    }

    private fun setCity(province: String?, city: String?) {
        mProvince = province
        mCity = city
        tvCity.text = "$mProvince$mCity"
        tvCity.isSelected = true
    }

    private fun setImg(url: String?) {
        mImgUrl = url
        ImageUtils.loadImage(ivAddImg, url)
        // The delete button shows only while a URL is held. Deleting stores an empty URL, which
        // commit then rejects.
        ivDeleteImg.visibility = if (StringUtils.isEmpty(url)) View.GONE else View.VISIBLE
    }

    private fun commit() {
        // The proof image is the only field checked before sending.
        if (StringUtils.isEmpty(mImgUrl)) {
            ToastUtils.showShortToast("请先上传企业资历证明")
            return
        }
        // Adding 1 turns spinner positions back into the 1-based codes that the load path
        // subtracts from; 2 is the hospital member type.
        val body = SubmitAuthByPubilcBody(etName.text.toString(),
                spHospitalType.selectedItemPosition + 1,
                spHospitalLevel.selectedItemPosition + 1,
                2,
                mProvince,
                mCity,
                etAddress.text.toString(),
                null,
                arrayListOf(),
                arrayListOf("$mImgUrl")
        )
        // true is passed when no earlier record was found, false when editing it.
        execute(ServiceApi.submitAuthByPublic(!mIsEdit, body), object : BaseSubscriber<JSONObject>() {
            override fun onNext(response: JSONObject) {
                super.onNext(response)
                ToastUtils.showLongToast("申请实名认证成功")
                EventBus.getDefault().post(MsgUser(), "updateUser")
                // Updates the cached user at once, so screens that read it see status 1, under
                // review.
                WEApplication.getUserEntity().authStatus = 1
                WEApplication.getUserEntity().authStatusStr = "审核中"
                UiUtils.startActivity(Intent(context, SubmitStatusActivity::class.java))
                // Sticky, so the status screen started just above can still receive it after it
                // registers; 10002 is the identity-verification code.
                EventBus.getDefault().postSticky(MsgStatus(10002))
                // Closes the host activity, not just the fragment.
                activity!!.finish()
            }
        })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Request code 1 is the one the add-image tap uses.
        if (resultCode == Activity.RESULT_OK && requestCode == 1) {
            // Only the first selected path is uploaded.
            val path = BGAPhotoPickerActivity.getSelectedImages(data)[0]
            execute(UploadImgRxUtils.getUploadImgListObservable(context, path), object : BaseSubscriber<List<UploadModel>>() {
                override fun onNext(list: List<UploadModel>) {
                    super.onNext(list)
                    // The first upload result's URL replaces any earlier image.
                    setImg(list[0].data.imgUrl)
                }
            })
        }
    }

    companion object {
        /**
         * The only place arguments are set, which onActivityCreated relies on.
         */
        fun newInstance(isEdit: Boolean): AuthIdentityHospitalFragment {
            val bundle = Bundle()
            bundle.putBoolean("isEdit", isEdit)
            val fragment = AuthIdentityHospitalFragment()
            fragment.arguments = bundle
            return fragment
        }
    }
}
