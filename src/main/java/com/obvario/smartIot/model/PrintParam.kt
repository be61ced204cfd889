/*
 * Immutable print settings: duplex, size and count, with no JSON annotations.
 */
package com.obvario.smartIot.model

class PrintParam(
    val duplex:Boolean,
    val size:String,
    val count:Int
){

}
