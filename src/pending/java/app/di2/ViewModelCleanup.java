/*
 * A view model that holds a component holder and a retained state value, and when cleared first
 * runs the base cleanup and then looks up the retained lifecycle through RetainedEntryPoint and
 * notifies it.
 */
package app.di2;

import androidx.lifecycle.ViewModel;

import app.di.ServiceScope;

import cleanup.RetainedLifecycle;

import com.google.android.gms.internal.measurement.z1_2;

import retained.RetainedState;

public final class ViewModelCleanup extends ViewModel {
	public final RetainedState dependency;
	public final ServiceScope componentHolder;

	public ViewModelCleanup(ServiceScope componentHolder, RetainedState dependency) {
		this.componentHolder = componentHolder;
		this.dependency = dependency;
	}

	@Override
	public final void onCleared() {
		super.onCleared();
		// Tell the retained lifecycle of the held component that it has been cleared.
		((RetainedLifecycle) ((ServiceScope) (RetainedEntryPoint) z1_2.u(RetainedEntryPoint.class, componentHolder)).lifecycleProvider.get()).notifyCleared();
	}
}
