// Stand-in for the pay repository's waiting continuation (package async).
package async

interface ResultSink
