/*
 * A stored drink that refers to its type, strength and quantity by id and gets a random trackingId
 * when none is passed.
 */
package com.galmevex.quasalia.data.models

import java.util.UUID

class DrinkEntry(
  val epochDay: Long,
  val typeId: Int,
  val strengthId: Int,
  val quantityId: Int,
  val amount: Int,
  val trackingId: String = UUID.randomUUID().toString(),

  val id: Long = 0L
)
