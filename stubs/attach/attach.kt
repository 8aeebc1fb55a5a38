// Stand-in for an attach-state listener type (attach).
package attach

interface ViewAttachListener
