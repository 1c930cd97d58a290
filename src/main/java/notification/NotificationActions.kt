package notification

/** The app component's side of NotificationClickReceiver's injection (the yes/no actions); the receiver reads the component itself. */
interface NotificationActions
