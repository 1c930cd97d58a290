package notification

/** The app component's side of NotificationsReceiver's injection (BaseReceiver reads the component). */
interface NotificationSettings
