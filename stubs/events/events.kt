// Stand-in for lifecycle events (events.LifecycleEvent).
package events

class LifecycleEvent
