// Stand-in for the Flutter embedding's obfuscated names: r_2 the method channel, x_2 the standard codec (x_2.a).
package C8

typealias r_2 = io.flutter.plugin.common.MethodChannel
typealias x_2 = io.flutter.plugin.common.StandardMessageCodec
