/*
 * Ordinal-selected supplier: 0 gives the activity's default view-model factory, 1 its
 * ViewModelStore, any other value its default creation extras.
 */
package app.main

import com.calvazo.android.MainActivity

internal class MainActivityViewModelSource(private val activity: MainActivity, private val ordinal: Int) : () -> Any {
  override operator fun invoke(): Any {
    when (ordinal) {
      0 -> return activity.defaultViewModelProviderFactory
      1 -> return activity.viewModelStore
      else -> return activity.defaultViewModelCreationExtras
    }
  }
}
