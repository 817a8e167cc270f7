/*
 * An open Event subtype for view-stack notifications that adds no members.
 */
package com.movie.androidtv

import com.almedor.naga.Event

open class ViewStackEvent : Event()
