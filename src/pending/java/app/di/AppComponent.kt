package app.di

import Ae.ComponentLifecycle
import Cb.HooksRepository
import Nb.DataModule
import R4.ClipsRepository
import Xf.FlowCallAdapterFactory
import app.compat.AppSettings
import app.compat.ContextHelper
import app.compat.ScreenVisitResolver
import app.compat.SupportHelper
import app.compat.ThreadPool
import app.di2.AppInjector
import app.di2.AppInjectorExtra
import arrow.retrofit.adapter.either.EitherCallAdapterFactory
import com.calvazo.android.common_networking.di.NetworkingServicesModule
import com.calvazo.android.common_networking.remote.clips.ClipsService
import com.calvazo.android.common_networking.remote.gen.GenService
import com.calvazo.android.common_networking.remote.hooks.HooksService
import retrofit2.CallAdapter

class AppComponent(
    val threadPool: ThreadPool,
    val contextHelper: ContextHelper,
    val appSettings: AppSettings,
    val support: SupportHelper,
    val dataModule: DataModule,
    val networkingServicesModule: NetworkingServicesModule,
    val screenVisitResolver: ScreenVisitResolver
) : AppComponent2, AppInjector, AppInjectorExtra, ComponentLifecycle {

    /**
     * Self-reference so factories holding this component can reach it under the same name as other
     * components.
     */
    val appComponent: AppComponent = this

    /**
     * Factory indices do not follow declaration order; each provider is tied to its index, so
     * renaming or reordering fields is safe but changing an index swaps which service it yields.
     */
    val providerI: Be.c_2<Any?> = Be.a_2.b(ServiceFactory(this, 0))
    val providerJ: Be.c_2<Any?> = Be.a_2.b(ServiceFactory(this, 2))
    val providerK: Be.c_2<Any?> = Be.a_2.b(ServiceFactory(this, 1))
    val providerL: Be.c_2<Any?> = Be.a_2.b(ServiceFactory(this, 7))
    val providerM: Be.c_2<Any?> = Be.a_2.b(ServiceFactory(this, 6))
    val providerN: Be.c_2<Any?> = Be.a_2.b(ServiceFactory(this, 5))
    val providerO: Be.c_2<Any?> = Be.a_2.b(ServiceFactory(this, 4))
    val providerP: Be.c_2<Any?> = Be.a_2.b(ServiceFactory(this, 8))
    val providerQ: Be.c_2<Any?> = Be.a_2.b(ServiceFactory(this, 9))
    val providerR: Be.c_2<Any?> = Be.a_2.b(ServiceFactory(this, 3))
    val providerS: Be.c_2<Any?> = Be.a_2.b(ServiceFactory(this, 10))
    val providerT: Be.c_2<Any?> = Be.a_2.b(ServiceFactory(this, 11))
    val providerU: Be.c_2<Any?> = Be.a_2.b(ServiceFactory(this, 13))
    val providerV: Be.c_2<Any?> = Be.a_2.b(ServiceFactory(this, 14))
    val providerW: Be.c_2<Any?> = Be.a_2.b(ServiceFactory(this, 12))
    val providerX: Be.c_2<Any?> = Be.a_2.b(ServiceFactory(this, 19))
    val providerY: Be.c_2<Any?> = Be.a_2.b(ServiceFactory(this, 18))
    val providerZ: Be.c_2<Any?> = Be.a_2.b(ServiceFactory(this, 21))
    val providerA: Be.c_2<Any?> = Be.a_2.b(ServiceFactory(this, 22))
    val providerB: Be.c_2<Any?> = Be.a_2.b(ServiceFactory(this, 23))
    val providerC: Be.c_2<Any?> = Be.a_2.b(ServiceFactory(this, 25))
    val providerD: Be.c_2<Any?> = Be.a_2.b(ServiceFactory(this, 24))
    val providerE: Be.c_2<Any?> = Be.a_2.b(ServiceFactory(this, 20))
    val providerF: Be.c_2<Any?> = Be.a_2.b(ServiceFactory(this, 17))
    val providerG: Be.c_2<Any?> = Be.a_2.b(ServiceFactory(this, 16))
    val providerH: Be.c_2<Any?> = Be.a_2.b(ServiceFactory(this, 27))
    val providerI2: Be.c_2<Any?> = Be.a_2.b(ServiceFactory(this, 26))
    val providerJ2: Be.c_2<Any?> = Be.a_2.b(ServiceFactory(this, 28))
    /**
     * Uses Be.d_2.a rather than Be.a_2.b, unlike its neighbours; keep that distinction if this
     * provider is rewritten.
     */
    val providerK2: Be.c_2<Any?> = Be.d_2.a(ServiceFactory(this, 15))
    val providerL2: Be.c_2<Any?> = Be.a_2.b(ServiceFactory(this, 29))
    val providerM2: Be.c_2<Any?> = Be.a_2.b(ServiceFactory(this, 30))
    val providerN2: Be.c_2<Any?> = Be.a_2.b(ServiceFactory(this, 31))
    val providerO2: Be.c_2<Any?> = Be.a_2.b(ServiceFactory(this, 38))
    val providerP2: Be.c_2<Any?> = Be.a_2.b(ServiceFactory(this, 37))
    val providerQ2: Be.c_2<Any?> = Be.a_2.b(ServiceFactory(this, 36))
    val providerR2: Be.c_2<Any?> = Be.a_2.b(ServiceFactory(this, 35))
    val providerS2: Be.c_2<Any?> = Be.a_2.b(ServiceFactory(this, 34))
    val providerT2: Be.c_2<Any?> = Be.a_2.b(ServiceFactory(this, 33))
    val providerU2: Be.c_2<Any?> = Be.a_2.b(ServiceFactory(this, 32))
    val providerV2: Be.c_2<Any?> = Be.a_2.b(ServiceFactory(this, 40))
    val providerW2: Be.c_2<Any?> = Be.a_2.b(ServiceFactory(this, 39))
    val providerX2: Be.c_2<Any?> = Be.a_2.b(ServiceFactory(this, 42))
    val providerY2: Be.c_2<Any?> = Be.a_2.b(ServiceFactory(this, 41))
    val providerZ2: Be.c_2<Any?> = Be.a_2.b(ServiceFactory(this, 44))
    val providerA2: Be.c_2<Any?> = Be.a_2.b(ServiceFactory(this, 43))
    val providerB2: Be.c_2<Any?> = Be.a_2.b(ServiceFactory(this, 45))
    val providerC2: Be.c_2<Any?> = Be.a_2.b(ServiceFactory(this, 46))
    val providerD2: Be.c_2<Any?> = Be.a_2.b(ServiceFactory(this, 47))
    val providerE2: Be.c_2<Any?> = Be.a_2.b(ServiceFactory(this, 48))
    val providerF2: Be.c_2<Any?> = Be.a_2.b(ServiceFactory(this, 51))
    val providerG2: Be.c_2<Any?> = Be.a_2.b(ServiceFactory(this, 50))
    val providerH2: Be.c_2<Any?> = Be.a_2.b(ServiceFactory(this, 49))
    val providerI3: Be.c_2<Any?> = Be.a_2.b(ServiceFactory(this, 52))
    val providerJ3: Be.c_2<Any?> = Be.a_2.b(ServiceFactory(this, 53))
    val providerK3: Be.c_2<Any?> = Be.a_2.b(ServiceFactory(this, 54))
    val providerL3: Be.c_2<Any?> = Be.a_2.b(ServiceFactory(this, 56))
    val providerM3: Be.c_2<Any?> = Be.a_2.b(ServiceFactory(this, 55))
    val providerN3: Be.c_2<Any?> = Be.a_2.b(ServiceFactory(this, 57))
    val providerO3: Be.c_2<Any?> = Be.a_2.b(ServiceFactory(this, 58))
    val providerP3: Be.c_2<Any?> = Be.a_2.b(ServiceFactory(this, 59))
    val providerQ3: Be.c_2<Any?> = Be.a_2.b(ServiceFactory(this, 60))
    val providerR3: Be.c_2<Any?> = Be.a_2.b(ServiceFactory(this, 61))
    val providerS3: Be.c_2<Any?> = Be.a_2.b(ServiceFactory(this, 63))
    val providerT3: Be.c_2<Any?> = Be.a_2.b(ServiceFactory(this, 62))
    val providerU3: Be.c_2<Any?> = Be.a_2.b(ServiceFactory(this, 64))
    val providerV3: Be.c_2<Any?> = Be.a_2.b(ServiceFactory(this, 65))
    val providerW3: Be.c_2<Any?> = Be.a_2.b(ServiceFactory(this, 66))
    val providerX3: Be.c_2<Any?> = Be.a_2.b(ServiceFactory(this, 70))
    /**
     * Also built with Be.d_2.a instead of Be.a_2.b.
     */
    val providerY3: Be.c_2<Any?> = Be.d_2.a(ServiceFactory(this, 69))
    val providerZ3: Be.c_2<Any?> = Be.a_2.b(ServiceFactory(this, 73))
    val providerA3: Be.c_2<Any?> = Be.a_2.b(ServiceFactory(this, 72))
    val providerB3: Be.c_2<Any?> = Be.a_2.b(ServiceFactory(this, 71))
    val providerC3: Be.c_2<Any?> = Be.a_2.b(ServiceFactory(this, 68))
    val providerD3: Be.c_2<Any?> = Be.a_2.b(ServiceFactory(this, 74))
    val providerE3: Be.c_2<Any?> = Be.a_2.b(ServiceFactory(this, 75))
    val providerF3: Be.c_2<Any?> = Be.a_2.b(ServiceFactory(this, 77))
    val providerG3: Be.c_2<Any?> = Be.a_2.b(ServiceFactory(this, 76))
    val providerH3: Be.c_2<Any?> = Be.a_2.b(ServiceFactory(this, 78))
    val providerI4: Be.c_2<Any?> = Be.a_2.b(ServiceFactory(this, 67))
    val providerJ4: Be.c_2<Any?> = Be.a_2.b(ServiceFactory(this, 80))
    val providerK4: Be.c_2<Any?> = Be.a_2.b(ServiceFactory(this, 79))
    val providerL4: Be.c_2<Any?> = Be.a_2.b(ServiceFactory(this, 85))
    val providerM4: Be.c_2<Any?> = Be.a_2.b(ServiceFactory(this, 86))
    val providerN4: Be.c_2<Any?> = Be.a_2.b(ServiceFactory(this, 84))
    val providerO4: Be.c_2<Any?> = Be.a_2.b(ServiceFactory(this, 83))
    val providerP4: Be.c_2<Any?> = Be.a_2.b(ServiceFactory(this, 82))
    val providerQ4: Be.c_2<Any?> = Be.a_2.b(ServiceFactory(this, 81))
    val providerR4: Be.c_2<Any?> = Be.a_2.b(ServiceFactory(this, 88))
    val providerS4: Be.c_2<Any?> = Be.a_2.b(ServiceFactory(this, 87))
    val providerT4: Be.c_2<Any?> = Be.a_2.b(ServiceFactory(this, 89))
    val providerU4: Be.c_2<Any?> = Be.a_2.b(ServiceFactory(this, 90))
    val providerV4: Be.c_2<Any?> = Be.a_2.b(ServiceFactory(this, 91))
    val providerW4: Be.c_2<Any?> = Be.a_2.b(ServiceFactory(this, 92))
    val providerX4: Be.c_2<Any?> = Be.a_2.b(ServiceFactory(this, 93))
    val providerY4: Be.c_2<Any?> = Be.a_2.b(ServiceFactory(this, 94))
    val providerZ4: Be.c_2<Any?> = Be.a_2.b(ServiceFactory(this, 96))
    val providerA4: Be.c_2<Any?> = Be.a_2.b(ServiceFactory(this, 95))
    val providerB4: Be.c_2<Any?> = Be.a_2.b(ServiceFactory(this, 97))
    val providerC1: Be.c_2<Any?> = Be.a_2.b(ServiceFactory(this, 98))
    val providerD1: Be.c_2<Any?> = Be.a_2.b(ServiceFactory(this, 101))
    val providerE1: Be.c_2<Any?> = Be.a_2.b(ServiceFactory(this, 100))
    val providerF1: Be.c_2<Any?> = Be.a_2.b(ServiceFactory(this, 99))
    val providerG1: Be.c_2<Any?> = Be.a_2.b(ServiceFactory(this, 102))
    companion object {

        // Order of the returned factories is the order Retrofit tries them, so the flow adapter is
        // consulted before the Either adapter.
        fun createCallAdapters(component: AppComponent): Array<CallAdapter.Factory> {
            val dataModule = component.dataModule
            val flowCallAdapterFactory = FlowCallAdapterFactory(1)
            val callAdapterFactory = EitherCallAdapterFactory.create()
            // Runs on the Either factory before it is placed in the array; the data module read
            // above is not used.
            a.a_2.g(callAdapterFactory)
            return arrayOf<CallAdapter.Factory>(flowCallAdapterFactory, callAdapterFactory)
        }

        // Both services are taken from providers, so the repository shares whatever instances
        // those providers hand out.
        fun createClipsAndGenRepository(component: AppComponent): ClipsRepository { val clipsService = component.providerN2.get() as ClipsService
            val genService = component.providerJ2.get() as GenService
            val clipsRepository = ClipsRepository()
            clipsRepository.clipsService = clipsService
            clipsRepository.genService = genService
            return clipsRepository
        }

        fun createHooksRepository(component: AppComponent): HooksRepository {
            // The cast fails with ClassCastException if provider V3 yields anything other than a
            // HooksService.
            val hooksService = component.providerV3.get() as HooksService
            return HooksRepository(hooksService)
        }
    }
}
