// Stand-in for Compose's pointer event collector state (pointer).
package pointer

class CollectorState
