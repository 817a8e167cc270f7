/*
 * Attaches a lazily created value to any host object. Each ObjAttach maps hosts to values in a
 * WeakHashMap, so an entry can go away once its host is no longer strongly reachable. of_class
 * shares one ObjAttach per create lambda through a static map.
 */
package com.almedor.naga

import java.util.WeakHashMap

class ObjAttach<T>(val create : () -> T ) {
    companion object{
        var class_ins_map = mutableMapOf<Any,ObjAttach<Any>>()
        fun <T> of_class(create: () -> T,  ): ObjAttach<T> {
            // The lambda instance itself is the key, so two lambdas with identical bodies get
            // separate ObjAttach objects. This map holds its entries strongly and never removes
            // them.
            var attach: ObjAttach<T>? = class_ins_map.get(create) as ObjAttach<T>?
            if (attach == null) {
                attach = ObjAttach<T>(create)
                class_ins_map.set(create,attach as ObjAttach<Any>)
            }
            return attach
        }
        fun <T> goc(create: () -> T , host: Any): T {
            return of_class(create).goc(host)
        }

    }
    val weak_key_map = WeakHashMap<Any, T>()
    /**
     * Reflects only the most recent goc call, whichever host it was for.
     */
    var is_create = false
    fun goc( host : Any ): T {
        var obj =  weak_key_map[host]
        if (obj == null){
            is_create = true
            obj = create()
            weak_key_map[host] = obj
        }else{
            is_create = false
        }

        return obj!!;
    }
    fun remove(   host : Any ){
        weak_key_map.remove(host)
    }

}
