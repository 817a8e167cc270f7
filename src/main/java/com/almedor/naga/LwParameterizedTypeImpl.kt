/*
 * Describes the reflective type List<clazz>, with clazz as its only type argument and no owner
 * type, so a List's element class can be supplied at run time.
 */
package com.almedor.naga

import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

class LwParameterizedTypeImpl(
    var clazz: Class<*>
) :
    ParameterizedType {

    override fun getActualTypeArguments(): Array<Type> {
        return arrayOf(clazz)
    }

    override fun getOwnerType(): Type? {
        return null
    }

    override fun getRawType(): Type {
        return List::class.java
    }


}
