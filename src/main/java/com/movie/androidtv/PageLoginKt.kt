@file:JvmName("PageLoginKt")

package com.movie.androidtv

import android.widget.EditText

fun EditText.insert_at_cursor(str: String): String{
    editableText.insert(selectionStart, str)
    return text.toString()
}

@JvmName("backspaceOf")
fun backspace(editText: EditText): String = editText.backspace()

fun EditText.backspace(): String{
    if(text.isEmpty()){
        return ""
    }
    // When unfocused or at the start, the last character is removed instead.
    if(isFocused && selectionStart > 0){
        editableText.delete(selectionStart - 1, selectionStart)
    }else{
        editableText.delete(text.length - 1, text.length)
    }
    return text.toString()
}
