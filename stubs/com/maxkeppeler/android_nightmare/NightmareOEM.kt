// Stand-in for android-nightmare's NightmareOEM.
package com.maxkeppeler.android_nightmare

enum class NightmareOEM { XIAOMI, OPPO, VIVO, LETV, HONOR }
