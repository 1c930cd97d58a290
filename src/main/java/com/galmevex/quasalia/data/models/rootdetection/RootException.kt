/*
 * Carries only a message and adds no fields or behavior beyond Exception.
 */
package com.galmevex.quasalia.data.models.rootdetection

class RootException(message: String) : Exception(message)
