/*
 * Stores a route path, possibly with a query string, plus extra params, and splits the path into
 * parts.
 */
package com.movie.androidtv

import android.net.Uri

open class RouterInfo(var path: String="", var params: Map<String,Any> =mutableMapOf()) {
    fun get_params_on_path():Map<String,String>{
        var uri=Uri.parse(path)
        var query_params= mutableMapOf<String,String>()
        for(name in uri.getQueryParameterNames()){
            var param=uri.getQueryParameter(name) ?: ""
            query_params[name]=param
        }
        return query_params
    }
    fun get_pure_path():String?{
        var uri=Uri.parse(path)
        return uri.getPath()
    }
    fun get_full_params():Map<String,Any>{
        // On a key clash params wins: path ?id=1 with params id=2 gives id=2.
        return get_params_on_path()+params
    }
}
