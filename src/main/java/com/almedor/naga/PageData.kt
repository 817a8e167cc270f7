package com.almedor.naga

import java.util.ArrayList

/**
 * Holds loaded items and paging counters; page and totals start at 0.
 */
open class PageData<T>
{
    var data: MutableList<T> = ArrayList<T>()
    var loading = false
    var data_complete = false
    var page = 0
    var page_cnt = 0
    var total = 0
    var params = mutableMapOf<String,String>()
}
