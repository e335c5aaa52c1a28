package app.rallevo.android

import channels.EventChannel

/** MainActivity's event channel as the save flow posts to it: the channel is conflated, so a send never waits. */
class ActivityEvents(private val channel: EventChannel<Unit>) {
    fun send(event: Unit) = channel.post(event)
}
