// Stand-in for the preferences data store's name holder (datastore).
package datastore

class DataStoreName(val name: String)
