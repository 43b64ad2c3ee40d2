/*
 * Shows one record from getGovDetailsObservable. The activity inflates activity_gov_details, reads
 * the id passed under "ubdeda", and requests the record. The subscriber's onNext then writes the
 * image, the common text rows and the subDep row. If the layout lacks any of these ids, the
 * matching !! throws.
 */
package com.melbevia.zhyl.mvp.home.view

import android.os.Bundle
import android.widget.TextView
import com.facebook.drawee.view.SimpleDraweeView
import com.melbevia.zhyl.R
import com.melbevia.zhyl.app.BaseSubscriber
import com.melbevia.zhyl.app.NormalActivity
import com.melbevia.zhyl.app.net.ServiceApi
import com.melbevia.zhyl.mvp.home.model.model.GovDetailsModel

class GovDetailsActivity : NormalActivity() {
    private var mId = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_gov_details)
        getIntentData()
        // Comes after setContentView and getIntentData, because the request needs mId and onNext
        // needs the inflated views.
        setData()
    }

    fun getIntentData() {
        mId = intent.getStringExtra("ubdeda")
    }

    private fun setData() {
        execute(ServiceApi.getGovDetailsObservable(mId),
            object : BaseSubscriber<GovDetailsModel>() {
                override fun onNext(model: GovDetailsModel) {
                    super.onNext(model)
                    findViewById<SimpleDraweeView>(R.id.ivAvatar)!!.setImageURI(model.unitImage)
                    findViewById<TextView>(R.id.tvTitle)!!.text = model.name
                    findViewById<TextView>(R.id.tvIntro)!!.text = model.intro
                    findViewById<TextView>(R.id.tvPhone)!!.text = model.telphone
                    findViewById<TextView>(R.id.tvLocation)!!.text = model.address
                    findViewById<TextView>(R.id.tvOfficialWebsite)!!.text = model.officialWebsite
                    // subDep is the only field shown here beyond the shared rows of image, name,
                    // intro, phone, address and website.
                    findViewById<TextView>(R.id.tvSubDep)!!.text = model.subDep
                }
            })
    }
}
