/*
 * Wires Hilt dependency injection into the activity: an injector listener is registered at
 * construction, a lazily built ActivityComponentManager supplies the generated component and the
 * SavedStateHandleHolder, and the view-model factory wraps the default one in a
 * HiltViewModelFactory driven by a class-name map. The holder is taken in onCreate and cleared in
 * onDestroy. When the application is not a GeneratedComponentManager, injectedHolder stays null
 * and onDestroy skips the clearing.
 */
package app.main

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider
import app.di.ClassNameRegistry
import app.di.ComponentBuilders
import dagger.hilt.EntryPoints
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.android.internal.managers.SavedStateHandleHolder
import dagger.hilt.internal.GeneratedComponentManager
import com.calvazo.android.MainActivity
import java.util.Objects

abstract class MainActivityBase : ComponentActivity(), GeneratedComponentManager<Any> {
    var injectedHolder: SavedStateHandleHolder? = null

    @Volatile
    private var componentManager: ActivityComponentManager? = null
    private val componentLock = Any()
    private var injected = false

    final override fun generatedComponent(): Any {
        return getComponentManager().generatedComponent()
    }

    init {
        // Registered in init so the injector is in place before ComponentActivity dispatches
        // context availability; the cast requires every subclass to be MainActivity.
        addOnContextAvailableListener(MainActivityInjector(this as MainActivity))
    }
    /**
     * Double-checked locking: the volatile field lets the unlocked read see a fully built
     * instance, and the lock keeps it to one ActivityComponentManager per activity.
     */
    fun getComponentManager(): ActivityComponentManager {
        if (componentManager == null) {
            synchronized(componentLock) {
                if (componentManager == null) componentManager = ActivityComponentManager(this)
            }
        }
        return componentManager!!
    }

    /**
     * A getter, so each read builds a new HiltViewModelFactory; requireNonNull throws if the
     * superclass supplies no default factory.
     */
    final override val defaultViewModelProviderFactory: ViewModelProvider.Factory get() {
        val defaultFactory = super.defaultViewModelProviderFactory
        val registry = EntryPoints.get(
            this,
            DefaultViewModelFactories.ActivityEntryPoint::class.java
        ) as ClassNameRegistry
        val classNames = registry.classNameMap()
        return HiltViewModelFactory(classNames, Objects.requireNonNull(defaultFactory), ComponentBuilders.ViewModel(registry.scope, registry.parentScope))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (application is GeneratedComponentManager<*>) {
            val holder = getComponentManager().savedStateHandleHolder
            injectedHolder = holder
            val container = holder
            // An invalid holder is given the activity's default creation extras here, before any
            // view model is requested.
            if (container.isInvalid) {
                container.setExtras(defaultViewModelCreationExtras)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        val container = injectedHolder
        if (container != null) {
            container.clear()
        }
    }
}
