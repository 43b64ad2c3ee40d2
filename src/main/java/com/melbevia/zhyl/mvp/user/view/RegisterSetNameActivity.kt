/*
 * Completes a registration with no password. It reads the phone, message code and member type from
 * the launching intent. When tvRegister is tapped, it sends them with the typed name through
 * registerNoPass and closes the screen on success or error.
 */
package com.melbevia.zhyl.mvp.user.view

import android.os.Bundle

import com.blankj.utilcode.utils.ToastUtils
import com.melbevia.zhyl.R
import com.melbevia.zhyl.app.BaseSubscriber
import com.melbevia.zhyl.app.NormalActivity
import com.melbevia.zhyl.mvp.user.model.event.MsgUser

import kotlinx.android.synthetic.main.activity_register_set_name.*

import org.json.JSONObject
import org.simple.eventbus.EventBus

/**
 * 注册
 */
class RegisterSetNameActivity : NormalActivity() {
    private var mPhone: String = ""
    private var mMsgCode: String = ""
    private var mMemberType: Int = 2

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_register_set_name)
        getIntentData()
        tvRegister.setOnClickListener {
            register()
        }
    }

    private fun register() {
        // The request runs through execute with a BaseSubscriber. Both callbacks call super first
        // and then finish, so the screen closes whether registration succeeds or fails.
        execute(getCommonRepository().registerNoPass(mPhone, mMsgCode, etName.text.toString(), mMemberType), object : BaseSubscriber<JSONObject>() {
            override fun onNext(t: JSONObject?) {
                super.onNext(t)
                ToastUtils.showLongToast("注册成功")
                finish()
                // Subscribers tagged registerSucceed are notified after this screen has been told
                // to finish.
                EventBus.getDefault().post(MsgUser(), "registerSucceed")
            }

            override fun onError(e: Throwable?) {
                super.onError(e)
                ToastUtils.showLongToast(e!!.message)
                finish()
            }
        })
    }

    private fun getIntentData() {
        mPhone = intent.getStringExtra("phone")
        mMsgCode = intent.getStringExtra("msgCode")
        // Falls back to 2, the field's starting value, when the intent has no memberType.
        mMemberType = intent.getIntExtra("memberType", 2)
    }
}
