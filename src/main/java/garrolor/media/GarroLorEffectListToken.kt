package garrolor.media

import com.garrolor.funny.prank.sounds.data.model.GarroLorEffect
import com.google.gson.reflect.TypeToken

/**
 * The subclass keeps List<GarroLorEffect> available to Gson at runtime.
 */
class GarroLorEffectListToken : TypeToken<List<GarroLorEffect>>()
