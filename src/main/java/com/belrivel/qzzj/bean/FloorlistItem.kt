package com.belrivel.qzzj.bean

import java.io.Serializable

/**
 * One floor of a building in the dormitory management list: its dormitories and the number of
 * Bluetooth devices on it.
 */
data class FloorlistItem(
    val floor: String? = null,
    val bluetooth: Int = 0,
    val dormitoryList: List<FloorDormitoryItem>? = null
) : Serializable

data class FloorDormitoryItem(val id: Int = 0, val title: String? = null) : Serializable
