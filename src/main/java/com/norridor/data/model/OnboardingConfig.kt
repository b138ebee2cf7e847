package com.norridor.data.model

import android.os.Parcel
import android.os.Parcelable
import com.garrolor.funny.prank.sounds.R

/**
 * What the onboarding screens show: the languages offered, the native ad template, whether back
 * and skip are allowed, the Next button tint and the pages. The defaults are this app's own
 * onboarding, used when the host passes no config.
 */
data class OnboardingConfig(
    val languages: List<Language> = Language.values().toList(),
    val adTemplate: Int? = null,
    val backAllowed: Boolean = false,
    val canSkip: Boolean = false,
    val backgroundTintColor: Int = R.color.primary,
    val onboardingItems: List<OnboardingItem> = listOf(
        OnboardingItem(R.string.onboard_title_1, R.string.onboard_description_1),
        OnboardingItem(R.string.onboard_title_2, R.string.onboard_description_2),
        OnboardingItem(R.string.onboard_title_3, R.string.onboard_description_3)
    )
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeStringList(languages.map { it.name })
        dest.writeValue(adTemplate)
        dest.writeInt(if (backAllowed) 1 else 0)
        dest.writeInt(if (canSkip) 1 else 0)
        dest.writeInt(backgroundTintColor)
        dest.writeTypedList(onboardingItems)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<OnboardingConfig> {
        override fun createFromParcel(source: Parcel) = OnboardingConfig(
            source.createStringArrayList()!!.map { Language.valueOf(it) },
            source.readValue(Int::class.java.classLoader) as Int?,
            source.readInt() == 1,
            source.readInt() == 1,
            source.readInt(),
            source.createTypedArrayList(OnboardingItem)!!
        )

        override fun newArray(size: Int) = arrayOfNulls<OnboardingConfig>(size)
    }
}

/**
 * One onboarding page: string resources for its title and description; null leaves a text empty.
 */
data class OnboardingItem(val title: Int?, val description: Int?) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeValue(title)
        dest.writeValue(description)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<OnboardingItem> {
        override fun createFromParcel(source: Parcel) = OnboardingItem(
            source.readValue(Int::class.java.classLoader) as Int?,
            source.readValue(Int::class.java.classLoader) as Int?
        )

        override fun newArray(size: Int) = arrayOfNulls<OnboardingItem>(size)
    }
}
