package garrolor.media

import com.garrolor.funny.prank.sounds.data.model.GarroLor
import com.google.gson.reflect.TypeToken

/**
 * Subclassing keeps List<GarroLor> available at runtime for Gson despite erasure.
 */
class GarroLorListToken : TypeToken<List<GarroLor>>()
