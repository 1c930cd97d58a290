package reminder

/** The app component's side of RemindersReceiver's injection; the receiver reads the component itself. */
interface ReminderHost
