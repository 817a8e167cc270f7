/*
 * Pairs an Emitter listener with an optional group key.
 */
package com.almedor.naga

class CbItem<T>(public var cb: (T) -> Unit, public var group: Any?);
