/*
 * A grade label that defaults to null when built without arguments.
 */
package com.belrivel.qzzj.bean

data class GradesItem(val grade: String? = null)
