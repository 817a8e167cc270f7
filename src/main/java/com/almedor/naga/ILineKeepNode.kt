/*
 * Declares a Ctx accessor and a dispose hook for implementers.
 */
package com.almedor.naga

interface ILineKeepNode {
    fun get_dive_in_ctx(): Ctx
    fun dispose()
}
