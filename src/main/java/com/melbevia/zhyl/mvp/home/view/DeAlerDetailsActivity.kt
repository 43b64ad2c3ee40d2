/*
 * Shows one dealer record. onCreate inflates activity_dealer_details, reads the id from the
 * intent, then requests the record with getDealerDetailObservable. When it arrives, onNext fills
 * the shared rows (image, name, intro, phone, address, website) and the dealer-specific rows.
 * getIntentData must run before setData, because setData reads mId when it builds the request.
 */
package com.melbevia.zhyl.mvp.home.view

import android.os.Bundle
import android.widget.TextView
import com.facebook.drawee.view.SimpleDraweeView
import com.melbevia.zhyl.R
import com.melbevia.zhyl.app.BaseSubscriber
import com.melbevia.zhyl.app.NormalActivity
import com.melbevia.zhyl.app.net.ServiceApi
import com.melbevia.zhyl.mvp.home.model.model.DealerDetailModel

class DeAlerDetailsActivity : NormalActivity() {
    /**
     * Empty until getIntentData copies in the "ubdeda" extra.
     */
    private var mId = ""
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_dealer_details)
        getIntentData()
        setData()
    }

    fun getIntentData() {
        mId = intent.getStringExtra("ubdeda")
    }

    private fun setData() {
        execute(ServiceApi.getDealerDetailObservable(mId),
            object : BaseSubscriber<DealerDetailModel>() {
                override fun onNext(model: DealerDetailModel) {
                    super.onNext(model)
                    // These lookups depend on setContentView having already run in onCreate, and
                    // !! throws for any id missing from that layout.
                    findViewById<SimpleDraweeView>(R.id.ivAvatar)!!.setImageURI(model.unitImage)
                    findViewById<TextView>(R.id.tvTitle)!!.text = model.name
                    findViewById<TextView>(R.id.tvIntro)!!.text = model.intro
                    findViewById<TextView>(R.id.tvPhone)!!.text = model.telphone
                    findViewById<TextView>(R.id.tvLocation)!!.text = model.address
                    findViewById<TextView>(R.id.tvOfficialWebsite)!!.text = model.officialWebsite
                    // setUpTime is shown in the tvCreateDate view, not in a view named after it.
                    findViewById<TextView>(R.id.tvCreateDate)!!.text = model.setUpTime
                    // turnover goes through toString() before it is assigned, so the view shows
                    // its string form.
                    findViewById<TextView>(R.id.tvNYEE)!!.text = model.turnover.toString()
                    findViewById<TextView>(R.id.tvYGSL)!!.text = model.employees
                    findViewById<TextView>(R.id.tvJSCP)!!.text = model.dealerProduct
                    findViewById<TextView>(R.id.tvDLPP)!!.text = model.dealerBrand
                }
            }
        )
    }
}
