// Stand-in for the Flutter activity (obfuscated t8.l): builds the engine in onCreate and hands it to b (configureFlutterEngine).
package t8

import android.app.Activity
import android.os.Bundle
import u8.c_2

open class l : Activity() {
    lateinit var engine: c_2

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        engine = c_2(this)
        b(engine)
    }

    open fun b(flutterEngine: c_2) {}
}
