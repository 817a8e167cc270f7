/*
 * Event with no payload; its type alone is the signal.
 */
package com.movie.androidtv

import com.almedor.naga.Event

class EvtShowVideo : Event() {
}
