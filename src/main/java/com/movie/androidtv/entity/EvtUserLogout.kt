/*
 * An event with no data, posted to signal that the user logged out.
 */
package com.movie.androidtv.entity

import com.almedor.naga.Event

class EvtUserLogout : Event()
