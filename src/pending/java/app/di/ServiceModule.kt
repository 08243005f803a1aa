package app.di

import android.content.ContentResolver
import androidx.lifecycle.S_2
import app.playback.MediaStateHolder
import com.calvazo.android.common_networking.remote.gen.GenService
import com.calvazo.android.common_networking.remote.share.ShareLinkService
import component.ViewModelScopeComponent
import entrypoint.ComponentEntryPoint
import generation.GenRepository
import providers.Memoizer
import providers.SingleMemoizer
import retained.RetainedLifecycle
import sharelink.ShareLinkRepository
import utils.FlowUtils

/**
 * Holds the per-scope providers. Each SwitchingProvider is keyed by an integer id that selects
 * what it builds, so ids must stay unique and stable.
 */
class ServiceModule(
    val component: AppComponent,
    retainedComponent: RetainedComponent,
    retainedLifecycle: RetainedLifecycle,
    val lifecycleOwner: S_2,
) : ViewModelScopeComponent, ComponentEntryPoint {
    /**
     * Both the context and its resolver go through checkNotNull, so a missing context fails here
     * rather than later at a use site.
     */
    fun contentResolver(): ContentResolver {
        val context = component.appContextModule.context
        FlowUtils.checkNotNull(context)
        val contentResolver = context.contentResolver
        FlowUtils.checkNotNull(contentResolver)
        return contentResolver
    }

    /**
     * Id 1 goes through SingleMemoizer and the ids below through Memoizer, so those ids create one
     * instance per module. The plain SwitchingProvider fields may build a new object on each get.
     */
    val factory1 = SingleMemoizer.of(SwitchingProvider(component, this, 1))
    val factory0 = SwitchingProvider(component, this, 0)
    val factory2 = SwitchingProvider(component, this, 2)
    val factory3 = SwitchingProvider(component, this, 3)
    val factory4 = SwitchingProvider(component, this, 4)
    val factory5 = SwitchingProvider(component, this, 5)
    val factory6 = SwitchingProvider(component, this, 6)
    val factory7 = SwitchingProvider(component, this, 7)
    val factory8 = SwitchingProvider(component, this, 8)
    val factory9 = SwitchingProvider(component, this, 9)
    val factory10 = SwitchingProvider(component, this, 10)
    /**
     * Field order follows the ids a provider needs first, not the numbers, so 13 comes before 11
     * and 12. Keep a provider declared after anything its build reads through this module, or it
     * may see a field that is not yet set.
     */
    val factory13 = Memoizer.of(SwitchingProvider(component, this, 13))
    val factory15 = SwitchingProvider(component, this, 15)
    val factory16 = SwitchingProvider(component, this, 16)
    val factory14 = Memoizer.of(SwitchingProvider(component, this, 14))
    val factory17 = Memoizer.of(SwitchingProvider(component, this, 17))
    val factory18 = Memoizer.of(SwitchingProvider(component, this, 18))
    val factory12 = Memoizer.of(SwitchingProvider(component, this, 12))
    val factory11 = SwitchingProvider(component, this, 11)
    val factory19 = SwitchingProvider(component, this, 19)
    val factory20 = SwitchingProvider(component, this, 20)
    val factory21 = SwitchingProvider(component, this, 21)
    val factory22 = SwitchingProvider(component, this, 22)
    val factory23 = SwitchingProvider(component, this, 23)
    val factory24 = SwitchingProvider(component, this, 24)
    val factory25 = SwitchingProvider(component, this, 25)
    val factory28 = Memoizer.of(SwitchingProvider(component, this, 28))
    val factory27 = Memoizer.of(SwitchingProvider(component, this, 27))
    val factory29 = Memoizer.of(SwitchingProvider(component, this, 29))
    val factory30 = Memoizer.of(SwitchingProvider(component, this, 30))
    val factory26 = SwitchingProvider(component, this, 26)
    val factory31 = SwitchingProvider(component, this, 31)
    val factory32 = SwitchingProvider(component, this, 32)
    /**
     * Id 33 is not memoized here, so each get can return a new instance.
     */
    val genService = SwitchingProvider(component, this, 33)
    val factory34 = SwitchingProvider(component, this, 34)
    val factory35 = SwitchingProvider(component, this, 35)
    val factory36 = SwitchingProvider(component, this, 36)
    val factory37 = SwitchingProvider(component, this, 37)
    val factory38 = SwitchingProvider(component, this, 38)
    val factory39 = SwitchingProvider(component, this, 39)
    val factory40 = SwitchingProvider(component, this, 40)
    val factory41 = SwitchingProvider(component, this, 41)
    val factory43 = SwitchingProvider(component, this, 43)
    val factory44 = SwitchingProvider(component, this, 44)
    val factory42 = SwitchingProvider(component, this, 42)
    val factory45 = SwitchingProvider(component, this, 45)
    val factory46 = SwitchingProvider(component, this, 46)
    val factory47 = SwitchingProvider(component, this, 47)
    val factory48 = SwitchingProvider(component, this, 48)
    val factory49 = SwitchingProvider(component, this, 49)
    val factory50 = SwitchingProvider(component, this, 50)
    val factory51 = SwitchingProvider(component, this, 51)
    val factory52 = SwitchingProvider(component, this, 52)
    val factory54 = Memoizer.of(SwitchingProvider(component, this, 54))
    val factory53 = SwitchingProvider(component, this, 53)
    val factory55 = SwitchingProvider(component, this, 55)
    val factory56 = SwitchingProvider(component, this, 56)
    val factory57 = SwitchingProvider(component, this, 57)
    val factory58 = SwitchingProvider(component, this, 58)
    val factory59 = SwitchingProvider(component, this, 59)
    val factory60 = SwitchingProvider(component, this, 60)
    val factory61 = SwitchingProvider(component, this, 61)
    val factory62 = SwitchingProvider(component, this, 62)
    val factory63 = SwitchingProvider(component, this, 63)
    val factory64 = SwitchingProvider(component, this, 64)
    val factory65 = SwitchingProvider(component, this, 65)
    val factory66 = SwitchingProvider(component, this, 66)
    val factory67 = Memoizer.of(SwitchingProvider(component, this, 67))
    /**
     * Id 68 is memoized, so every caller in this module shares one instance.
     */
    val shareLinkService = Memoizer.of(SwitchingProvider(component, this, 68))

    companion object {
        @JvmStatic
        fun createShareLinkRepository(module: ServiceModule): ShareLinkRepository =
            ShareLinkRepository(module.component.shareLinkServiceProvider.get() as ShareLinkService)

        @JvmStatic
        fun createGenRepository(module: ServiceModule): GenRepository = run {
            val component = module.component
            GenRepository(
                component.genServiceProvider.get() as GenService,
                component.mediaStateHolderProvider.get() as MediaStateHolder,
            )
        }
    }
}
