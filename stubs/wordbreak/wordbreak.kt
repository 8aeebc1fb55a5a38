// Stand-in for Compose's locale-aware word iterator (wordbreak): holds its locale and text.
package wordbreak

import java.util.Locale

class LocaleText(@JvmField val locale: Locale, @JvmField val text: CharSequence)
