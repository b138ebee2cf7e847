package settingmodel

import android.widget.CompoundButton
import androidx.fragment.app.Fragment
import app.loader.AppRepository
import org.koin.android.ext.android.get

/** The settings' vibrate switch: keeps the choice where the sound screens read it. */
class VibrateCheckedListener(private val fragment: Fragment) : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        fragment.get<AppRepository>().setVibrate(isChecked)
    }
}
