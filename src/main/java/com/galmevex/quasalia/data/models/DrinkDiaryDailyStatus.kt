/*
 * Links a day, counted in epoch days, to its diary status.
 */
package com.galmevex.quasalia.data.models

data class DrinkDiaryDailyStatus (val epochDay: Long, val dayStatus: DiaryDailyStatus)
