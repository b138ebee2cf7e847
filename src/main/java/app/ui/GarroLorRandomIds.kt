/*
 * Holds two integer stacks of drawable ids, one preloaded with three random backgrounds and one
 * starting empty.
 */
package app.ui

import com.garrolor.funny.prank.sounds.R

import java.util.Stack

object GarroLorRandomIds {

    val randomDrawables =
        Stack<Int>().apply {
            addAll(
                listOf(
                    R.drawable.bg_air_horn_random_1,
                    R.drawable.bg_air_horn_random_2,
                    R.drawable.bg_air_horn_random_3
                )
            )
        }

    val usedDrawables = Stack<Int>()
}
