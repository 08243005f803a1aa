/*
 * Bundles many unrelated single-argument callbacks into one function class, with the constructor
 * id choosing which branch invoke runs. The branches reset a CreateAudioState to None with its
 * configurations kept, clear its create option, run a passed no-argument function, set a flag in
 * copies of login or edit states, or forward the argument to navigation library helpers. Each
 * branch casts its argument to the type it expects, so any other type throws ClassCastException.
 */
package app.audio.create

import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.navigation.ActivityNavigator
import androidx.navigation.AnimBuilder
import androidx.navigation.NavController
import androidx.navigation.NavControllerViewModelKt
import androidx.navigation.NavDeepLinkBuilder
import androidx.navigation.NavDestination
import androidx.navigation.NavGraph
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavOptionsBuilder
import androidx.navigation.PopUpToBuilder
import android.content.Context
import com.calvazo.android.ui.screens.create.audio.CreateAudioState
import com.calvazo.android.ui.screens.create.audio.CreateAudioViewModel
import com.calvazo.android.ui.screens.create.audio.edit.AudioEditState
import com.calvazo.android.ui.screens.onboarding.phone.input.LoginPhoneNumberScreenState
import com.calvazo.android.ui.screens.onboarding.phone.validate.LoginValidatePhoneNumberScreenState

// Single-argument callbacks selected by id.
class AudioStateLambda(private val id: Int) : (Any?) -> Any? {

    /**
     * The view model argument is not kept, and this always builds the id 4 callback.
     */
    constructor(viewModel: CreateAudioViewModel) : this(4)

    /**
     * Ids 0 to 28 have their own branches, and any other id, negative ones included, takes the
     * last PopUpToBuilder branch.
     */
    override fun invoke(o: Any?): Any? = when (id) {
        0 -> Unit
        1 -> fadeIn() togetherWith fadeOut()
        2 -> (o as CreateAudioState)::class
        3 -> CreateAudioState.None((o as CreateAudioState).configurations)
        4 -> CreateAudioViewModel.withCreateOption(o as CreateAudioState, NoCreateOption)
        5 -> CreateAudioState.None((o as CreateAudioState).configurations)
        // Runs the given no-argument function for its effect, discards its result and returns
        // Unit; ids 8 and 9 behave the same.
        6 -> {
            (o as Function0<*>).invoke()
            Unit
        }
        7 -> CreateAudioState.None((o as CreateAudioState).configurations)
        8 -> {
            (o as Function0<*>).invoke()
            Unit
        }
        9 -> {
            (o as Function0<*>).invoke()
            Unit
        }
        10 -> CreateAudioState.None((o as CreateAudioState).configurations)
        // Ids 11, 12 and 18 pass false as the first copy argument and keep the rest of the state.
        11 -> (o as LoginPhoneNumberScreenState).copy(false)
        12 -> (o as LoginPhoneNumberScreenState).copy(false)
        13 -> Unit
        14 -> Unit
        15 -> Unit
        16 -> (o as AudioEditState).let {
            it.copy(it.component1(), it.component2(), it.component3(), it.component4(), true, it.component6())
        }
        // Ids 16 and 17 rebuild the edit state with every component kept except the fifth, which
        // is set to true or false.
        17 -> (o as AudioEditState).let {
            it.copy(it.component1(), it.component2(), it.component3(), it.component4(), false, it.component6())
        }
        18 -> (o as LoginValidatePhoneNumberScreenState).copy(false)
        19 -> ActivityNavigator.c(o as Context)
        20 -> NavController.f(o as AnimBuilder)
        21 -> NavController.d(o as PopUpToBuilder)
        22 -> NavController.a(o as Context)
        23 -> NavControllerViewModelKt.a(o as t3.c_2)
        24 -> NavDeepLinkBuilder.b(o as Context)
        25 -> NavDeepLinkBuilder.a(o as Context)
        26 -> NavDestination.Companion.a(o as NavDestination)
        27 -> NavGraph.Companion.a(o as NavDestination)
        28 -> NavGraphBuilder.a(o as NavDestination)
        else -> NavOptionsBuilder.c(o as PopUpToBuilder)
    }
}
