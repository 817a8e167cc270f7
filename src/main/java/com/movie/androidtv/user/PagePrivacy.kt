/*
 * Shows the privacy page by setting the page_privacy layout as this activity's content.
 */
package com.movie.androidtv.user

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.movie.androidtvsm.R

class PagePrivacy : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.page_privacy)
    }
}
