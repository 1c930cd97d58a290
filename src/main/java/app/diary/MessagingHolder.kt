/*
 * Holds a FirebaseMessaging instance in one read-only property.
 */
package app.diary

import com.google.firebase.messaging.FirebaseMessaging

class MessagingHolder(val messaging: FirebaseMessaging)
