/*
 * Holds the signed-in user's account record and the calls that change it. Login and register check
 * their input and hash the password. They then post to the server, read the access token from the
 * reply, store it under "token" and pass the parsed user to on_login_succ. on_login_succ sets the
 * shared login_user and emits EvtUserLogin. logout clears the token, puts a blank User in
 * login_user and emits EvtUserLogout. must_login tests login_user.user_id, so any code that
 * replaces login_user changes who counts as signed in.
 */
package com.movie.androidtv.entity

import com.almedor.naga.Emitter
import com.almedor.naga.LocalStorage
import com.almedor.naga.Luwa
import com.almedor.naga.LuwaRequest
import com.movie.androidtv.Pages

class User : BaseModel(){
    /**
     * Numeric fields start at 0, so a fresh User has user_id 0, which must_login reads as signed
     * out.
     */
    var group_id              = 0
    var user_end_time         = 0
    var user_extend           = 0
    var user_id               = 0
    var user_last_login_time  = 0
    var user_login_num        = 0
    var user_login_time       = 0
    var user_pid              = 0
    var user_pid_2            = 0
    var user_points           = 0
    var user_points_froze     = 0
    var user_reg_time         = 0
    var user_status           = 0


    var user_name             = ""
    var user_pwd              = ""
    var user_nick_name        = ""
    var user_qq:String?             = ""
    var user_email            = ""
    var user_phone            = ""
    var user_portrait         = ""
    var user_portrait_thumb   = ""
    var user_openid_qq        = ""
    var user_openid_weixin    = ""
    var user_question         = ""
    var user_answer           = ""
    /**
     * These label fields are nullable, unlike the other strings, and get_end_time_label treats a
     * null label as empty.
     */
    var user_reg_time_label   :String?  = ""
    var user_reg_ip           = ""
    var user_login_time_label :String?  = ""
    var user_login_ip         = ""
    var user_last_login_time_label :String?  = ""
    var user_last_login_ip    = ""
    var user_random           = ""
    var user_end_time_label   :String?  = ""
    var gender                = ""

    companion object instance{
        /**
         * This is shared across the app. A blank User with user_id 0 means nobody is signed in,
         * and only on_login_succ and logout replace it.
         */
        var login_user = User()
        fun must_login(){
            // Opens the login page first, then throws so the caller's flow stops at this point.
            if(login_user.user_id == 0){
                Pages.page_login_jump()
                throw Exception("请先登录")
            }
        }

        suspend fun account_login(account:String, pwd:String){

            // Each failed check shows a toast and then throws the same text, so callers stop
            // before any request is sent.
            if(account==""){
                Luwa.instance.toast("请输入账号")
                throw Exception("请输入账号")
            }
            if(pwd==""){
                Luwa.instance.toast("请输入密码")
                throw Exception("请输入密码")
            }

            // Only the hash of the password is sent, under the key "pwd".
            val pwd_md5 = Luwa.instance.md5(pwd)
            val user_json = LuwaRequest.auth_get_ret_json_element("/movie/user/account_login", mapOf(
                "account" to account,
                "pwd" to pwd_md5,
            ))
            // The reply must parse to a User and must hold access_token.token. If either is
            // absent, the call throws before the token is stored or login_user changes.
            val user = User().to_ent(user_json)!!

            val token = user_json.asJsonObject["access_token"].asJsonObject["token"].asString
            Luwa.instance.toast_debug(token)
            Luwa.instance.setLocalStorageItem("token",token)
            on_login_succ(user)
        }

        suspend fun account_register(account:String, pwd:String, pwd_again:String, register_code:String?){

            if(account=="" || account.trim()== ""){
                Luwa.instance.toast("请输入账号")
                throw Exception("请输入账号")
            }
            // Any space inside the account fails here; an account made only of spaces was already
            // caught by the trim check above.
            if(account.indexOf(" ")>-1){
                Luwa.instance.toast("账号中不能带有空格")
                throw Exception("账号中不能带有空格")
            }
            if(pwd=="" || pwd_again == ""){
                Luwa.instance.toast("请输入密码")
                throw Exception("请输入密码")
            }
            if(pwd != pwd_again){
                Luwa.instance.toast("两次输入的密码不一致")
                throw Exception("两次输入的密码不一致")
            }
            // A null code passes this check and is sent as an empty string below; only an explicit
            // empty string is refused.
            if(register_code==""){
                Luwa.instance.toast("请输入邀请码")
                throw Exception("请输入邀请码")
            }

            val pwd_md5 = Luwa.instance.md5(pwd)
            val user_json = LuwaRequest.auth_get_ret_json_element("/movie/user/account_register", mapOf(
                "account" to account,
                "pwd" to pwd_md5,
                "register_code" to (register_code ?: "")
            ))
            val user = User().to_ent(user_json)!!

            val token = user_json.asJsonObject["access_token"].asJsonObject["token"].asString
            Luwa.instance.toast_debug(token)
            Luwa.instance.setLocalStorageItem("token",token)
            on_login_succ(user)
        }

        suspend fun on_login_succ(user: User){
            // Set before emitting, so listeners of EvtUserLogin already see the new user in
            // login_user.
            User.login_user = user
            Emitter.ebus.emit(EvtUserLogin(user))
        }

        suspend fun use_card(card_no:String,card_pwd:String){
            if(card_no==""){
                Luwa.instance.toast("请输入卡号")
                throw Exception("请输入卡号")
            }
            if(card_pwd==""){
                Luwa.instance.toast("请输入卡密码")
                throw Exception("请输入卡密码")
            }

            // The reply is not read; the call returns normally unless the request itself throws.
            LuwaRequest.auth_get_ret_json_element("/movie/user/use_card", mapOf(
                "card_no" to card_no,
                "card_pwd" to card_pwd,
            ))

        }

        suspend fun edit_pwd(old_pwd:String,new_pwd:String){
            // Unlike the other checks here, empty input only shows a toast and returns, so the
            // caller sees a normal return.
            if(old_pwd==""){
                Luwa.instance.toast("原密码不得为空")
                return
            }
            if(new_pwd==""){
                Luwa.instance.toast("新密码不得为空")
                return
            }
            val old_pwd_md5 = Luwa.instance.md5(old_pwd)
            val new_pwd_md5 = Luwa.instance.md5(new_pwd)

            // Both passwords are hashed the same way as at login, and the reply is not read.
            LuwaRequest.auth_get_ret_json_element("/movie/user/edit_pwd", mapOf(
                "pwd" to old_pwd_md5,
                "new_pwd" to new_pwd_md5,
            ))

        }

        suspend fun load_login_info(){
            val user_json = LuwaRequest.auth_get_ret_json_element("/movie/user/info", null)
            // A reply that does not parse leaves login_user as it was instead of throwing.
            val user = BaseModel.to_ent(user_json, User::class.java) ?: return
            on_login_succ(user)
        }

    }

    suspend fun logout(){
        // The server is called first, so if that request throws, the stored token and login_user
        // stay unchanged.
        LuwaRequest.auth_get_ret_json_element("/movie/user/logout", mapOf(
            "token" to LocalStorage.get("token"),
        ))
        LocalStorage.set("token", "")
        User.login_user = User()
        Emitter.ebus.emit(EvtUserLogout())
    }

    /**
     * Fetches the same info as load_login_info but returns it without touching login_user, and
     * throws if the reply does not parse.
     */
    suspend fun load():User{
        val user_json = LuwaRequest.auth_get_ret_json_element("/movie/user/info",null)
        val user = BaseModel.to_ent(user_json, User::class.java)!!
        return user
    }

    fun get_end_time_label():String{
        // Keeps only the text before the first space, so "abc def" becomes "abc". A label with no
        // space comes back whole, and a null one comes back empty.
        return (user_end_time_label ?: "").substringBefore(" ")
    }

    fun get_vip_label():String{
        // Only groups 3 and 4 get a VIP label; every other id, including 0 for a blank user, gets
        // the ordinary member label.
        return when(group_id){
            3 -> {
                "VIP"
            }
            4 -> {
                "钻石VIP"
            }
            else -> {
                "普通会员"
            }
        }
    }

    fun get_end_time_label_logic():String{
        // An empty label gives an empty string, so the prefix never shows with nothing after it.
        if(get_end_time_label() == "") return ""
        return "有效期至: ${get_end_time_label()}"
    }
}
