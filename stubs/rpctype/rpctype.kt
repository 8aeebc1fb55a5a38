// Stand-in for gRPC's method type enum (package rpctype).
package rpctype

enum class CallType { UNARY }
