/*
 * Shows one approval-details record. onCreate inflates the layout, reads the id from the launching
 * intent, then requests the record and binds its fields to the views when it arrives. These steps
 * must run in that order, because the request reads mId and the binding looks up views in the
 * inflated layout.
 */
package com.melbevia.zhyl.mvp.home.view

import android.os.Bundle
import android.widget.TextView
import com.facebook.drawee.view.SimpleDraweeView
import com.melbevia.zhyl.R
import com.melbevia.zhyl.app.BaseSubscriber
import com.melbevia.zhyl.app.NormalActivity
import com.melbevia.zhyl.app.net.ServiceApi
import com.melbevia.zhyl.mvp.home.model.model.ApproveDetailsModel

class ApproveDetailsActivity : NormalActivity() {
    /**
     * Starts empty and is replaced by the "ubdeda" extra before setData builds the request.
     */
    private var mId = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_approve_details)
        getIntentData()
        setData()
    }

    fun getIntentData() {
        mId = intent.getStringExtra("ubdeda")
    }

    private fun setData() {
        execute(
            ServiceApi.getApproveDetailsObservable(mId),
            object : BaseSubscriber<ApproveDetailsModel>() {
                override fun onNext(model: ApproveDetailsModel) {
                    super.onNext(model)
                    // Each !! throws if the current layout has no view with that id, so every id
                    // used here must exist in activity_approve_details.
                    findViewById<SimpleDraweeView>(R.id.ivAvatar)!!.setImageURI(model.unitImage)
                    findViewById<TextView>(R.id.tvTitle)!!.text = model.name
                    findViewById<TextView>(R.id.tvIntro)!!.text = model.intro
                    findViewById<TextView>(R.id.tvPhone)!!.text = model.telphone
                    findViewById<TextView>(R.id.tvLocation)!!.text = model.address
                    findViewById<TextView>(R.id.tvOfficialWebsite)!!.text = model.officialWebsite
                    findViewById<TextView>(R.id.tvFocusArea)!!.text = model.focusArea
                }
            }
        )
    }
}
