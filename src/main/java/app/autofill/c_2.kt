package app.autofill

/** What an autofill helper offers its owner view. */
interface c_2
