// Stand-in for gRPC's protobuf-lite marshallers (package marshal): keep the prototype they are built with.
package marshal

class ProtoMarshaller(prototype: Any?)
