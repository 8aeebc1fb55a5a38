/*
 * Answers calls from Flutter on a method channel, either writing image bytes into MediaStore or
 * checking whether an image with a given display name is already there. onAttachedToEngine must
 * run before any call, since it fills the channel and binding fields that onMethodCall uses for
 * the application context. Every handled call replies through result.success with a boolean, and
 * errors are logged and turned into false instead of being thrown back to Flutter.
 */
package imagesaver

import android.content.ContentValues
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore
import android.util.Log

import io.flutter.embedding.engine.plugins.FlutterPlugin
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import io.flutter.plugin.common.MethodChannel.MethodCallHandler

class ImageSaverPlugin : FlutterPlugin, MethodCallHandler {
    /**
     * lateinit, so any use before onAttachedToEngine throws UninitializedPropertyAccessException.
     */
    lateinit var channel: MethodChannel
    /**
     * Kept only so onMethodCall can reach the application context.
     */
    lateinit var binding: FlutterPlugin.FlutterPluginBinding

    override fun onAttachedToEngine(flutterPluginBinding: FlutterPlugin.FlutterPluginBinding) {
        binding = flutterPluginBinding
        // The Dart side must use this exact channel name, or calls never arrive.
        channel = MethodChannel(flutterPluginBinding.binaryMessenger, "image_downloader_saver")
        channel.setMethodCallHandler(this)
    }

    override fun onDetachedFromEngine(binding: FlutterPlugin.FlutterPluginBinding) {
        // Detaching stops call delivery, but the channel and binding fields keep their values.
        channel.setMethodCallHandler(null)
    }

    override fun onMethodCall(call: MethodCall, result: MethodChannel.Result) {
        when (call.method) {

            "saveImage" -> {
                val bytes = call.argument<ByteArray>("bytes")  // binary data from Flutter
                val fileName = call.argument<String>("name")
                val location = call.argument<String>("location") // "files" saves to Downloads, anything else to Pictures

                // An empty byte array passes this check, but a null or empty name returns false at
                // once.
                if (bytes != null && !fileName.isNullOrEmpty()) {
                    try {
                        val context = binding.applicationContext
                        val resolver = context.contentResolver

                        // The MIME type is always image/jpeg whatever the bytes hold, and
                        // RELATIVE_PATH and MediaStore.Downloads exist only from API level 29.
                        val contentValues = ContentValues().apply {
                            put(MediaStore.MediaColumns.DISPLAY_NAME, fileName)
                            put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg")
                            if (location == "files") {
                                put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_DOWNLOADS)
                            } else {
                                put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_PICTURES)
                            }
                        }

                        // The collection is chosen by the same "files" test as the folder, so
                        // Downloads rows get the Downloads path.
                        val uri: Uri? = resolver.insert(
                            if (location == "files") MediaStore.Downloads.EXTERNAL_CONTENT_URI
                            else MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                            contentValues
                        )

                        if (uri != null) {
                            // use closes the stream even when write throws, and that exception is
                            // then caught below and reported as false.
                            resolver.openOutputStream(uri)?.use { outputStream ->
                                outputStream.write(bytes)
                            }
                            result.success(true)
                        } else {
                            result.success(false)
                        }
                    } catch (e: SecurityException) {
                        Log.e("ImageSaver", "Permission error: ${e.message}")
                        result.success(false)
                    } catch (e: Exception) {
                        Log.e("ImageSaver", "saveImage error: ${e.message}")
                        result.success(false)
                    }
                } else {
                    result.success(false)
                }
            }

            "checkImage" -> {
                val fileName = call.argument<String>("name")
                val location = call.argument<String>("location") // "files" also searches Downloads

                if (!fileName.isNullOrEmpty()) {
                    var exists = false
                    try {
                        val context = binding.applicationContext
                        val resolver = context.contentResolver

                        val projection = arrayOf(MediaStore.Images.Media.DISPLAY_NAME)
                        // The name is bound through the ? placeholder instead of being pasted into
                        // the selection, so only an exact display-name match counts.
                        val selection = "${MediaStore.Images.Media.DISPLAY_NAME} = ?"
                        val selectionArgs = arrayOf(fileName)

                        // Try MediaStore image URI first
                        val uris = mutableListOf(MediaStore.Images.Media.EXTERNAL_CONTENT_URI)

                        // If user explicitly says "files", also check Downloads
                        if (location == "files") {
                            uris.add(MediaStore.Downloads.EXTERNAL_CONTENT_URI)
                        }

                        // The loop stops at the first collection with a match; for example, with
                        // "files" and the name only in Downloads, the Images query counts 0 and
                        // the Downloads query counts 1, so the result is true.
                        for (uri in uris) {
                            val cursor = resolver.query(uri, projection, selection, selectionArgs, null)
                            // A null cursor counts as zero rows.
                            exists = (cursor?.count ?: 0) > 0
                            cursor?.close()
                            if (exists) break
                        }
                    } catch (e: Exception) {
                        Log.e("ImageSaver", "checkIfImageExists error: ${e.message}")
                    }
                    // An exception during a query leaves exists false, because it can only be true
                    // after the loop has already stopped.
                    result.success(exists)
                } else {
                    result.success(false)
                }
            }

            else -> {
                // Any method other than saveImage and checkImage gets this reply.
                result.notImplemented()
            }
        }
    }
}
