package app.flow.collect;

import clips.ClipsRepository;

/**
 * Continuation frame for ClipsRepository.loadClips; repository is kept so it is available after
 * the suspension.
 */
public final class LoadClipsContinuation extends Le.c_2 {
	public ClipsRepository repository;
	public Object result;
	public int label;
	public final ClipsRepository outer;

	public LoadClipsContinuation(ClipsRepository outer, Le.c_2 continuation) {
		super(continuation);
		this.outer = outer;
	}

	@Override

	public final Object invokeSuspend(Object obj) {
		this.result = obj;
		// high bit tells the callee to resume from this continuation
		this.label |= Integer.MIN_VALUE;
		// loadClips takes only the continuation, so the call needs no placeholder arguments.
		return this.outer.loadClips(this);
	}
}
