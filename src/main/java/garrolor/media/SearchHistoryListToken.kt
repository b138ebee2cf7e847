/*
 * A TypeToken subclass that gives Gson the runtime type List<String>.
 */
package garrolor.media

import com.google.gson.reflect.TypeToken

class SearchHistoryListToken : TypeToken<List<String>>()
