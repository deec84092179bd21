/*
 * Event bus contract: any object can register or unregister, and any object can be posted.
 */
package com.brasator.api

interface IBus {
    fun register(target:Any)
    fun unregister(target:Any)
    fun post(event:Any)
}
