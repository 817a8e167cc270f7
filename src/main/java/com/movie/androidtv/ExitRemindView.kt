/*
 * Exit-reminder overlay that starts hidden, inflates a layout with two buttons and a horizontal
 * list of Vod1 items, and reports the user's choices through an AListener. Callers set the
 * listener and items with setListener and setDataList, then call show. dispatchKeyEvent steers
 * D-pad focus between the buttons and the list itself, remembering which button last had focus,
 * and Back behaves like the stay-here button. Touches that no child takes are consumed.
 */
package com.movie.androidtv

import android.content.Context
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.leanback.widget.HorizontalGridView

import com.almedor.naga.LogUtil
import com.movie.androidtv.adapter.HomeExitListAdapter
import com.movie.androidtv.entity.Vod1
import com.movie.androidtvsm.R

class ExitRemindView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), View.OnClickListener {
    private val tag = ExitRemindView::class.java.getSimpleName()
    private var rootView: View? = null
    private var stayHereButton: TextView? = null
    private var noSeeButton: TextView? = null
    private var homeExitList: HorizontalGridView? = null
    private var adapter: HomeExitListAdapter? = null
    /**
     * The adapter holds this same list, so setDataList changes it in place instead of replacing
     * it, and the adapter sees the new items.
     */
    private var dataList: MutableList<Vod1> = ArrayList()
    private var listener: AListener? = null
    private var pendingVisible = false
    /**
     * Button that DPAD_DOWN returns to from the list: true means the no-see button, false means
     * stay-here; starts true.
     */
    private var focusOnNoSee = true

    init {
        setVisibility(View.GONE)
        initView(false)
    }

    private fun initView(isLogin: Boolean) {
        // The null check makes inflation happen once; a repeated call only refreshes the
        // background.
        if (rootView == null) {
            // Inflated with attachToRoot false and then added explicitly, so rootView is the
            // layout's own root view.
            rootView = LayoutInflater.from(getContext()).inflate(R.layout.exit_view_list_layout, this, false)
            addView(rootView)

            bindButtons()

            homeExitList = findViewById(R.id.home_exit_list)
            homeExitList?.setHorizontalMargin(20)
            homeExitList?.setItemAlignmentOffset(640)
            adapter = HomeExitListAdapter(context, dataList)

            homeExitList?.setAdapter(adapter)

            // At construction dataList is still empty, so no selection is set; with items present,
            // 5 items would select index 2 (5 / 2).
            if (adapter?.getItemCount()!! > 0) {
                homeExitList?.setSelectedPosition(adapter?.getItemCount()!! / 2)
            }
        }
        updateBackground()
    }

    /**
     * Listeners attach only to buttons found in the layout, but show and dispatchKeyEvent
     * dereference both with !!, so both must exist by then.
     */
    private fun bindButtons() {
        noSeeButton = findViewById(R.id.exit_no_see)
        stayHereButton = findViewById(R.id.stay_here)
        if (noSeeButton != null) {
            noSeeButton!!.setOnClickListener(this)
        }
        if (stayHereButton != null) {
            stayHereButton!!.setOnClickListener(this)
        }
    }

    /**
     * Hiding notifies the listener here; show does its own notification.
     */
    private fun hideView() {
        setVisibility(View.GONE)
        listener?.onVisibleChange(false)
    }

    private fun updateBackground() {
        setBackgroundColor(getResources().getColor(R.color.color_2111111))
    }

    private fun onStayHereClick2() {
        listener?.onStayHereClick()
        hideView()
    }

    // Method to show the view
    fun show(bb: Boolean) {
        // Focus starts on the stay-here button every time the overlay opens, before the listener
        // hears it is visible.
        setVisibility(View.VISIBLE)
        stayHereButton!!.requestFocus()
        listener?.onVisibleChange(true)
    }

    fun setListener(listener: AListener) {
        this.listener = listener
    }

    fun setDataList(dataList: List<Vod1>) {
        this.dataList.clear()
        this.dataList.addAll(dataList)
        adapter?.notifyDataSetChanged()
    }

    override fun dispatchKeyEvent(event: KeyEvent?): Boolean {
        LogUtil.vd(this,"dispatchKeyEvent, ${event?.keyCode}, ${event?.action}")
        // Only ACTION_DOWN is handled; key-up and null events go to the default dispatch.
        if (event != null && event.action == KeyEvent.ACTION_DOWN) {
            val keyCode = event.keyCode
            // Back is consumed and treated like stay-here: the listener is notified, then the view
            // hides.
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                onStayHereClick2()
                return true
            }
            when (keyCode) {
                // Left on stay-here and right on no-see are swallowed, so focus does not leave
                // that button in that direction; otherwise the key falls through to the default
                // dispatch.
                KeyEvent.KEYCODE_DPAD_LEFT -> {
                    if (stayHereButton!!.hasFocus()) {
                        return true
                    }
                }
                KeyEvent.KEYCODE_DPAD_RIGHT -> {
                    if (noSeeButton!!.hasFocus()) {
                        return true
                    }
                }
                // Down is always consumed: from the list, focus returns to the remembered button;
                // from a button, focus stays where it is.
                KeyEvent.KEYCODE_DPAD_DOWN -> {
                    if (homeExitList != null && homeExitList!!.hasFocus()) {
                        if(focusOnNoSee){
                            noSeeButton!!.requestFocus()
                        }else {
                            stayHereButton!!.requestFocus()
                        }
                    }
                    findFocus()
                    return true
                }
                // Always consumed; from a button, which is remembered, focus moves to the list.
                KeyEvent.KEYCODE_DPAD_UP -> {
                    // The remembered button is updated only while focus is outside the list, so
                    // pressing up inside the list keeps the earlier choice.
                    if (!homeExitList!!.hasFocus()) {
                        if(noSeeButton!!.isFocused()){
                            focusOnNoSee = true
                        }
                        if(stayHereButton!!.isFocused()){
                            focusOnNoSee = false
                        }
                    }
                    homeExitList!!.requestFocus()
                    return true
                }
            }
        }
        return super.dispatchKeyEvent(event)
    }

    /**
     * Touches not taken by a child end here and are consumed, so they never reach views behind the
     * overlay.
     */
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        LogUtil.vd(this, "onTouchEvent, ${event?.action}")
        return true
    }

    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        LogUtil.vd(this, "onWindowVisibilityChanged," + visibility+", " + this)
        super.onVisibilityChanged(changedView, visibility)
    }

    /**
     * Unlike stay-here, no-see only notifies the listener and leaves the view visible; any other
     * id reports onBackToNormalViewMode.
     */
    override fun onClick(v: View) {
        val id = v.id
        if (id == R.id.exit_no_see) {
            listener?.onNoSeeClick()
        } else if (id == R.id.stay_here) {
            listener?.onStayHereClick()
            hideView()
        } else {
            listener?.onBackToNormalViewMode()
        }
    }

    /**
     * onVisibleChange receives true from show and false whenever hideView runs.
     */
    interface AListener {
        fun onStayHereClick()
        fun onNoSeeClick()
        fun onBackToNormalViewMode()
        fun onRemindImageClick(id: Int)
        fun onVisibleChange(visible: Boolean)
    }
}
