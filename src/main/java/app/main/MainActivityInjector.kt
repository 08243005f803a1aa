package app.main

import android.content.Context
import androidx.activity.contextaware.OnContextAvailableListener
import app.di.ClassNameRegistry
import com.calvazo.android.MainActivity

/**
 * Injects the activity's fields from its component as soon as the activity has a context, before
 * onCreate runs (MainActivityBase registers it in init).
 */
internal class MainActivityInjector(private val activity: MainActivity) : OnContextAvailableListener {
    override fun onContextAvailable(context: Context) {
        (activity.generatedComponent() as ClassNameRegistry).injectMainActivity(activity)
    }
}
