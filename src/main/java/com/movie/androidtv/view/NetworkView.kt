/*
 * Shows the network-error layout inside a LinearLayout and forwards clicks on its OK button to an
 * optional listener, ignoring them when none is set. The layout is inflated once during
 * construction, and the listener can be assigned at any time afterwards, through setCallback or
 * the property.
 */
package com.movie.androidtv.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.LinearLayout

import com.movie.androidtvsm.R

class NetworkView  @JvmOverloads constructor(
    context: Context?, attrs: AttributeSet?, defStyleAttr: Int = 0
): LinearLayout(context, attrs, defStyleAttr), View.OnClickListener {

    var root : View? = null

    init {
        initView()
    }

    fun initView() {
        // The guard stops a repeat call from adding a second copy of the layout.
        if (root == null){
            val layoutInf = LayoutInflater.from(context)
            root = layoutInf.inflate(R.layout.network_error_layout, this, false)
            this.addView(root)
            this.findViewById<Button>(R.id.btn_ok).setOnClickListener(this)
        }
    }
    interface BtnListener {
        fun clickOK()
    }
    var btnListener: BtnListener? = null
    override fun onClick(v: View?) {
        if (v?.id == R.id.btn_ok) {
            btnListener?.clickOK()
        }
    }

    fun setCallback(btnListener: BtnListener) {
        this.btnListener = btnListener
    }

}
