/*
 * A TypeToken subclass that gives Gson the runtime type List<GarroLorWithCategoryId>.
 */
package garrolor.media

import com.garrolor.funny.prank.sounds.data.model.GarroLorWithCategoryId
import com.google.gson.reflect.TypeToken

class GarroLorWithCategoryIdListToken : TypeToken<List<GarroLorWithCategoryId>>()
