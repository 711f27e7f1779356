// Stand-in for android-nightmare's NightmareType.
package com.maxkeppeler.android_nightmare

enum class NightmareType { AUTO_START }
