/*
 * Declares a single onResume callback for implementers to be notified through.
 */
package com.movie.androidtv

interface IViewStackLifecycle {
    fun onResume();
}
