// Stand-in for an attach-state observer type (observers).
package observers

interface ViewAttachObserver
