/*
 * Packs twelve suspend bodies into one state-machine class. The constructor fixes a kind number
 * and a captured owner object. invoke builds a fresh instance of the same kind, stores the call's
 * arguments in collector and extra, and runs invokeSuspend once. invokeSuspend branches first on
 * kind and then on label, which records how far that body got before it last suspended. Every
 * suspension point sets label before the call, so a resumption re-enters at the matching step.
 * Values needed after a suspension are kept in fields, because locals do not survive it.
 */
package app.search

import Y4.A0_2
import Y4.B0_2
import Y4.S0
import Y4.t0_2

import android.os.Build
import android.util.Log

import com.google.firebase.sessions.SessionData
import com.google.firebase.sessions.SessionDetails
import com.calvazo.android.common_networking.remote.entities.SearchQuerySchema
import com.calvazo.android.common_networking.remote.entities.SearchRankingEnum
import com.calvazo.android.common_networking.remote.entities.SearchRequest
import com.calvazo.android.common_networking.remote.entities.SearchResult
import com.calvazo.android.common_networking.remote.entities.SearchTypeEnum
import com.calvazo.android.common_networking.remote.search.SearchService
import com.calvazo.android.ui.screens.create.audio.CreateAudioViewModel

import explore.SearchPage

import kotlin.NoWhenBranchMatchedException

import mf.j0_2

import pf.L0_2
import pf.r0_2

/**
 * Several suspend lambdas sharing one class; [kind] selects which body runs.
 */
class SuspendLambdaBridge : Le.i_2, Ue.o_2 {
    /**
     * Resumption point within the current body. It is 0 on first entry and is set to 1 or 2 just
     * before each call that may suspend. Any other value reaching a body raises the "resume before
     * invoke" error.
     */
    var label = 0
    /**
     * Usually holds the downstream collector. Kind 2 reuses it for the loaded source, kind 5 for
     * the event and kind 11 for the scope argument. Kinds 6 to 10 clear it before their final
     * emit.
     */
    var collector: Any? = null
    /**
     * Chosen once per instance and never reassigned. It picks the branch in both invoke and
     * invokeSuspend, so a copy made by invoke runs the same body.
     */
    val kind: Int
    /**
     * The owner object each body casts to its own type. If it has the wrong type for the kind, the
     * body throws a ClassCastException the first time it runs.
     */
    val captured: Any?
    var extra: Any? = null

    /**
     * Completion-first form, used by invoke for kinds 0, 1, 3, 4, 8 and 9.
     */
    constructor(completion: Je.c_2?, captured: Any?, kind: Int) : super(3, completion) {
        this.kind = kind
        this.captured = captured
    }

    /**
     * Fixes the kind to 7. A non-null transform must also be an instance of the type it is cast
     * to, or construction throws.
     */
    constructor(transform: Ue.n_2?, completion: Je.c_2?) : super(3, completion) {
        kind = 7
        captured = transform as Le.i_2?
    }

    /**
     * Fixes the kind to 10, with the same cast requirement on a non-null transform as the kind 7
     * constructor.
     */
    constructor(transform: Ue.o_2?, completion: Je.c_2?) : super(3, completion) {
        kind = 10
        captured = transform as Le.i_2?
    }

    /**
     * Captured-first form, used by invoke for kinds 2 and 6.
     */
    constructor(captured: Any?, completion: Je.c_2?, kind: Int) : super(3, completion) {
        this.kind = kind
        this.captured = captured
    }

    /**
     * Used for kinds 5 and 11, which take extra at construction instead of from the call's
     * arguments.
     */
    constructor(extra: Any?, captured: Any?, completion: Je.c_2?, kind: Int) : super(3, completion) {
        this.kind = kind
        this.extra = extra
        this.captured = captured
    }

    /**
     * Never runs a body on this instance. It builds a new instance, copies the arguments into that
     * instance's fields, and returns whatever its first invokeSuspend step returns. That is the
     * suspended marker if the body paused. The third argument is the completion in every branch.
     */
    override fun invoke(first: Any?, second: Any?, completion: Any?): Any? = when (kind) {
        0 -> {
            // first is the collector and second the search request, which the body reads as a
            // SearchPage.
            val lambda = SuspendLambdaBridge(completion as Je.c_2?, captured as ExploreSearchViewModel?, 0)
            lambda.collector = first as pf.k?
            lambda.extra = second
            lambda.invokeSuspend(Fe.H_2.a)
        }

        1 -> {
            // second is the paging data that the body wraps with the captured scope.
            val lambda = SuspendLambdaBridge(completion as Je.c_2?, captured as v3.a_2?, 1)
            lambda.collector = first as pf.k?
            lambda.extra = second
            lambda.invokeSuspend(Fe.H_2.a)
        }

        2 -> {
            // Only the first argument is used, as the previous generation. It is null when there
            // is none, and second is ignored.
            val previous = first as Y4.S_2?
            val lambda = SuspendLambdaBridge(captured as Y4.Y_2?, completion as Je.c_2?, 2)
            lambda.extra = previous
            lambda.invokeSuspend(Fe.H_2.a)
        }

        3 -> {
            // second is the generation the body turns into paging data.
            val lambda = SuspendLambdaBridge(completion as Je.c_2?, captured as Y4.Y_2?, 3)
            lambda.collector = first as pf.k?
            lambda.extra = second
            lambda.invokeSuspend(Fe.H_2.a)
        }

        4 -> {
            // second is the state whose b value selects what the repository observes.
            val lambda = SuspendLambdaBridge(completion as Je.c_2?, captured as CreateAudioViewModel?, 4)
            lambda.collector = first as pf.k?
            lambda.extra = second
            lambda.invokeSuspend(Fe.H_2.a)
        }

        5 -> {
            // first is unused. The event comes from second, and this instance's own extra is
            // handed on to the new one.
            val event = second as h0.d_2?
            val lambda = SuspendLambdaBridge(
                extra as g0.d_2?,
                captured as c1.d0_2?,
                completion as Je.c_2?,
                5,
            )
            lambda.collector = event
            lambda.invokeSuspend(Fe.H_2.a)
        }

        6 -> {
            // second is the failure that triggers the fallback session.
            val lambda = SuspendLambdaBridge(captured as ia.Z_2?, completion as Je.c_2?, 6)
            lambda.collector = first as pf.k?
            lambda.extra = second as Throwable?
            lambda.invokeSuspend(Fe.H_2.a)
        }

        7 -> {
            // The one-argument function is carried as captured.
            val lambda = SuspendLambdaBridge(captured as Ue.n_2?, completion as Je.c_2?)
            lambda.collector = first as pf.k?
            lambda.extra = second
            lambda.invokeSuspend(Fe.H_2.a)
        }

        8 -> {
            // second must be an array of at least three arguments for the captured function.
            val lambda = SuspendLambdaBridge(completion as Je.c_2?, captured as vd.o_2?, 8)
            lambda.collector = first as pf.k?
            lambda.extra = second as Array<Any?>?
            lambda.invokeSuspend(Fe.H_2.a)
        }

        9 -> {
            // second must be an array of at least four arguments.
            val lambda = SuspendLambdaBridge(completion as Je.c_2?, captured as oe.j_2?, 9)
            lambda.collector = first as pf.k?
            lambda.extra = second as Array<Any?>?
            lambda.invokeSuspend(Fe.H_2.a)
        }

        10 -> {
            // second must be an array of at least two arguments.
            val lambda = SuspendLambdaBridge(captured as Ue.o_2?, completion as Je.c_2?)
            lambda.collector = first as pf.k?
            lambda.extra = second as Array<Any?>?
            lambda.invokeSuspend(Fe.H_2.a)
        }

        else -> {
            // Any kind above 10 lands here and builds kind 11, passing on this instance's extra
            // and captured values.
            val lambda = SuspendLambdaBridge(
                extra as t0.f0_2?,
                captured as t0.k?,
                completion as Je.c_2?,
                11,
            )
            // first is the scope. second is ignored.
            lambda.collector = first as t0.r?
            lambda.invokeSuspend(Fe.H_2.a)
        }
    }

    /**
     * Each branch first passes result to s8.a_2.x before using it. A body returns the suspended
     * marker as soon as a call suspends. When the same instance is resumed later, result carries
     * that call's outcome and the stored label selects where to continue.
     */
    public override fun invokeSuspend(result: Any?): Any? {
        return when (kind) {
            0 -> {
                val suspended = Ke.a_2.COROUTINE_SUSPENDED
                when (label) {
                    0 -> {
                        s8.a_2.x(result)
                        val flowCollector = collector as pf.k
                        val request = extra as SearchPage
                        // Selects by ordinal. For example, a request whose category has ordinal 1
                        // queries SearchTypeEnum.User. Ordinals other than 0 to 2 throw
                        // NoWhenBranchMatchedException.
                        val searchType = when (request.category.ordinal) {
                            0 -> SearchTypeEnum.PublicSong
                            1 -> SearchTypeEnum.User
                            2 -> SearchTypeEnum.Playlist
                            else -> throw NoWhenBranchMatchedException()
                        }
                        val ranking = SearchRankingEnum.most_relevant
                        // Only the type, query text, ranking, offset and limit are set; every
                        // other slot is null. The offset and limit are copied unchanged from the
                        // page request.
                        val schema = SearchQuerySchema(
                            searchType, null, null, request.query, null, null, null,
                            ranking, null, null, null, request.offset, request.limit,
                        )
                        val viewModel = captured as ExploreSearchViewModel
                        val searchService: SearchService = viewModel.searchService
                        val responses: pf.j_2<Xf.O_2<SearchResult>> =
                            searchService.postSearch(SearchRequest(Ff.l_2.z(schema)))
                        // The same schema that was sent is given to the mapper, along with the
                        // request, so mapping sees exactly the query that produced the responses.
                        val mapper = SearchResponseMapper(viewModel, schema, request, null)
                        val mapped = Cb.o_2(11, responses, mapper)
                        val handler = SearchFlowLambda(viewModel, null, 1)
                        val guarded = pf.x_2(mapped, handler)
                        // Set before collecting, so a suspended collection resumes into label 1,
                        // which only finishes.
                        label = 1
                        if (r0_2.n(this, guarded, flowCollector) === suspended) return suspended
                    }

                    1 -> s8.a_2.x(result)

                    else -> error("call to 'resume' before 'invoke' with coroutine")
                }

                Fe.H_2.a
            }

            1 -> {
                val suspended = Ke.a_2.COROUTINE_SUSPENDED
                when (label) {
                    0 -> {
                        s8.a_2.x(result)
                        val flowCollector = collector as pf.k
                        // Emits one wrapped value per call, pairing the captured scope with the
                        // incoming paging data.
                        val pagingData = extra as B0_2
                        val scope = captured as v3.a_2
                        val wrapped = Y4.L_2(scope, pagingData)
                        label = 1
                        if (flowCollector.emit(wrapped, this) === suspended) return suspended
                    }

                    1 -> s8.a_2.x(result)

                    else -> error("call to 'resume' before 'invoke' with coroutine")
                }

                Fe.H_2.a
            }

            // Builds the next Y4.S_2 from the previous one, which may be null. It loads a source,
            // reads the previous snapshot's state if there is one, picks a state, calls into the
            // previous value, then returns a new Y4.S_2. Label 1 resumes after the load, and label
            // 2 after reading the previous state.
            2 -> {
                val suspended = Ke.a_2.COROUTINE_SUSPENDED
                val fetcher = captured as Y4.Y_2
                val previous: Y4.S_2?
                val pagingSource: nb.c_2?
                var state: S0?
                if (label == 2) {
                    // Restores what was saved in collector and extra just before the label 2
                    // suspension.
                    pagingSource = collector as nb.c_2?
                    previous = extra as Y4.S_2?
                    s8.a_2.x(result)
                    state = result as S0?
                } else {
                    val loaded: Any?
                    if (label == 0) {
                        s8.a_2.x(result)
                        previous = extra as Y4.S_2?
                        val previousSource = if (previous != null) previous.a.b else null
                        // Saved so the label 1 path can restore it after the load suspends.
                        extra = previous
                        label = 1
                        loaded = Y4.Y_2.a(fetcher, previousSource, this)
                        if (loaded === suspended) return suspended
                    } else if (label == 1) {
                        previous = extra as Y4.S_2?
                        s8.a_2.x(result)
                        loaded = result
                    } else {
                        error("call to 'resume' before 'invoke' with coroutine")
                    }
                    // The direct and resumed load paths meet here with the loaded value.
                    pagingSource = loaded as nb.c_2?
                    if (previous == null) {
                        // With no previous value there is no state to read, so the new snapshot
                        // starts from null.
                        state = null
                    } else {
                        val snapshot = previous.a
                        // The source and previous value are stored before label 2, since
                        // snapshot.e may suspend and locals would be lost.
                        extra = previous
                        collector = pagingSource
                        label = 2
                        val current = snapshot.e(this)
                        if (current === suspended) return suspended
                        state = current as S0?
                    }
                }

                // Fall back to the previous generation's state when the current one has no pages or anchor.
                val pages = if (state != null) state.a else null
                // Example: if the current state has an empty page list and previous.b has two
                // pages, state becomes previous.b. If previous.b has no pages either, the current
                // state is kept.
                if ((pages == null || pages.isEmpty()) && previous != null) {
                    val lastState = previous.b
                    if (lastState != null) {
                        val lastPages = lastState.a
                        if (lastPages != null && !lastPages.isEmpty()) {
                            state = lastState
                        }
                    }
                }
                // Checked separately from the page test. Whenever the chosen state's b is null and
                // previous.b has a non-null b, previous.b replaces it, even if the page test kept
                // the current state.
                if ((if (state != null) state.b else null) == null) {
                    val lastAnchor = previous?.b?.b
                    if (lastAnchor != null) {
                        state = previous?.b
                    }
                }

                if (state != null) {
                    if (Build.ID != null && Log.isLoggable("Paging", 3)) {
                        val message = "Refresh key null returned from PagingSource $pagingSource"
                        Log.d("Paging", message, null)
                    }
                }

                // Runs only when a previous value exists, and only after its state was read above.
                if (previous != null) {
                    previous.a.i.c(null)
                }
                if (previous != null) {
                    previous.c.c(null)
                }

                val retry: J8.B_2 = fetcher.b
                val remoteMediator = fetcher.d.c as Y4.o_2
                val invalidate = L0.m_2(fetcher, 2)
                // Combines the loaded source, fetcher.b, fetcher.d.c and the chosen state into the
                // new snapshot. The cast of fetcher.d.c throws if it has a different type.
                val snapshot = t0_2(null, pagingSource, retry, remoteMediator, state, invalidate)
                val job: j0_2 = mf.D_2.c()
                // This object is the body's result. Unlike every other kind, this body returns it
                // rather than Fe.H_2.a.
                Y4.S_2(snapshot, state, job)
            }

            3 -> {
                val suspended = Ke.a_2.COROUTINE_SUSPENDED
                when (label) {
                    0 -> {
                        s8.a_2.x(result)
                        val flowCollector = collector as pf.k
                        // Emits exactly one value per generation. It combines the snapshot's
                        // transformed event flow with receivers built from the fetcher, its config
                        // and the snapshot.
                        val generation = extra as Y4.S_2
                        val snapshot = generation.a
                        val fetcher = captured as Y4.Y_2
                        val transform = Y4.U_2(2, null)
                        val pageEvents: pf.x_2 = snapshot.j
                        val events = Cb.o_2(11, pageEvents, transform)
                        val config: y8.e_2 = fetcher.d
                        val uiReceiver = P0.p_2(fetcher, config)
                        val hintReceiver = N8.o_2(generation.a)
                        val pagingData = B0_2(events, uiReceiver, hintReceiver, A0_2.g)
                        label = 1
                        if (flowCollector.emit(pagingData, this) === suspended) return suspended
                    }

                    1 -> s8.a_2.x(result)

                    else -> error("call to 'resume' before 'invoke' with coroutine")
                }

                Fe.H_2.a
            }

            4 -> {
                val suspended = Ke.a_2.COROUTINE_SUSPENDED
                val done = Fe.H_2.a
                when (label) {
                    0 -> {
                        s8.a_2.x(result)
                        val flowCollector = collector as pf.k
                        val state = extra as Zc.s_2
                        // The repository is observed for state.b. Its values are collected through
                        // a helper built from the downstream collector and the same state.
                        val source: Eb.d_2 = (captured as CreateAudioViewModel).audioRepository.observe(state.b)
                        label = 1
                        // A throwing collector rethrows its stored error instead of collecting.
                        if (flowCollector is L0_2) {
                            throw flowCollector.a
                        }
                        // Any non-suspended outcome is replaced by done, so the body finishes with
                        // done whether collection completed directly or after resuming at label 1.
                        var collected = source.e(Cb.n_2(12, flowCollector, state), this)
                        if (collected !== suspended) {
                            collected = done
                        }
                        if (collected === suspended) return suspended
                    }

                    1 -> s8.a_2.x(result)

                    else -> error("call to 'resume' before 'invoke' with coroutine")
                }

                done
            }

            5 -> {
                val suspended = Ke.a_2.COROUTINE_SUSPENDED
                when (label) {
                    0 -> {
                        s8.a_2.x(result)
                        val event = collector as h0.d_2
                        (captured as c1.d0_2).setValue(true)
                        val target: j0.b_2 = when (event.a) {
                            0 -> event.b
                            else -> event.b
                        }
                        label = 1
                        if ((extra as g0.d_2).a(target, this) === suspended) return suspended
                    }

                    1 -> s8.a_2.x(result)

                    else -> error("call to 'resume' before 'invoke' with coroutine")
                }

                Fe.H_2.a
            }

            6 -> {
                val suspended = Ke.a_2.COROUTINE_SUSPENDED
                when (label) {
                    0 -> {
                        s8.a_2.x(result)
                        val flowCollector = collector as pf.k
                        val throwable = extra as Throwable
                        // Builds a fallback session from the captured object. The error is only
                        // logged, not rethrown, and the fallback is emitted downstream exactly
                        // once.
                        val details: SessionDetails = (captured as ia.Z_2).b.a(null)
                        val data = SessionData(details, null)
                        Log.d(
                            "FirebaseSessions",
                            "Init session datastore failed with exception message: ${throwable.message}" +
                                ". Emit fallback session ${data.sessionDetails.sessionId}",
                        )
                        // Cleared before the emit, since resuming at label 1 only has to finish.
                        collector = null
                        label = 1
                        if (flowCollector.emit(data, this) === suspended) return suspended
                    }

                    1 -> s8.a_2.x(result)

                    else -> error("call to 'resume' before 'invoke' with coroutine")
                }

                Fe.H_2.a
            }

            // Kinds 7 to 10 share one shape: call the captured function with the stored arguments,
            // then emit its value. Label 1 resumes after the call, and label 2 after the emit.
            7 -> {
                val suspended = Ke.a_2.COROUTINE_SUSPENDED
                val flowCollector: pf.k
                val value: Any?
                when (label) {
                    0 -> {
                        s8.a_2.x(result)
                        flowCollector = collector as pf.k
                        val argument = extra
                        // Stored again so label 1 can recover the collector if the call suspends.
                        collector = flowCollector
                        label = 1
                        value = (captured as Ue.n_2).invoke(argument, this)
                        if (value === suspended) return suspended
                    }

                    1 -> {
                        flowCollector = collector as pf.k
                        s8.a_2.x(result)
                        value = result
                    }

                    2 -> {
                        s8.a_2.x(result)
                        return Fe.H_2.a
                    }

                    else -> error("call to 'resume' before 'invoke' with coroutine")
                }
                // Cleared before emitting, because resuming at label 2 only finishes.
                collector = null
                label = 2
                if (flowCollector.emit(value, this) === suspended) return suspended

                Fe.H_2.a
            }

            8 -> {
                val suspended = Ke.a_2.COROUTINE_SUSPENDED
                val flowCollector: pf.k
                val value: Any?
                when (label) {
                    0 -> {
                        s8.a_2.x(result)
                        flowCollector = collector as pf.k
                        // A shorter array throws ArrayIndexOutOfBoundsException here. Elements
                        // beyond the third are ignored.
                        val arguments = extra as Array<Any?>
                        val first = arguments[0]
                        val second = arguments[1]
                        val third = arguments[2]
                        collector = flowCollector
                        label = 1
                        value = (captured as vd.o_2).invoke(first, second, third, this)
                        if (value === suspended) return suspended
                    }

                    1 -> {
                        flowCollector = collector as pf.k
                        s8.a_2.x(result)
                        value = result
                    }

                    2 -> {
                        s8.a_2.x(result)
                        return Fe.H_2.a
                    }

                    else -> error("call to 'resume' before 'invoke' with coroutine")
                }
                collector = null
                label = 2
                if (flowCollector.emit(value, this) === suspended) return suspended

                Fe.H_2.a
            }

            9 -> {
                val suspended = Ke.a_2.COROUTINE_SUSPENDED
                val flowCollector: pf.k
                val value: Any?
                when (label) {
                    0 -> {
                        s8.a_2.x(result)
                        flowCollector = collector as pf.k
                        // The array needs at least four elements; any beyond the fourth are
                        // ignored.
                        val arguments = extra as Array<Any?>
                        val first = arguments[0]
                        val second = arguments[1]
                        val third = arguments[2]
                        val fourth = arguments[3]
                        collector = flowCollector
                        label = 1
                        value = (captured as oe.j_2).invoke(first, second, third, fourth, this)
                        if (value === suspended) return suspended
                    }

                    1 -> {
                        flowCollector = collector as pf.k
                        s8.a_2.x(result)
                        value = result
                    }

                    2 -> {
                        s8.a_2.x(result)
                        return Fe.H_2.a
                    }

                    else -> error("call to 'resume' before 'invoke' with coroutine")
                }
                collector = null
                label = 2
                if (flowCollector.emit(value, this) === suspended) return suspended

                Fe.H_2.a
            }

            10 -> {
                val suspended = Ke.a_2.COROUTINE_SUSPENDED
                val flowCollector: pf.k
                val value: Any?
                when (label) {
                    0 -> {
                        s8.a_2.x(result)
                        flowCollector = collector as pf.k
                        // The array needs at least two elements; any beyond the second are
                        // ignored.
                        val arguments = extra as Array<Any?>
                        val first = arguments[0]
                        val second = arguments[1]
                        collector = flowCollector
                        label = 1
                        value = (captured as Ue.o_2).invoke(first, second, this)
                        if (value === suspended) return suspended
                    }

                    1 -> {
                        flowCollector = collector as pf.k
                        s8.a_2.x(result)
                        value = result
                    }

                    2 -> {
                        s8.a_2.x(result)
                        return Fe.H_2.a
                    }

                    else -> error("call to 'resume' before 'invoke' with coroutine")
                }
                collector = null
                label = 2
                if (flowCollector.emit(value, this) === suspended) return suspended

                Fe.H_2.a
            }

            else -> {
                // Kind 11 builds a block from the captured target and the stored scope, hands it
                // to the function held in extra, and finishes once that call returns.
                val suspended = Ke.a_2.COROUTINE_SUSPENDED
                when (label) {
                    0 -> {
                        s8.a_2.x(result)
                        val scope = collector as t0.r
                        val target = captured as t0.k
                        val block = kd.w_2(21, target, scope)
                        label = 1
                        if ((extra as t0.f0_2).invoke(block, this) === suspended) return suspended
                    }

                    1 -> s8.a_2.x(result)

                    else -> error("call to 'resume' before 'invoke' with coroutine")
                }

                Fe.H_2.a
            }
        }
    }
}
