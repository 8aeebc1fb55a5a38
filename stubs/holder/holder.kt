// Stand-in for the disposable-effect result holder (holder): keeps what it is handed.
package holder

class Holder(val value: Any?, val kind: Int)
