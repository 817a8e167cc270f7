/*
 * Slides one view vertically between visibleY and hiddenY, given in dp and converted to pixels.
 * init must run before set_visible, which reads the lateinit view; init places the view without
 * animation and ignores repeat calls. set_visible animates translationY, showing the view before
 * it slides in and hiding it only once it has slid out.
 */
package com.movie.androidtv

import android.view.View
import android.view.ViewPropertyAnimator
import com.almedor.naga.LogUtil
import com.almedor.naga.ResolutionUtil

class SlideFadeAnim {
    var inited=false
    var visible=false
    lateinit var view: View
    var visibleY=0F
    var hiddenY=300F

    var anim: ViewPropertyAnimator?=null
    /**
     * The negative offset hides the view toward the top; call before init for the first placement
     * to use it.
     */
    fun setAsTopView(){
        hiddenY=-300F
    }
    fun init(view: View, visible: Boolean = false){
        LogUtil.e("SlideAnim init$view $visible")
        if(inited==false){
            inited=true
            this.visible=visible
            this.view=view
            view.translationY=ResolutionUtil.dp2px(if(visible) visibleY else hiddenY).toFloat()
            view.visibility=if(visible) View.VISIBLE else View.GONE
        }
    }
    fun set_visible(visible: Boolean){
        LogUtil.e("SlideAnim set_visible ${this.view} $visible")
        if(this.visible==visible) return
        this.visible=visible
        // Cancelling stops a pending end action from hiding a view that is now being shown.
        anim?.cancel()
        if(visible){
            view.visibility=View.VISIBLE
            //在Android-TV中，一般一个页面会有很多子控件
            //我们在展开滑动Panel时，需要为其请求焦点
            val focusables=this.view.getFocusables(0)
            if(focusables.size>0){
                val items=focusables.filter{it!=this.view}
                for(item in items){
                    LogUtil.e("focusable: $item")
                }
                items.firstOrNull()?.let{
                    LogUtil.e("请求focus: $it")
                    it.requestFocus()
                }
            }
        }
        anim = view.animate()
            .translationY(ResolutionUtil.dp2px(if(visible) visibleY else hiddenY).toFloat())
            .withEndAction{
                if(!visible){
                    view.visibility=View.GONE
                }
            }
    }

}
