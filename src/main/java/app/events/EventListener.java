/*
 * Single-method callback whose onEvent receives a SearchRequest2 as the event.
 */
package app.events;

import app.search.SearchRequest2;

public interface EventListener {
    void onEvent(SearchRequest2 event);
}
