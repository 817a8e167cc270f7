/*
 * Gives each host object its own string-keyed bag of values, created on first use through one
 * shared ObjAttach and held weakly per host. The companion functions fetch the host's bag and
 * forward to it. Values are stored as Any and mostly read back by parsing their toString text.
 */
package com.almedor.naga

class ObjAttachMap {
    companion object{
        var atch: ObjAttach<ObjAttachMap> = ObjAttach<ObjAttachMap>(
            create = {
                ObjAttachMap()
            })

        fun goc(host : Any): ObjAttachMap {
            return atch.goc(host)
        }
        fun set(host : Any,key:String,value: Any){
            goc(host).set(key, value)
        }
        fun get(host : Any,key:String): String {
            return goc(host).get(key)
        }
        fun get_int(host : Any,key:String,defa:Int = 0): Int {
            return goc(host).get_int(key, defa)
        }
        fun get_float(host : Any,key:String,defa:Number = 0): Float {
            return goc(host).get_float(key, defa)
        }
        fun get_bool(host : Any,key:String,defa:Boolean = false): Boolean {
            return goc(host).get_bool(key, defa)
        }

    }
    var map = mutableMapOf<String,Any>()
    fun set(key:String,value:Any): Unit {
        map.set(key,value)
    }
    fun get(key:String): String {
        // A missing key reads as an empty string.
        return map.get(key)?.toString() ?: ""
    }
    fun get_int(key:String,defa: Int = 0): Int {
        // A missing key uses defa. A stored value whose text is not an integer, such as "1.5",
        // makes toInt throw.
        return (map.get(key)?.toString() ?: defa.toString()).toInt()
    }
    fun get_float(key:String,defa: Number = 0): Float {
        // With the default defa of 0, a missing key yields "0", which parses to 0.0f.
        return (map.get(key)?.toString() ?: defa.toString()).toFloat()
    }
    fun get_bool(key:String,defa: Boolean = false): Boolean {
        // A Boolean is returned as stored. Any other value is true only if it equals the String
        // "true", so "TRUE" or 1 give false.
        val va = map.get(key) ?: return defa ;
        if (va is Boolean) {
            return va;
        }
        return va == "true"
    }
}
