package app.autofill

/** The autofill tree of an owner view. */
class g_2
