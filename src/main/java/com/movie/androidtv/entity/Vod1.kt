/*
 * Minimal video reference whose only behaviour is opening the detail screen for its vod_id.
 */
package com.movie.androidtv.entity

import android.content.Context
import android.content.Intent

import com.movie.androidtv.App
import com.movie.androidtv.PageVodDetail

// 根据id打开详情页面
class Vod1 {
    var vod_id:Int = 0
    var vod_name:String = ""
    var vod_pic:String = ""

    fun jump_detail_page(_context: Context?=null){
        // Falls back to App.g_context; with neither, nothing starts.
        val context: Context? = _context ?: App.g_context
        val intent = Intent()
        // NEW_TASK lets a non-activity context, such as the application context, start the
        // activity.
        intent.setFlags( Intent.FLAG_ACTIVITY_NEW_TASK )
        // The id is passed as a String extra under "vod_id", not as an Int.
        intent.putExtra("vod_id", vod_id.toString());
        if (context != null) {
            intent.setClass(context, PageVodDetail::class.java)
        }
        context?.startActivity(intent)
    }

}
