/*
 * Runs a single TV screen that shows either an account login form or a registration form, chosen
 * at creation by the is_login_page extra. Each EditText's TextWatcher copies its text into a
 * string field, and its focus listener records in cur_key which field the on-screen key grid
 * edits. The grid's change, back and clean callbacks edit those strings and push them back with
 * setText, which fires the watchers again so field and string stay equal. The login and register
 * buttons pass the strings to User.instance inside Luwa.instance.launch_on_ui and then leave the
 * page.
 */
package com.movie.androidtv

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import com.almedor.naga.LogUtil
import com.almedor.naga.Luwa
import com.almedor.naga.set_on_click_listener_and_set_focusable
import com.movie.BaseActivity
import com.movie.androidtvsm.databinding.PageLoginBinding
import com.movie.androidtv.entity.User

class PageLogin: BaseActivity() {
    private lateinit var binding: PageLoginBinding
    /**
     * These strings are copied from the EditTexts by their watchers. account and pwd are shared by
     * the login and register fields, so text typed in one form is what the other form's buttons
     * send.
     */
    var register_code = ""
    var account = ""
    var pwd = ""
    var pwd_again = ""
    /**
     * Starts true and is set only in onCreate, before render reads it.
     */
    private  var is_login_page = true
    /**
     * Names the field the key grid edits. It changes only when a field gains focus, never when it
     * loses focus, so it keeps pointing at the last focused field while focus sits on the grid.
     * Before any field gains focus it is account, even on the register form.
     */
    private var cur_key = "account"
    /**
     * Shows one of the two forms and sets the title to match. It reads only is_login_page, so it
     * must run after onCreate sets that flag, which is why it is the last step there.
     */
    fun render() {
        binding.chipRegister.visibility = if (is_login_page) View.GONE else View.VISIBLE
        binding.chipLogin.visibility = if (is_login_page) View.VISIBLE else View.GONE
        binding.title.text = if (is_login_page) "账号登录" else "注册账号"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val page_type = intent.getStringExtra("is_login_page")
        // Only the exact string "0" selects registration. A missing extra gives null, which also
        // yields the login form.
        is_login_page = if (page_type == "0") false else true
        binding = PageLoginBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.account.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                LogUtil.etag(this@PageLogin, s.toString())
                // This also runs when the grid calls setText, so it reassigns the value account
                // already holds.
                account = s.toString()
            }

            override fun afterTextChanged(s: Editable?) {

            }

        })

        binding.account.onFocusChangeListener  = View.OnFocusChangeListener {_,hasFocus ->
            if (hasFocus){
                cur_key = "account"
            }
        }

        binding.pwd.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                pwd = s.toString()
            }

            override fun afterTextChanged(s: Editable?) {

            }

        })

        binding.pwd.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) { cur_key = "pwd" }
        }

        binding.btnRegister.set_on_click_listener_and_set_focusable {
            Pages.page_register_jump()
        }

        binding.btnLogin.set_on_click_listener_and_set_focusable {
            Luwa.instance.launch_on_ui {
                LogUtil.etag(this, "登录账号：${account};")
                // Only login trims the values, so leading or trailing spaces never reach
                // account_login. finish follows in the same block, so the page closes after this
                // call returns.
                User.instance.account_login(account.trim(), pwd.trim())
                this@PageLogin.finish()
            }
        }

        //注册相关
        binding.rAccount.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                LogUtil.etag(this@PageLogin, s.toString())
                account = s.toString()
            }

            override fun afterTextChanged(s: Editable?) {

            }

        })

        binding.rAccount.onFocusChangeListener  = View.OnFocusChangeListener {_,hasFocus ->
            if (hasFocus){
                cur_key = "rAccount"
            }
        }

        binding.rPwd.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                pwd = s.toString()
            }

            override fun afterTextChanged(s: Editable?) {

            }

        })

        binding.rPwd.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) { cur_key = "rPwd" }
        }

        binding.rPwdAgain.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                pwd_again = s.toString()
            }

            override fun afterTextChanged(s: Editable?) {

            }

        })

        binding.rPwdAgain.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) { cur_key = "rPwdAgain" }
        }

        binding.rRegisterCode.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                register_code = s.toString()
            }

            override fun afterTextChanged(s: Editable?) {

            }

        })

        binding.rRegisterCode.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) { cur_key = "rRegisterCode" }
        }

        binding.rBtnRegister.set_on_click_listener_and_set_focusable {
            Luwa.instance.launch_on_ui {
                // The values are sent untrimmed, together with pwd_again and register_code, and
                // then App.pop_activities_by_cnt is called with 2.
                User.instance.account_register(account, pwd, pwd_again, register_code)
                App.pop_activities_by_cnt(2)
            }
        }

        // Each key press appends to the end of the string named by cur_key, not at the cursor, and
        // then setText rewrites the whole field. Example: if cur_key is pwd and pwd is "ab", key
        // "c" gives "abc" in both pwd and the field.
        binding.keyBoardGridView.setOnChange {
            if (cur_key == "account") {
                account += it
                binding.account.setText(account)
            }
            if (cur_key == "pwd") {
                pwd += it
                binding.pwd.setText(pwd)
            }

            if (cur_key == "rAccount") {
                account += it
                binding.rAccount.setText(account)
            }
            if (cur_key == "rPwd") {
                pwd += it
                binding.rPwd.setText(pwd)
            }

            if (cur_key == "rPwdAgain") {
                pwd_again += it
                binding.rPwdAgain.setText(pwd_again)
            }

            if (cur_key == "rRegisterCode") {
                register_code += it
                binding.rRegisterCode.setText(register_code)
            }

        }

        binding.keyBoardGridView.setOnBack {
            // Each line checks cur_key and a non-empty string, then stores the field's text after
            // backspace as the new value. This keeps string and field equal even when the deletion
            // happens mid-text.
            if (cur_key == "account" && account.length > 0) account = binding.account.backspace()
            if (cur_key == "pwd" && pwd.length > 0) pwd = binding.pwd.backspace()
            if (cur_key == "rAccount" && account.length > 0) account = binding.rAccount.backspace()
            if (cur_key == "rPwd" && pwd.length > 0) pwd = binding.rPwd.backspace()
            if (cur_key == "rRegisterCode" && register_code.length > 0) register_code = binding.rRegisterCode.backspace()
            if (cur_key == "rPwdAgain" && pwd_again.length > 0) pwd_again = binding.rPwdAgain.backspace()
        }

        binding.userRule.set_on_click_listener_and_set_focusable {
            Pages.page_user_rule_jump()
        }

        binding.privatePolice.set_on_click_listener_and_set_focusable {
            Pages.page_privacy_jump()
        }
        // Clears every string and every field of both forms, whichever form is shown and whatever
        // cur_key holds.
        binding.keyBoardGridView.setOnClean {
            account = ""
            binding.account.setText(account)
            pwd = ""
            binding.pwd.setText(pwd)
            register_code = ""
            pwd_again = ""
            binding.rRegisterCode.setText("")
            binding.rAccount.setText("")
            binding.rPwd.setText("")
            binding.rPwdAgain.setText("")
        }

        render()
    }
}

/**
 * Inserts str at the selection start and returns the whole text afterwards.
 */
fun EditText.insert_at_cursor(str: String): String{
    editableText.insert(selectionStart, str)
    return text.toString()
}

/**
 * Deletes one character and returns the remaining text. On empty text it deletes nothing and
 * returns an empty string.
 */
fun EditText.backspace(): String{
    if(text.isEmpty()){
        return ""
    }
    // While the field is focused and the cursor is past the start, the character before the cursor
    // is removed; otherwise the last character is. Example: "abc" with the cursor at 2 becomes
    // "ac", and unfocused it becomes "ab".
    if(isFocused && selectionStart > 0){
        editableText.delete(selectionStart - 1, selectionStart)
    }else{
        editableText.delete(text.length - 1, text.length)
    }
    return text.toString()
}
