// Stand-in for the credential result callback type (result): only handed on.
package result

interface ResultCallback<T>
