/*
 * A TypeToken subclass that keeps List<String> readable by Gson at runtime.
 */
package garrolor.media

import com.google.gson.reflect.TypeToken

class FavoriteStringListToken : TypeToken<List<String>>()
