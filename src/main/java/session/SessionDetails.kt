/*
 * Wraps a single session id; data class equality compares only that string.
 */
package session

data class SessionDetails(val sessionId : String)
