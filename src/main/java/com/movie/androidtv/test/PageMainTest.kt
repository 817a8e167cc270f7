/*
 * Activity that only inflates the page_main layout through view binding and shows it, with no
 * further setup.
 */
package com.movie.androidtv.test

import android.os.Bundle
import com.movie.BaseActivity
import com.movie.androidtvsm.databinding.PageMainBinding

class PageMainTest : BaseActivity() {
    
    private lateinit var binding: PageMainBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = PageMainBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

}
