package app.rallevo.ui2

/** Notification channels; AgendaApp creates them in this order. */
enum class ChannelType { REMINDERS, SMART, SUMMARIES }
