package app.main

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider
import app.crashlytics.TaggedValue
import app.di.ClassNameRegistry
import app.di2.ComponentManager
import app.di2.ViewModelCleanup
import app.hilt.GeneratedComponentManager
import app.lifecycle.HiltViewModelFactory
import app.lifecycle.ViewModelFactoryEntryPoint
import app.ui.util.CommentsRepository
import com.google.android.gms.internal.measurement.z1_2
import com.calvazo.android.MainActivity
import java.util.Objects

abstract class MainActivityBase : ComponentActivity(), GeneratedComponentManager {
    var injectedHolder: TaggedValue? = null

    @Volatile
    private var componentManager: ComponentManager? = null
    private val componentLock = Any()
    private var injected = false

    final override fun generatedComponent(): Any {
        return getComponentManager().generatedComponent()
    }

    init {
        // Registered in init so the listener is in place before onCreate makes the context
        // available.
        addOnContextAvailableListener(ProfilePhotoEffectCollector(this as MainActivity))
    }
    /**
     * Double-checked locking: the volatile field lets the unlocked read see a fully built
     * instance, and the lock keeps it to one ComponentManager per activity.
     */
    fun getComponentManager(): ComponentManager {
        if (componentManager == null) {
            synchronized(componentLock) {
                if (componentManager == null) componentManager = ComponentManager(this)
            }
        }
        return componentManager!!
    }

    final override fun getDefaultViewModelProviderFactory(): ViewModelProvider.Factory {
        val defaultFactory = super.getDefaultViewModelProviderFactory()
        val registry = z1_2.u(
            ViewModelFactoryEntryPoint::class.java,
            this
        ) as ClassNameRegistry
        val classNames = registry.classNameSet()
        // requireNonNull fails here if the superclass returns no default factory.
        return HiltViewModelFactory(classNames, Objects.requireNonNull(defaultFactory), CommentsRepository(8, registry.scope, registry.parentScope))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The holder is fetched only when the application is itself a generated component manager.
        if (application is GeneratedComponentManager) {
          val injector = (getComponentManager().source as ComponentManager)
              val viewModelProvider = ComponentManager.createViewModelProvider(
                  injector.owner,
                  injector.source as ComponentActivity)
            val holder = viewModelProvider.get(ViewModelCleanup::class.java).holder
            injectedHolder = holder
            val container = holder
            // The holder comes from a ViewModel, so extras are set only while empty and a
            // recreated activity keeps the first ones.
            if (container.value == null) {
                container.value = defaultViewModelCreationExtras
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clearing the value stops the holder from keeping this instance's creation extras after
        // destruction.
        val container = injectedHolder
        if (container != null) {
            container.value = null
        }
    }
}
