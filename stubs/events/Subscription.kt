// Stand-in for the subscription a transfer manager notifies when its last task leaves (package events).
package events

class Subscription
