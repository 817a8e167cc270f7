/*
 * Static helpers that open pages by passing a page class, and for some an extras map, to
 * Luwa.instance.jump.
 */
package com.movie.androidtv

import com.almedor.naga.Luwa
import com.movie.androidtv.user.PageUserInfo

class Pages {
    companion object{

        // Time of the last login jump, used to ignore repeated clicks within one second
        var last_login_ms=0L
        fun page_unregister(){
            Luwa.instance.jump(PageUnregister::class.java)
        }
        fun page_recharge_jump(){
            Luwa.instance.jump(PageRecharge::class.java)
        }
        fun page_login_jump(){
            val now=System.currentTimeMillis()
            // Example: after a jump at 5000 ms, a click at 5800 is dropped (800 is not over 1000)
            // and one at 6001 passes.
            if(now-last_login_ms>1_000){
                last_login_ms=now
                Luwa.instance.jump(PageLogin::class.java)
            }
        }
        /**
         * Reuses PageLogin with is_login_page "0", without the one-second guard that
         * page_login_jump has.
         */
        fun page_register_jump(){
            Luwa.instance.jump(PageLogin::class.java,mapOf("is_login_page" to "0"))
        }
        fun page_actor_jump(){
            Luwa.instance.jump(PageActor::class.java)
        }

        fun page_user_info_jump(){
            Luwa.instance.jump(PageUserInfo::class.java)
        }

        fun page_privacy_jump(){
            // The title and url keys match the extras PageWebview reads from its intent.
            Luwa.instance.jump(PageWebview::class.java, mapOf("title" to "隐私政策","url" to "http://www.baidu.com"))
        }
        fun page_user_rule_jump(){
            Luwa.instance.jump(PageWebview::class.java, mapOf("title" to "用户协议","url" to "http://www.baidu.com"))
        }

    }
}
