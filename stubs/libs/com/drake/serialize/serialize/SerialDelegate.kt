package com.drake.serialize.serialize

import com.tencent.mmkv.MMKV
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * Stand-in for the Serialize library's property delegate (not served by any registry): keeps a
 * property in MMKV under "<owner class>.<name or property name>", and gives default when nothing
 * is stored. Handles the value types the app stores: String, Float, Int and Boolean.
 */
class SerialDelegate<V>(
    private val default: V,
    private val clazz: Class<*>,
    private val name: String?,
    private val kv: MMKV
) : ReadWriteProperty<Any, V> {

    private fun key(thisRef: Any, property: KProperty<*>) = thisRef.javaClass.simpleName + "." + (name ?: property.name)

    @Suppress("UNCHECKED_CAST")
    override fun getValue(thisRef: Any, property: KProperty<*>): V {
        val s = kv.decodeString(key(thisRef, property)) ?: return default
        return when (clazz) {
            java.lang.Float::class.java, java.lang.Float.TYPE -> s.toFloat()
            java.lang.Integer::class.java, Integer.TYPE -> s.toInt()
            java.lang.Boolean::class.java, java.lang.Boolean.TYPE -> s.toBoolean()
            else -> s
        } as V
    }

    override fun setValue(thisRef: Any, property: KProperty<*>, value: V) {
        kv.encode(key(thisRef, property), value?.toString())
    }
}
