// Stand-in for Firebase Storage's request sender (package network): sends each request once over real HTTP.
package network

import android.content.Context
import requests.StorageRequest

class NetworkClient(val context: Context, val tokenProvider: Any?, val timeout: Long) {
    fun execute(request: StorageRequest, close: Boolean) = request.send(timeout.toInt(), close)
}
