/*
 * A suspend lambda that takes a query string and writes it into the view model's UI state. create
 * makes a fresh instance holding the value, invoke builds one per call and runs its body at once,
 * and the body leaves the state alone when the query is null.
 */
package app.actions;

import common.Helpers;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.flow.MutableStateFlow;

public final class SearchQueryCollector extends SuspendLambda implements Function2 {
	public Object query;
	public final AccountViewModel viewModel;

	public SearchQueryCollector(AccountViewModel accountViewModel, Continuation continuation) {
		super(2, continuation);
		this.viewModel = accountViewModel;
	}

	@Override
	public final Continuation create(Object obj, Continuation continuation) {
		SearchQueryCollector searchQueryCollector = new SearchQueryCollector(this.viewModel, continuation);
		searchQueryCollector.query = obj;
		return searchQueryCollector;
	}

	@Override
	public final Object invoke(Object obj, Object obj2) {
		SearchQueryCollector searchQueryCollector = (SearchQueryCollector) create((String) obj, (Continuation) obj2);
		Unit unit = Unit.INSTANCE;
		searchQueryCollector.invokeSuspend(unit);
		return unit;
	}

	@Override
	public final Object invokeSuspend(Object obj) {
		Object value;
		CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
		Helpers.throwOnFailure(obj);
		String str = (String) this.query;
		if (str != null) {
			MutableStateFlow mutableStateFlow = this.viewModel.uiState;
			// Read, copy and compareAndSet repeat until no other writer has changed uiState in
			// between, so a concurrent update is not lost; the copy puts str in its second
			// argument.
			do {
				value = mutableStateFlow.getValue();
			} while (!mutableStateFlow.compareAndSet(value, AccountUiState.copy$default((AccountUiState) value,
					null,
					str,
					false,
					false,
					false,
					false,
					null,
					false,
					null,
					4091)));
		}
		return Unit.INSTANCE;
	}
}
