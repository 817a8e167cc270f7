/*
 * Shows the unregister page: the activity inflates its view binding in onCreate and sets the
 * binding root as its content view.
 */
package com.movie.androidtv

import android.os.Bundle
import com.movie.BaseActivity
import com.movie.androidtvsm.databinding.PageUnregisterBinding

class PageUnregister : BaseActivity() {

    private lateinit var binding: PageUnregisterBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = PageUnregisterBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }
}
