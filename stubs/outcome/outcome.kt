// Stand-in for a Firebase task's outcome value (package outcome): may carry an error.
package outcome

class TaskOutcome(var error: Exception?)
