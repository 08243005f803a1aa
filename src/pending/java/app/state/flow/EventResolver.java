/*
 * Contract to accept or match p_2 events and resolve f_2 requests into c_2.
 */
package app.state.flow;

import N5.f_2;

import W5.p_2;

import pf.c_2;

public interface EventResolver {
    boolean accepts(p_2 event);

    boolean matches(p_2 event);

    c_2 resolve(f_2 request);
}
