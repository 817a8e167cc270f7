/*
 * Event that carries a PageMain instance to its receivers.
 */
package com.movie.androidtv

import com.almedor.naga.Event

class EvtHomeData(val pageMain: PageMain): Event() {
}
