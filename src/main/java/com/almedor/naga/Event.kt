/*
 * Open base type that every Emitter payload must extend.
 */
package com.almedor.naga

open class Event
