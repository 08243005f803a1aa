package country

import app.text.getFlagEmoji
import com.google.i18n.phonenumbers.PhoneNumberUtil
import java.util.Locale
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList
import phone.Country

/**
 * Every region the phone number library supports, as the country picker lists them: name in the
 * device language, dial code, flag and an example number, sorted by name.
 */
object Countries {
    val all: ImmutableList<Country> by lazy {
        val phoneUtil = PhoneNumberUtil.getInstance()
        phoneUtil.supportedRegions
            .map { region ->
                Country(
                    Locale("", region).displayCountry,
                    region,
                    "+${phoneUtil.getCountryCodeForRegion(region)}",
                    region.getFlagEmoji(),
                    phoneUtil.getExampleNumber(region)?.let {
                        phoneUtil.format(it, PhoneNumberUtil.PhoneNumberFormat.NATIONAL)
                    },
                )
            }
            .sortedBy { it.name }
            .toImmutableList()
    }
}
