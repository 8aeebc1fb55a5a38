// Stand-in for the Flutter channel classes under readable invented names.
package channel

typealias BinaryMessenger = io.flutter.plugin.common.BinaryMessenger
typealias StandardMessageCodec = io.flutter.plugin.common.StandardMessageCodec
typealias MethodCall = io.flutter.plugin.common.MethodCall
typealias MethodCallHandler = io.flutter.plugin.common.MethodChannel.MethodCallHandler
typealias MethodResult = io.flutter.plugin.common.MethodChannel.Result
typealias ChannelResult = io.flutter.plugin.common.MethodChannel.Result
