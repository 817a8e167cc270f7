/*
 * Event type carrying a User to whoever handles the login event.
 */
package com.movie.androidtv.entity

import com.almedor.naga.Event

class EvtUserLogin(val user: User) : Event()
