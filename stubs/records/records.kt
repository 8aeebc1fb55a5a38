// Stand-in for the state-record types a record copier hands back (records): plain records.
package records

open class CachedRecord

class ModeRecord : CachedRecord() {
    var mode = 0
    var counter = 0
    var first: Any? = null
    var second: Any? = null
    var third: Any? = null
    var fourth: Any? = null
}

interface RecordCopier {
    fun copyState(cachedState: CachedRecord?): CachedRecord
}
