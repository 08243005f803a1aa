/*
 * Coroutine body that takes an Xf.O_2 response, pulls one BaseSearchResult out of its SearchResult
 * payload, and passes it with the query schema and listener to the view model's updateState
 * through a SearchResultsReducer in mode 0.
 */
package app.search;

import com.calvazo.android.common_networking.remote.entities.BaseSearchResult;
import com.calvazo.android.common_networking.remote.entities.SearchQuerySchema;
import com.calvazo.android.common_networking.remote.entities.SearchResult;

import java.util.Map;

public final class SearchResultCoroutine extends Le.i_2 implements Ue.n_2 {
    /**
     * The response, stored by create; invokeSuspend reads it, so running an instance made directly
     * by the constructor throws NullPointerException.
     */
    public Object value;
    public final ExploreSearchViewModel repository;
    public final SearchQuerySchema schema;
    public final ke.d_2 listener;

    public SearchResultCoroutine(ExploreSearchViewModel repository, SearchQuerySchema schema, ke.d_2 listener, Je.c_2 continuation) {
        super(2, continuation);
        this.repository = repository;
        this.schema = schema;
        this.listener = listener;
    }

    @Override
    public final Je.c_2 create(Object value, Je.c_2 completion) {
        SearchResultCoroutine coroutine = new SearchResultCoroutine(this.repository, this.schema, this.listener, completion);
        coroutine.value = value;
        return coroutine;
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        return ((SearchResultCoroutine) this.create((Xf.O_2) value, (Je.c_2) completion)).invokeSuspend(Fe.H_2.a);
    }

    @Override
    public final Object invokeSuspend(Object value) {
        Ke.a_2 suspended = Ke.a_2.COROUTINE_SUSPENDED;
        s8.a_2.x(value);
        SearchResult searchResult = (SearchResult) ((Xf.O_2) this.value).b;
        Map<String, BaseSearchResult> results;
        BaseSearchResult baseSearchResult;
        // A null payload, a null result map or a map without the looked-up key all yield null, and
        // updateState still runs, so the reducer also receives null in those cases.
        if (searchResult != null && (results = searchResult.getResult()) != null) {
            baseSearchResult = results.get("");
        } else {
            baseSearchResult = null;
        }

        SearchResultsReducer action = new SearchResultsReducer(0, baseSearchResult, this.schema, this.listener);
        this.repository.updateState(action);
        return Fe.H_2.a;
    }
}
